/*
 * Concrete binding for fragment_version that finds its four views once and keeps a single dirty
 * flag. mapBindings fills a 4-slot array. Slot 0 is the root RelativeLayout, which becomes
 * clVersion, and slots 1 to 3 come from sViewsWithIds. There are no variables or observed fields,
 * so executeBindings only clears the flag.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.OkListCategoryListView;

public class FragmentVersionBindingImpl extends FragmentVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide the constructor wiring: version_text is slot 1 and btn_check_version
        // is slot 2, passed on as versionText and btnCheckVersion respectively.
        sViewsWithIds.put(R.id.version_text, 1);
        sViewsWithIds.put(R.id.btn_check_version, 2);
        sViewsWithIds.put(R.id.version_listview, 3);
    }

    public FragmentVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is one more than the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (OkListCategoryListView) bindings[3]
            , (TextView) bindings[1]
            );
        // clVersion is the root itself (slot 0), so its tag is cleared through that field; there
        // is no separate root field.
        this.clVersion.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
