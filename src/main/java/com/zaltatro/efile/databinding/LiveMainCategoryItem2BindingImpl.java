/*
 * Fills a category row from one Category: the title, a 1-based position label, either the icon or
 * the position label in its place, and a count view shown only when Num is above zero.
 * setOkListCategory stores the Category, sets bit 0x1 and requests a rebind. executeBindings then
 * reads the Category once and writes all views in one pass. Nothing is observed, so edits inside
 * the Category show only after it is set again or invalidateAll runs.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveMainCategoryItem2BindingImpl extends LiveMainCategoryItem2Binding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: all five mapped slots are bound, with 0 the root, 1 the category image
        // and 2 to 4 the text views.
        sViewsWithIds = null;
    }
    /**
     * 0x1 marks a new Category and 0x2 a full invalidation; executeBindings acts when either bit
     * is set.
     */
    private long mDirtyFlags = -1L;
    /**
     * Category image view kept only here; the base class has no public field for it.
     */
    private final android.widget.ImageView mboundView1;

    public LiveMainCategoryItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveMainCategoryItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.programName.setTag(null);
        this.programNum.setTag(null);
        this.programNumb.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the constructor's call guarantees a first full
                // bind even with a null Category.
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
        // Only variable id 112 is accepted; any other id returns false.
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
        // There are no observed local fields (count 0 in the constructor), so this always returns
        // false and no change notification triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during binding leaves its
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String okListCategoryTitle = null;
        java.lang.String okListCategoryIcon = null;
        java.lang.String okListCategoryNumPlusOneNum = null;
        int okListCategoryNumPlusOne = 0;
        int okListCategoryNum = 0;
        com.zaltatro.efile.data.live.Category okListCategory = mOkListCategory;

        int okListCategoryIndexCategory = 0;
        boolean isEmptyOkListCategoryIcon = false;
        boolean hasNum = false;
        int iconVisibility = View.VISIBLE;
        int numVisibility = View.VISIBLE;
        int numbVisibility = View.VISIBLE;

        // Example: indexCategory 2, Num 5 and a non-blank icon give "3." held INVISIBLE, the image
        // VISIBLE and programNumb VISIBLE. A blank icon instead hides the image and shows "3.". A
        // null Category gives "1." shown, the image GONE and programNumb GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null Category leaves Num and indexCategory at 0 and passes a null icon to
                // StringUtils.isTrimEmpty.
                if (okListCategory != null) {
                    // read okListCategory.Num
                    okListCategoryNum = okListCategory.getNum();
                    // read okListCategory.Title
                    okListCategoryTitle = okListCategory.getTitle();
                    // read okListCategory.indexCategory
                    okListCategoryIndexCategory = okListCategory.getIndexCategory();
                    // read okListCategory.Icon
                    okListCategoryIcon = okListCategory.getIcon();
                }

                // read okListCategory.Num>0
                hasNum = (okListCategoryNum)>(0);
                // read (okListCategory.indexCategory) + (1)
                okListCategoryNumPlusOne = (okListCategoryIndexCategory) + (1);
                // StringUtils.isTrimEmpty counts null and whitespace-only strings as empty, so an
                // icon of " " also hides the image.
                isEmptyOkListCategoryIcon = StringUtils.isTrimEmpty(okListCategoryIcon);
                if(hasNum) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if(isEmptyOkListCategoryIcon) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }

                // read (okListCategory.Num>0) ? View.VISIBLE : View.GONE
                numbVisibility = (hasNum) ? View.VISIBLE : View.GONE;
                // the number is shown in place of a missing icon
                numVisibility = (isEmptyOkListCategoryIcon) ? View.VISIBLE : View.INVISIBLE;
                // When StringUtils.isTrimEmpty is true the icon is GONE and the number is shown. Otherwise the
                // number is INVISIBLE, so it keeps its layout space.
                iconVisibility = (isEmptyOkListCategoryIcon) ? View.GONE : View.VISIBLE;
                // read ((okListCategory.indexCategory) + (1)) + "."
                okListCategoryNumPlusOneNum = (((okListCategoryNumPlusOne) + "") + ".");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setCateImagView is still called with the icon string when the view has just been
            // made GONE.
            this.mboundView1.setVisibility(iconVisibility);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.setCateImagView(this.mboundView1, okListCategoryIcon);
            TextViewBindingAdapter.setText(this.programName, okListCategoryTitle);
            TextViewBindingAdapter.setText(this.programNum, okListCategoryNumPlusOneNum);
            this.programNum.setVisibility(numVisibility);
            this.programNumb.setVisibility(numbVisibility);
            // The count view receives the whole Category, which may be null, and
            // DateBindingProgramUtil.bindCategoryNumTitle sets its content.
            DateBindingProgramUtil.bindCategoryNumTitle(this.programNumb, okListCategory);
        }
    }
}
