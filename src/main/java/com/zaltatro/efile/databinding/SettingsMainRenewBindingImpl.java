/*
 * Binds the settings renew layout: mapBindings fills a ten-slot array with the root RelativeLayout
 * at slot 0 and nine id-mapped views at slots 1 to 9. The private constructor hands those views to
 * the SettingsMainRenewBinding base. No variables or expressions are bound, so the dirty-flag
 * cycle only sets and clears one bit: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class SettingsMainRenewBindingImpl extends SettingsMainRenewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds; these slot numbers
     * decide which index each cast in the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rela_my_shop_qr, 1);
        sViewsWithIds.put(R.id.settings_img_shop_qr, 2);
        sViewsWithIds.put(R.id.settings_btn_my_shop, 3);
        sViewsWithIds.put(R.id.settings_tv_renew, 4);
        sViewsWithIds.put(R.id.settings_tv_renewtips, 5);
        sViewsWithIds.put(R.id.settings_et_renew, 6);
        sViewsWithIds.put(R.id.settings_bt_renew_sure, 7);
        sViewsWithIds.put(R.id.settings_bt_renew_cancel, 8);
        sViewsWithIds.put(R.id.settings_tv_renew_result, 9);
    }
    // views
    private final RelativeLayout mboundView0;

    public SettingsMainRenewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 is the array length: slot 0 for the root plus the nine slots listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsMainRenewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed; the casts follow the base constructor's
        // parameter order, not slot order, so bindings[8] (cancel button) comes before
        // bindings[7].
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (Button) bindings[3]
            , (EditText) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the root before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
