/*
 * Binds one URL to the QR image. setCurrUrl stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then loads the image whenever that bit or the full-invalidation bit 0x2
 * is set. The tip label is found by id so the base class can expose it, and nothing here writes to
 * it.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;

public class ActivityMainQrcodeBindingImpl extends ActivityMainQrcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the tip label is located by id, in slot 2; slot 0 is the root and slot 1 is the
        // image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrcode_right_tv_tip2, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The bits are 0x1 for the URL and 0x2 for full invalidation. The constructor replaces the
     * initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrcodeIv.setTag(null);
        setRootTag(root);
        // The first pass therefore runs the image load even if no URL has been set.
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
        // Any other id returns false and leaves the URL unchanged.
        if (38 == variableId) {
            setCurrUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrUrl(@Nullable String CurrUrl) {
        this.mCurrUrl = CurrUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
        String currUrl = mCurrUrl;
        // 0x3 covers both bits, so on the first pass a null URL is still handed to
        // loadBitmapImage.
        if ((dirtyFlags & 0x3L) != 0) {
            DateBindingProgramUtil.loadBitmapImage(this.qrcodeIv, currUrl);
        }
    }
}
