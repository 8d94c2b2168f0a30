/*
 * Binds the history and favourites screen, where only the grid is driven by data. setIsDelStatus
 * and setLiveList store their field, set bit 0x1 or 0x2, notify listeners and request a rebind.
 * executeBindings snapshots and clears the flags under the lock. When either value has changed, or
 * invalidateAll has set 0x4, it passes both values to DateBindingProgramUtil.bindFavListAdapter.
 * The buttons, icons and title are only looked up here and are never written.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public class ActivityHistoryFavBindingImpl extends ActivityHistoryFavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 are the views found by id: the three buttons, the title and the two icons.
        // The grid in slot 1 and the root in slot 0 are the views whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_phf_history, 2);
        sViewsWithIds.put(R.id.btn_phf_favorite, 3);
        sViewsWithIds.put(R.id.btn_phf_my_list, 4);
        sViewsWithIds.put(R.id.tv_fg_pf_title, 5);
        sViewsWithIds.put(R.id.iv_fg_pf_edit, 6);
        sViewsWithIds.put(R.id.iv_fg_pf_delete, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityHistoryFavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the grid and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryFavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (CustomGridView_Not_UP) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFgPfFavorite.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies within mask 0x7, so a full invalidate rebuilds the grid helper's adapter.
            mDirtyFlags = 0x4L;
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
        // Only two ids are accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (61 == variableId) {
            setIsDelStatus((Boolean) variable);
        }
        else if (89 == variableId) {
            setLiveList((List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsDelStatus(@Nullable Boolean IsDelStatus) {
        this.mIsDelStatus = IsDelStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setLiveList(@Nullable List LiveList) {
        this.mLiveList = LiveList;
        synchronized(this) {
            // Either bit alone reruns the grid helper, which always receives both current values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isDelStatus = mIsDelStatus;
        List liveList = mLiveList;
        // 0x7 covers isDelStatus, liveList or a full refresh. For example, toggling delete mode
        // sets 0x1, so the helper is called again with the same list and the new flag.
        if ((dirtyFlags & 0x7L) != 0) {
            DateBindingProgramUtil.bindFavListAdapter(this.rvFgPfFavorite, liveList, ViewDataBinding.safeUnbox(isDelStatus));
        }
    }
}
