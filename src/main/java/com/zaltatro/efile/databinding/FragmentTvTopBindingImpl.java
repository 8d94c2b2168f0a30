/*
 * Concrete binding for fragment_tv_top that looks up the layout's views once, hands them to the
 * parent's typed fields and keeps a single dirty flag. The public constructor runs mapBindings
 * over the root to fill an 18-slot array: slot 0 is the root and slots 1 to 17 come from
 * sViewsWithIds. The private constructor then casts each slot into its field. The layout has no
 * variables and no observed fields, so a rebind only clears the flag and changes no view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class FragmentTvTopBindingImpl extends FragmentTvTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot number, not the insertion order, decides which constructor argument receives a
        // view. For example, R.id.iv_oklist_top_channels is slot 6, which the private constructor
        // passes as its first ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oklist_top, 1);
        sViewsWithIds.put(R.id.rl_oklist_top_menu, 2);
        sViewsWithIds.put(R.id.iv_oklist_top_menu, 3);
        sViewsWithIds.put(R.id.tv_oklist_top_menu, 4);
        sViewsWithIds.put(R.id.rl_oklist_top_channels, 5);
        sViewsWithIds.put(R.id.iv_oklist_top_channels, 6);
        sViewsWithIds.put(R.id.tv_oklist_top_channels, 7);
        sViewsWithIds.put(R.id.rl_oklist_top_football, 8);
        sViewsWithIds.put(R.id.iv_oklist_top_football, 9);
        sViewsWithIds.put(R.id.tv_oklist_top_football, 10);
        sViewsWithIds.put(R.id.rl_oklist_top_movie, 11);
        sViewsWithIds.put(R.id.iv_oklist_top_movie, 12);
        sViewsWithIds.put(R.id.tv_oklist_top_movie, 13);
        sViewsWithIds.put(R.id.rl_oklist_top_series, 14);
        sViewsWithIds.put(R.id.iv_oklist_top_series, 15);
        sViewsWithIds.put(R.id.tv_oklist_top_series, 16);
        sViewsWithIds.put(R.id.oklist_top_renew, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentTvTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 18 must stay one more than the highest slot in sViewsWithIds (17),
        // because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTvTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed for changes, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[1]
            , (Button) bindings[17]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout uses only bit 0x1; the all-ones initial value of mDirtyFlags is
                // overwritten here during construction.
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
            // Returns true for any variableId without storing anything, since this binding keeps
            // no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
