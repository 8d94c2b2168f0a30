/*
 * Binds a Category's title and 1-based position into the live_main_category_item row and leaves
 * the image, info and favourite views to the caller. setOkListCategory stores the Category, marks
 * it dirty and requests a rebind, and executeBindings then writes both texts in one pass. The
 * Category is not observed, so later edits to it appear only after it is set again or
 * invalidateAll runs.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveMainCategoryItemBindingImpl extends LiveMainCategoryItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // program_img, program_info and program_fav are found by id only (slots 3 to 5), and
        // executeBindings never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltatro.efile.R.id.program_img, 3);
        sViewsWithIds.put(com.zaltatro.efile.R.id.program_info, 4);
        sViewsWithIds.put(com.zaltatro.efile.R.id.program_fav, 5);
    }
    private long mDirtyFlags = -1L;

    public LiveMainCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the number at 1, the title at 2 and the id-only views at 3 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveMainCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the bound views have their tags cleared; the id-only views keep theirs.
        this.programName.setTag(null);
        this.programNum.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass runs even if no Category was
                // set, writing a null title and "1.".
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 112 is the only one this layout accepts; others return false.
        if (112 == variableId) {
            setOkListCategory((com.zaltatro.efile.data.live.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOkListCategory(com.zaltatro.efile.data.live.Category OkListCategory) {
        this.mOkListCategory = OkListCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with zero observed fields there is nothing to route, so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String okListCategoryTitle = null;
        com.zaltatro.efile.data.live.Category okListCategory = mOkListCategory;

        int okListCategoryIndexCategory = 0;
        int okListCategoryNumPlusOne = 0;
        java.lang.String okListCategoryNumPlusOneNum = null;

        // indexCategory 0 gives "1." and 4 gives "5."; a null Category keeps the index at 0, so
        // the label is "1." and the title is null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (okListCategory != null) {
                    // read okListCategory.Title
                    okListCategoryTitle = okListCategory.getTitle();
                    // read okListCategory.indexCategory
                    okListCategoryIndexCategory = okListCategory.getIndexCategory();
                }

                // read (okListCategory.indexCategory) + (1)
                okListCategoryNumPlusOne = (okListCategoryIndexCategory) + (1);
                // read ((okListCategory.indexCategory) + (1)) + "."
                okListCategoryNumPlusOneNum = (((okListCategoryNumPlusOne) + "") + ".");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.programName, okListCategoryTitle);
            TextViewBindingAdapter.setText(this.programNum, okListCategoryNumPlusOneNum);
        }
    }
}
