/*
 * Concrete binding for profile_more_setting that has no variables. It locates its views through an
 * id map into a 5-slot array and passes them to the base class. invalidateAll sets a single dirty
 * bit, and executeBindings only clears it because nothing is bound. setVariable accepts any id,
 * and onFieldChange rejects every change.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class ProfileMoreSettingBindingImpl extends ProfileMoreSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot from 1 to 4. Slot 0 is the root LinearLayout, which mapBindings
     * fills without an id entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.most_use_fun_txt, 1);
        sViewsWithIds.put(R.id.btn_version, 2);
        sViewsWithIds.put(R.id.btn_hideAdult, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ProfileMoreSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileMoreSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; for example,
        // btnHideAdult comes from slot 3. A field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id, although no value is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
