/*
 * Binds one Category to a row: its title goes into the name view, and a one-based position such as
 * "3." goes into the number view. Only setOkListCategory raises the variable bit. The Category is
 * never registered as an observable, so a change inside it does not refresh the row until the
 * variable is set again or the binding is invalidated.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VodMainCategoryItemBindingImpl extends VodMainCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image, info and favourite views are found by id in slots 3 to 5. Slots 0 to 2 (the
        // parent, number and name views) are found through their binding tags, and only the number
        // and name are written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.program_img, 3);
        sViewsWithIds.put(R.id.program_info, 4);
        sViewsWithIds.put(R.id.program_fav, 5);
    }

    public VodMainCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VodMainCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.programName.setTag(null);
        this.programNum.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L is flag 1, invalidate-all; together with the variable bit 0x1 it makes up the 0x3
            // mask tested in executeBindings.
            mDirtyFlags = 2L;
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
        // 112 is the generated id of OkListCategory; any other id returns false.
        if (112 == variableId) {
            setOkListCategory((com.zaltatro.efile.data.live.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOkListCategory(@Nullable com.zaltatro.efile.data.live.Category OkListCategory) {
        this.mOkListCategory = OkListCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are ever registered, so this always reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during this pass raises a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int programNumber = 0;
        com.zaltatro.efile.data.live.Category okListCategory = mOkListCategory;
        int okListCategoryIndexCategory = 0;
        java.lang.String programNumberText = null;
        java.lang.String okListCategoryTitle = null;

        // Example: indexCategory 2 gives programNumber 3 and the text "3.". With a null category
        // the index stays 0, so the number shows "1." and the title is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (okListCategory != null) {
                        // read OkListCategory.indexCategory
                        okListCategoryIndexCategory = okListCategory.getIndexCategory();
                        // read OkListCategory.title
                        okListCategoryTitle = okListCategory.getTitle();
                    }


                    // read OkListCategory.indexCategory+1
                    programNumber = (okListCategoryIndexCategory) + (1);


                    // read (OkListCategory.indexCategory+1)+"."
                    programNumberText = (String.valueOf(programNumber))+(".");
        }
        // Both texts are written whenever the category bit or the invalidate-all bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.programName, okListCategoryTitle);
            TextViewBindingAdapter.setText(this.programNum, programNumberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OkListCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
