/*
 * Shows a Category's title in the programName TextView of a tv_category_item row.
 * setOkListCategory, or setVariable with id 112, stores the category, sets dirty bit 0x1, notifies
 * property 112 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * snapshots and clears the flags under the lock, then, when either bit is set, reads the title and
 * writes it, so a null category clears the text. The Category itself is not observed, so later
 * changes to its title appear only after another set or invalidation.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.live.Category;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TvCategoryItemBindingImpl extends TvCategoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: the constructor's casts show the two-slot array holds the parent layout at 0 and
     * the title view at 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public TvCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TvCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Both views' tags are cleared before setRootTag attaches this binding to the root.
        this.programName.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit from the flag mapping; it alone triggers the
                // title update because executeBindings tests the 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 112 is the only id this binding accepts; any other id leaves state unchanged and returns
        // false.
        if (112 == variableId) {
            setOkListCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOkListCategory(Category OkListCategory) {
        this.mOkListCategory = OkListCategory;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears mDirtyFlags in its own
            // synchronized block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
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
            // Snapshot then clear, so a setter called while binding runs sets fresh bits for the
            // next pass instead of being wiped afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category okListCategory = mOkListCategory;
        java.lang.String okListCategoryTitle = null;

        // The 0x3 mask covers both the category bit and invalidation; for example after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the title is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null category the title stays null and setText below clears the TextView.
                if (okListCategory != null) {
                    // read okListCategory.title
                    okListCategoryTitle = okListCategory.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.programName, okListCategoryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): okListCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
