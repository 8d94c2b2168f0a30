/*
 * Binds a List to the search_main layout: a totals label with the list size, a channel grid
 * adapter and, on full invalidation only, the full-search grid adapter. setList sets dirty bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears both, and picks which views to
 * update from the two masks. The list is never registered for observation, so changes inside it
 * show only after setList is called again.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchMainBindingImpl extends SearchMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 4 to 16. Slots 1, 2 and 3 have no id entry; they and the root come from
     * binding tags, which the constructor clears afterward.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_left, 4);
        sViewsWithIds.put(R.id.search_title, 5);
        sViewsWithIds.put(R.id.search_changetype_left, 6);
        sViewsWithIds.put(R.id.search_layout_title_txt, 7);
        sViewsWithIds.put(R.id.search_changetype_right, 8);
        sViewsWithIds.put(R.id.search_view_rela, 9);
        sViewsWithIds.put(R.id.search_tv_value, 10);
        sViewsWithIds.put(R.id.search_clear, 11);
        sViewsWithIds.put(R.id.search_delete, 12);
        sViewsWithIds.put(R.id.search_space, 13);
        sViewsWithIds.put(R.id.serach_ChannelListLayout, 14);
        sViewsWithIds.put(R.id.channeltype_title, 15);
        sViewsWithIds.put(R.id.search_channelname, 16);
    }
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SearchMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SearchMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. For example,
        // channeltypeTitleRate is slot 2, searchGv slot 1 and serachChannelList slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.GridView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Only the tagged views need their tags cleared, so that the tag is free again after
        // mapping.
        this.channeltypeTitleRate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchGv.setTag(null);
        this.serachChannelList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass sets the label and adapter even
                // with a null list.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 87 is the only variable id this layout accepts; any other id returns false.
        if (87 == variableId) {
            setList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setList(List List) {
        // Not passed to updateRegistration, so adding or removing items later raises no rebind.
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List list = mList;
        java.lang.String channeltypeTitleRateJavaLangStringResourcesGetStringRidTotalsRidJavaLangStringInt = null;
        int listSize = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null list leaves listSize at 0, so the label reads the totals string followed by
            // 0.
            if (list != null) {
                // read list.size()
                listSize = list.size();
            }

            // Appends the int to the totals resource string. For example, a list of 12 items gives
            // that string followed by "12".
            channeltypeTitleRateJavaLangStringResourcesGetStringRidTotalsRidJavaLangStringInt = (channeltypeTitleRate.getResources().getString(R.string.totals)) + (listSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Sets the label and hands the same list, null or not, to the channel grid adapter
            // binder.
            TextViewBindingAdapter.setText(this.channeltypeTitleRate, channeltypeTitleRateJavaLangStringResourcesGetStringRidTotalsRidJavaLangStringInt);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindMovieListAdapter(this.serachChannelList, list);
        }
        // Only bit 0x2 reaches this call, so setList alone never resets the searchGv adapter.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFullSearchListAdapter(this.searchGv, true);
        }
    }
}
