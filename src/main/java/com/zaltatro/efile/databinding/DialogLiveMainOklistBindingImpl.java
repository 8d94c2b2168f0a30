/*
 * Pushes the OK-list dialog's values into its views: the category, channel, EPG date, EPG time and
 * search adapters, and the visibility of four views. Each setter stores its value and sets its own
 * dirty bit. executeBindings takes and clears all the bits under the lock, then runs only the
 * bindings whose mask overlaps the bits it took. The selected program is the one observed value,
 * so property changes on it reach onFieldChange and mark its bit without a setter call. Bit 0x1000
 * marks a full invalidation and is part of every mask, so the constructor's first pass runs every
 * binding.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

public class DialogLiveMainOklistBindingImpl extends DialogLiveMainOklistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The search value label and its two buttons have ids but no binding expressions, and take
        // slots 8 to 10; slots 0 to 7 hold the root and the bound views, 11 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_tv_value, 8);
        sViewsWithIds.put(R.id.search_clear, 9);
        sViewsWithIds.put(R.id.search_delete, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogLiveMainOklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogLiveMainOklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, used by setCurrSelectProgram; the casts reorder slots
        // into the parent's parameter order, for example layoutEpg comes from slot 3 though it is
        // the fifth parameter.
        super(bindingComponent, root, 1
            , (OkListCategoryListView) bindings[1]
            , (OkListChannelListView) bindings[2]
            , (OkListEpgDateListView) bindings[4]
            , (OkListEpgDateListView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (GridView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.categoryListListview.setTag(null);
        this.channelListListview.setTag(null);
        this.layoutEpg.setTag(null);
        this.epgdateListListview.setTag(null);
        this.epgtimeListListview.setTag(null);
        this.layoutSearch.setTag(null);
        this.searchGv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout: 0x1 is the EPG date, 0x2 the home category, 0x4 the home program and 0x8
            // the selected program. 0x20 and 0x40 are the home category and program lists, 0x80 to
            // 0x800 the five Boolean flags in setter order, and 0x1000 this full invalidation.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those most setters pass to notifyPropertyChanged, for example 14 for the
        // EPG date; an id not listed returns false so the caller knows this layout has no such
        // variable.
        if (14 == variableId) {
            setCurrEpgDate((String) variable);
        }
        else if (17 == variableId) {
            setCurrHomeCategory((Category) variable);
        }
        else if (18 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else if (33 == variableId) {
            setCurrSelectProgram((Live) variable);
        }
        else if (32 == variableId) {
            setCurrSelectCategory((Category) variable);
        }
        else if (56 == variableId) {
            setHomeCateList((List) variable);
        }
        else if (59 == variableId) {
            setHomeProgramList((List) variable);
        }
        else if (70 == variableId) {
            setIsShowCategoryList((Boolean) variable);
        }
        else if (71 == variableId) {
            setIsShowChannelList((Boolean) variable);
        }
        else if (73 == variableId) {
            setIsShowEpgList((Boolean) variable);
        }
        else if (80 == variableId) {
            setIsShowSearchView((Boolean) variable);
        }
        else if (82 == variableId) {
            setIsShowSubList((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrEpgDate(@Nullable String CurrEpgDate) {
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeCategory(@Nullable Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeProgram(@Nullable Live CurrHomeProgram) {
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCurrSelectProgram(@Nullable Live CurrSelectProgram) {
        // Moves the slot 0 listener from the previous selected program to this one; the other
        // setters register nothing, so changes made in place to their values are not seen.
        updateRegistration(0, CurrSelectProgram);
        this.mCurrSelectProgram = CurrSelectProgram;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setCurrSelectCategory(@Nullable Category CurrSelectCategory) {
        // Only stores the value: no dirty bit, notice or rebind request follows, and
        // executeBindings never reads it.
        this.mCurrSelectCategory = CurrSelectCategory;
    }
    @Override
    public void setHomeCateList(@Nullable List HomeCateList) {
        this.mHomeCateList = HomeCateList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setHomeProgramList(@Nullable List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setIsShowCategoryList(@Nullable Boolean IsShowCategoryList) {
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setIsShowChannelList(@Nullable Boolean IsShowChannelList) {
        this.mIsShowChannelList = IsShowChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgList(@Nullable Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setIsShowSearchView(@Nullable Boolean IsShowSearchView) {
        this.mIsShowSearchView = IsShowSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setIsShowSubList(@Nullable Boolean IsShowSubList) {
        this.mIsShowSubList = IsShowSubList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the data binding id for a change to all properties and 47 is a
                // single one; either sets the selected-program bit, and returning true makes the
                // base class schedule a rebind.
                if (fieldId == 0 || fieldId == 47) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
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
        // Values are read after the bits are cleared, so a setter that runs during this pass sets
        // its bit again and its value is applied by a later pass at the latest.
        String currEpgDate = mCurrEpgDate;
        Category currHomeCategory = mCurrHomeCategory;
        Live currHomeProgram = mCurrHomeProgram;
        Live currSelectProgram = mCurrSelectProgram;
        List homeCateList = mHomeCateList;
        List homeProgramList = mHomeProgramList;
        Boolean isShowCategoryList = mIsShowCategoryList;
        Boolean isShowChannelList = mIsShowChannelList;
        Boolean isShowEpgList = mIsShowEpgList;
        Boolean isShowSearchView = mIsShowSearchView;
        Boolean isShowSubList = mIsShowSubList;
        // Mask 0x1022 means the home category list, the home category or a full invalidation.
        if ((dirtyFlags & 0x1022L) != 0) {
            DateBindingProgramUtil.bindOklistCateListAdapter(this.categoryListListview, homeCateList, currHomeCategory);
        }
        // Mask 0x1046 adds the home program and the program list to the home category, so changing
        // the category rebinds both the category and the channel adapters; the false and true
        // arguments are fixed.
        if ((dirtyFlags & 0x1046L) != 0) {
            DateBindingProgramUtil.bindFullLiveListAdapter(this.channelListListview, homeProgramList, currHomeProgram, currHomeCategory, false, true);
        }
        // Mask 0x1808 means the selected program, the sub-list flag or a full pass; a null program
        // hands null EPG info to the adapter.
        if ((dirtyFlags & 0x1808L) != 0) {
            DateBindingProgramUtil.bindEpgDateListAdapter(this.epgdateListListview, currSelectProgram != null ? currSelectProgram.getEpgInfo() : null, ViewDataBinding.safeUnbox(isShowSubList));
        }
        // Mask 0x1809 adds the EPG date bit, so setCurrEpgDate alone (bit 0x1) rebinds only this
        // time list.
        if ((dirtyFlags & 0x1809L) != 0) {
            DateBindingProgramUtil.bindEpgTimeListAdapter(this.epgtimeListListview, currSelectProgram != null ? currSelectProgram.getEpgInfo() : null, currEpgDate, ViewDataBinding.safeUnbox(isShowSubList));
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag leaves the view GONE.
            this.categoryListListview.setVisibility((ViewDataBinding.safeUnbox(isShowCategoryList) ? View.VISIBLE : View.GONE));
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.channelListListview.setVisibility((ViewDataBinding.safeUnbox(isShowChannelList) ? View.VISIBLE : View.GONE));
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.layoutEpg.setVisibility((ViewDataBinding.safeUnbox(isShowEpgList) ? View.VISIBLE : View.GONE));
        }
        // Mask 0x1000 alone means the search grid adapter is bound only on a full invalidation,
        // such as the constructor's first pass, and never by a setter.
        if ((dirtyFlags & 0x1000L) != 0) {
            DateBindingProgramUtil.bindFullSearchListAdapter(this.searchGv, true);
        }
        // Search visibility follows bit 0x400 from setIsShowSearchView, and a null flag here also
        // means GONE.
        if ((dirtyFlags & 0x1400L) != 0) {
            this.layoutSearch.setVisibility((ViewDataBinding.safeUnbox(isShowSearchView) ? View.VISIBLE : View.GONE));
        }
    }
}
