/*
 * Turns two Boolean flags into the selected state of two menu ImageViews. Each setter stores its
 * flag, sets its own dirty bit (0x1 for fav, 0x2 for lock) and schedules a rebind, while
 * invalidateAll sets 0x4. executeBindings then updates only the views whose own bit, or the
 * refresh bit, is set. Nothing is observed, so onFieldChange never marks anything.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class JointvPremiumMenuLayoutBindingImpl extends JointvPremiumMenuLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public JointvPremiumMenuLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JointvPremiumMenuLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, since the two Boolean values are plain, not observable.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuFav.setTag(null);
        this.menuLock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies outside both setter bits, so a full refresh reaches both views in
            // executeBindings.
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
        boolean variableSet = true;
        // 62 goes to the fav flag and 64 to the lock flag; any other id returns false.
        if (62 == variableId) {
            setIsFav((Boolean) variable);
        }
        else if (64 == variableId) {
            setIsLock((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFav(@Nullable Boolean IsFav) {
        this.mIsFav = IsFav;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setIsLock(@Nullable Boolean IsLock) {
        this.mIsLock = IsLock;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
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
        Boolean isFav = mIsFav;
        Boolean isLock = mIsLock;
        // Mask 0x5 is the fav bit plus the refresh bit, and 0x6 is the lock bit plus refresh. For
        // example, after only setIsLock the flags are 0x2: 0x2 & 0x5 is 0, so menuFav is left
        // alone and only menuLock is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag leaves the view deselected.
            this.menuFav.setSelected(ViewDataBinding.safeUnbox(isFav));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.menuLock.setSelected(ViewDataBinding.safeUnbox(isLock));
        }
    }
}
