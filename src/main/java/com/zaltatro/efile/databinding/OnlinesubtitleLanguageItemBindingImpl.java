/*
 * Keeps a String resultData and writes it into programName during each binding pass. setResultData
 * stores the value and sets bit 0x1 in mDirtyFlags, and invalidateAll sets 0x2. executeBindings
 * takes and clears both bits under the lock, and it updates the text if either bit was set. The
 * constructor calls invalidateAll, so the first pass writes the text even before any value is
 * given.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows resultData as the text of programName through TextViewBindingAdapter.
 */
public class OnlinesubtitleLanguageItemBindingImpl extends OnlinesubtitleLanguageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public OnlinesubtitleLanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two array entries and no id table, because sViewsWithIds is null. Index 0 is the
        // LinearLayout root and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OnlinesubtitleLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Resets the tags on both views after mapping has found them.
        this.programName.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 124 is accepted. Any other id leaves the binding unchanged and returns false. A
        // non-String value throws ClassCastException at this cast.
        if (124 == variableId) {
            setResultData((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultData(@Nullable String ResultData) {
        this.mResultData = ResultData;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll, so one pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 124 are told about the change before the rebind is requested.
        notifyPropertyChanged(124);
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
            // Reading and zeroing inside the lock means a bit set by another thread after this
            // point starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultDataProgName = null;

        // Mask 0x3 covers both bits. For example, after setResultData("en") the flags are 0x1, and
        // 0x1 & 0x3 is non-zero, so programName becomes "en". A null value is passed to setText as
        // is.
        if ((dirtyFlags & 0x3L) != 0) {



                resultDataProgName = mResultData;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.programName, resultDataProgName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultData
        flag 1 (0x2L): null
    flag mapping end*/
}
