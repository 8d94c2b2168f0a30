/*
 * Binding for settings_main_onlineshop, whose only mapped view is the root itself. It has no
 * variables or observables, so executeBindings just clears the dirty flag that invalidateAll set.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsMainOnlineshopBindingImpl extends SettingsMainOnlineshopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public SettingsMainOnlineshopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot and no id map: mapBindings places the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SettingsMainOnlineshopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // agentWeb is bindings[0], the same view that setRootTag tags next.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.agentWeb.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing a value.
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
        // Clearing the flag makes hasPendingBindings report false; nothing else needs binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
