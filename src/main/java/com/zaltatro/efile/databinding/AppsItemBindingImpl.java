/*
 * Binds one application entry to a row view, putting the icon of the ApplicationInfo into itemBg
 * and its title into itemName. A setter stores the item and sets a dirty bit. The rebind pass then
 * reads and clears the bits under the object lock, and only after that pushes values into the
 * views.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.data.apps.ApplicationInfo;

public class AppsItemBindingImpl extends AppsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; the constructor replaces the
     * starting -1 with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AppsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root RelativeLayout, 1 the icon ImageView and 2
        // the title TextView, and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.appsItem.setTag(null);
        this.itemBg.setTag(null);
        this.itemName.setTag(null);
        setRootTag(root);
        // Forces a first rebind, so a fresh row shows blank icon and text even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // 105 is the same id setMyAppsItem passes to notifyPropertyChanged; any other id returns
        // false so the caller knows this layout has no such variable.
        if (105 == variableId) {
            setMyAppsItem((ApplicationInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyAppsItem(@Nullable ApplicationInfo MyAppsItem) {
        this.mMyAppsItem = MyAppsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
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
        ApplicationInfo myAppsItem = mMyAppsItem;
        // Mask 0x3 covers both bits; a null item clears the icon and the text instead of leaving
        // the previous values in place.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemBg.setImageDrawable(myAppsItem != null ? myAppsItem.icon : null);
            TextViewBindingAdapter.setText(this.itemName, myAppsItem != null ? myAppsItem.title : null);
        }
    }
}
