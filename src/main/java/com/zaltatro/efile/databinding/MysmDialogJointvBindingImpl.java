/*
 * Binds the views of a dialog layout that has no bound values. The constructor collects ten views
 * into an array, passes nine of them to the parent class and keeps the root RelativeLayout itself.
 * The only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reports whether it is
 * non-zero, and executeBindings clears it without writing to any view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class MysmDialogJointvBindingImpl extends MysmDialogJointvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its index in the array that mapBindings fills. Index 0 is the root,
        // so these ids take 1 to 9, and the private constructor casts each index to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_li, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message_and_button, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.sv_message, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.ll_notice_bts, 7);
        sViewsWithIds.put(R.id.positiveButton, 8);
        sViewsWithIds.put(R.id.negativeButton, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MysmDialogJointvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten array entries are needed: the root at index 0 plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MysmDialogJointvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (ScrollView) bindings[5]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has located it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisation runs after super(...) returns, so mDirtyFlags briefly holds all
        // ones. This call then replaces that with 0x1 and schedules the first pass.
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
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings turns false once a pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
