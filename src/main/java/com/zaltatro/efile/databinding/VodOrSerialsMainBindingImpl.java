/*
 * Holds the layout's four bound variables and pushes them into the category list view and the grid
 * view through DateBindingProgramUtil. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the instance lock and asks for a rebind. executeBindings later takes and
 * clears those bits and reruns only the adapters whose inputs changed. Bit 0x1 is the category
 * list, 0x2 the current category, 0x8 the item list and 0x10 means everything; setSelectVod only
 * stores its value.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.OkListCategoryListView;

import java.util.List;

public class VodOrSerialsMainBindingImpl extends VodOrSerialsMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // channel_type has no binding expression but is still looked up by id, and it lands at
        // index 3 of the bindings array that the private constructor reads.
        sViewsWithIds.put(R.id.channel_type, 3);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public VodOrSerialsMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views collected into the array: the root at 0, the two bound views at
        // 1 and 2, and channel_type at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VodOrSerialsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (OkListCategoryListView) bindings[1]
            , (CustomGridView_Not_UP) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // mapBindings has already matched these views by their layout tags, so the tags are
        // cleared.
        this.parents.setTag(null);
        this.categoryListListview.setTag(null);
        this.channelList.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run both adapters, with null values if no setter has
        // been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 on its own already matches both masks in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 left by the constructor, means a rebind is still
            // owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false, telling the caller that the variable is not part of this layout.
        if (4 == variableId) {
            setCateList((List) variable);
        }
        else if (9 == variableId) {
            setCurrCategory((Category) variable);
        }
        else if (126 == variableId) {
            setSelectVod((Live) variable);
        }
        else if (142 == variableId) {
            setVodList((List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCateList(@Nullable List CateList) {
        this.mCateList = CateList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCurrCategory(@Nullable Category CurrCategory) {
        this.mCurrCategory = CurrCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSelectVod(@Nullable Live SelectVod) {
        this.mSelectVod = SelectVod;
    }
    @Override
    public void setVodList(@Nullable List VodList) {
        this.mVodList = VodList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List cateList = mCateList;
        Category currCategory = mCurrCategory;
        List vodList = mVodList;
        // 0x13 is 0x1 | 0x2 | 0x10. For example, if only setCurrCategory was called, the flags are
        // 0x2, and 0x2 & 0x13 = 0x2, so the category adapter is rebuilt and the grid is left
        // untouched.
        if ((dirtyFlags & 0x13L) != 0) {
            DateBindingProgramUtil.bindFullMoveCateListAdapter(this.categoryListListview, cateList, currCategory);
        }
        // 0x18 is 0x8 | 0x10, so a new category list alone (0x1) does not rebuild the grid.
        if ((dirtyFlags & 0x18L) != 0) {
            DateBindingProgramUtil.bindMovieListAdapter(this.channelList, vodList);
        }
    }
}
