/*
 * Feeds a list to the favourites grid and shows its size in tvFgPfSum. The constructor maps eight
 * views, clears the tags on the two bound views and the root, and calls invalidateAll. setLiveList
 * stores the list, sets bit 0x1 and requests a rebind. executeBindings updates both views whenever
 * 0x1 or the invalidation bit 0x2 is set.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class FragmentProfileFavoriteBindingImpl extends FragmentProfileFavoriteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 are found by id and are never updated. Slot 0 is the root ConstraintLayout,
        // slot 1 is tvFgPfSum and slot 2 is rvFgPfFavorite.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fg_pf_title, 3);
        sViewsWithIds.put(R.id.iv_fg_pf_edit, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.iv_fg_pf_delete, 6);
        sViewsWithIds.put(R.id.tv_fg_pf_total, 7);
    }
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentProfileFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvFgPfFavorite.setTag(null);
        this.tvFgPfSum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask, so one full pass refreshes both views.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A non-List value for this id fails in the cast.
        if (89 == variableId) {
            setLiveList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveList(@Nullable java.util.List LiveList) {
        this.mLiveList = LiveList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        // Announces the change under the id that setVariable accepts, then schedules
        // executeBindings.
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
            // Copying and clearing the flags under the lock keeps a bit raised by a setter during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List liveList = mLiveList;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLiveListSizeString = null;
        java.util.List itemsList = null;

        // As a worked case, a list of 12 items shows "12". A null list shows "0" and hands null to
        // the grid adapter.
        if ((dirtyFlags & 0x3L) != 0) {

                // item count shown next to the favourites list
                androidxDatabindingViewDataBindingSafeUnboxLiveListSizeString = java.lang.String.valueOf(liveList == null ? 0 : liveList.size());

                if (liveList != null) {
                    // itemsList ends up as the same reference as liveList, including when it is
                    // null, so the adapter and the count always describe the same list.
                    itemsList = liveList;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindMovieListAdapter(this.rvFgPfFavorite, itemsList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFgPfSum, androidxDatabindingViewDataBindingSafeUnboxLiveListSizeString);
        }
    }
    /**
     * The field starts with all bits set, and invalidateAll in the constructor replaces them with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
