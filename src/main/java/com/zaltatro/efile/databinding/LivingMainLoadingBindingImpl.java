/*
 * Binds the loading overlay by writing the loadingFlowRate string into the flowRate text view. The
 * string is a plain value, so there are no observed fields: the setter sets bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings rewrites the text whenever either bit is set. Other views are
 * only held as references and never bound.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LivingMainLoadingBindingImpl extends LivingMainLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The loading text, the relative layout and the buffer text are found by id in slots 2 to
        // 4; slot 0 (root LinearLayout) and slot 1 (flowRate) are found by their tags.
        sViewsWithIds.put(R.id.tv_loading, 2);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 3);
        sViewsWithIds.put(R.id.tv_buffer, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public LivingMainLoadingBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 5-slot array, one slot for each view referenced by this binding.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
    private LivingMainLoadingBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 0 means no observer slots, which is why onFieldChange never
        // reports a change.
        super(component, view, 0
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.flowRate.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Fills the flow-rate text on the first pass even if no value is ever set.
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
            // Only id 90 is handled; a non-String value for it throws ClassCastException, and
            // other ids return false.
            if (90 == variableId) {
                setLoadingFlowRate((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLoadingFlowRate(@Nullable java.lang.String LoadingFlowRate) {
        // No observer is registered because a String cannot notify changes; the value is stored
        // and bit 0x1 marks the text for rewriting.
        this.mLoadingFlowRate = LoadingFlowRate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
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
            // Takes and clears the bits under the lock, so a setter call during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String LoadingFlowRate = mLoadingFlowRate;

        // 0x3 covers both the setter bit and the invalidate bit; passing a null value still goes
        // through setText.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.flowRate, LoadingFlowRate);
        }
    }
}
