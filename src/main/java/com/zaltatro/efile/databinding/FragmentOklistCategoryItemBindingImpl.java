/*
 * Shows one Category as a row: its title, its index minus 3 followed by a dot, and either an icon
 * or the number views, depending on whether the icon string is trim-empty. The constructor maps
 * five tagged views, clears their tags and calls invalidateAll. setOkListCategory stores the
 * category, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots the bits and,
 * when 0x1 or the invalidation bit 0x2 is set, updates all five views together.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOklistCategoryItemBindingImpl extends FragmentOklistCategoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so all five slots come from tagged views: 0 is
        // programParent, 1 is cateIcon, 2 is programNum, 3 is programName and 4 is programNumb.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView cateIcon;

    public FragmentOklistCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOklistCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // cateIcon has no field in the abstract class, so only this class holds a reference to it.
        this.cateIcon = (android.widget.ImageView) bindings[1];
        this.cateIcon.setTag(null);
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
                // This value differs from the setter's 0x1, and the 0x3 mask in executeBindings
                // covers both.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted, and any other id returns false. A non-Category value for this
        // id fails in the cast.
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
        // The change is announced under the same id that setVariable accepts, and then
        // executeBindings is scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this method never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Category okListCategory = mOkListCategory;
        int androidxDatabindingViewDataBindingSafeUnboxOkListCategoryIndexCategoryMinus3 = 0;
        int androidTextUtilsIsEmptyOkListCategoryIconViewVISIBLEViewGONE = 0;
        java.lang.String callOkListCategoryGetTitle = null;
        int androidTextUtilsIsEmptyOkListCategoryIconViewVISIBLEViewINVISIBLE = 0;
        int androidTextUtilsIsEmptyOkListCategoryIconViewGONE = 0;
        boolean androidTextUtilsIsEmptyOkListCategoryIcon = false;
        java.lang.String okListCategoryIcon = null;
        int okListCategoryIndexCategory = 0;
        java.lang.String okListCategoryIndexCategoryMinus3String = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null category leaves the title and icon null and the index 0, so the number
                // text becomes "-3.".
                if (okListCategory != null) {
                    callOkListCategoryGetTitle = okListCategory.getTitle();
                    okListCategoryIndexCategory = okListCategory.getIndexCategory();
                    okListCategoryIcon = okListCategory.getIcon();
                }
                // the shown number is the category index shifted down by 3
                androidxDatabindingViewDataBindingSafeUnboxOkListCategoryIndexCategoryMinus3 = (okListCategoryIndexCategory - 3);
                androidTextUtilsIsEmptyOkListCategoryIcon = com.blankj.utilcode.util.StringUtils.isTrimEmpty(okListCategoryIcon);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextUtilsIsEmptyOkListCategoryIcon) {
                        // The extra bits mark the chosen branch only in the local copy and are not
                        // written back to mDirtyFlags.
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }

                // The StringUtils.isTrimEmpty flag on the icon picks one of two looks. True hides cateIcon and shows
                // both number views. False shows cateIcon, hides programNum but keeps its space,
                // and removes programNumb.
                androidTextUtilsIsEmptyOkListCategoryIconViewVISIBLEViewINVISIBLE = (androidTextUtilsIsEmptyOkListCategoryIcon) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                androidTextUtilsIsEmptyOkListCategoryIconViewGONE = (androidTextUtilsIsEmptyOkListCategoryIcon) ? android.view.View.GONE : android.view.View.VISIBLE;
                androidTextUtilsIsEmptyOkListCategoryIconViewVISIBLEViewGONE = (androidTextUtilsIsEmptyOkListCategoryIcon) ? android.view.View.VISIBLE : android.view.View.GONE;
                // As a worked case, index 5 gives 5 - 3 = 2 and the text "2.". Concatenating an
                // int with a String never yields null.
                okListCategoryIndexCategoryMinus3String = (androidxDatabindingViewDataBindingSafeUnboxOkListCategoryIndexCategoryMinus3) + ".";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cateIcon.setVisibility(androidTextUtilsIsEmptyOkListCategoryIconViewGONE);
            // setCateImagView and bindCategoryNumTitle run on every pass, even when their view is
            // hidden. They receive the raw icon string and the possibly null category.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.setCateImagView(this.cateIcon, okListCategoryIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programName, callOkListCategoryGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programNum, okListCategoryIndexCategoryMinus3String);
            this.programNum.setVisibility(androidTextUtilsIsEmptyOkListCategoryIconViewVISIBLEViewINVISIBLE);
            this.programNumb.setVisibility(androidTextUtilsIsEmptyOkListCategoryIconViewVISIBLEViewGONE);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindCategoryNumTitle(this.programNumb, okListCategory);
        }
    }
    /**
     * The field starts with all bits set, and the constructor's invalidateAll replaces them with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
