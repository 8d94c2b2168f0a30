/*
 * Shows help details in the error dialog from a HelpInfo. Its des2 text fills the help tips label
 * and its supportQR value controls the help icon, and each view is hidden when the matching string
 * is empty after trimming. HelpInfo is held in a plain field with no observable slot, so only a
 * call to setHelpInfo or invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * takes and clears the flags under the lock, computes both visibilities, and then applies
 * visibility, the support image via FragmentMy2.bindSupportImage, and the text in one pass.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;

public class ErrorDoalogLayoutBindingImpl extends ErrorDoalogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 9 are found by id only; slots 1 and 2, the help icon and the help tips, carry
        // binding tags and are the views this class updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_txt, 3);
        sViewsWithIds.put(R.id.layout_dialog_center, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.content_txt, 6);
        sViewsWithIds.put(R.id.version_text, 7);
        sViewsWithIds.put(R.id.home_statusbar_time, 8);
        sViewsWithIds.put(R.id.account_txt, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ErrorDoalogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ErrorDoalogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is registered for HelpInfo, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextClock) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 =  (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myHelpIcon.setTag(null);
        this.myHelpTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the initial all-ones value; it passes the 0x3 mask,
                // so the first pass runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 53 is the only variable accepted here; any other id returns false.
        if (53 == variableId) {
            setHelpInfo((com.zaltatro.efile.data.account.HelpInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpInfo(@Nullable com.zaltatro.efile.data.account.HelpInfo HelpInfo) {
        // A change inside the same HelpInfo object is not seen; a new call to setHelpInfo is
        // needed to refresh the views.
        this.mHelpInfo = HelpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, since this binding has no observable slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpInfoDes2 = null;
        int myHelpTipsVisibility = 0;
        int myHelpIconVisibility = 0;
        com.zaltatro.efile.data.account.HelpInfo helpInfo = mHelpInfo;
        java.lang.Boolean isDes2Empty = null;
        java.lang.Boolean isSupportQREmpty = null;
        java.lang.String helpInfoSupportQR = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null helpInfo leaves des2 and supportQR null, and those nulls are passed to
                // StringUtils.isTrimEmpty.
                if (helpInfo != null) {
                    // read helpInfo.des2
                    helpInfoDes2 = helpInfo.getDes2();
                    // read helpInfo.supportQR
                    helpInfoSupportQR = helpInfo.getSupportQR();
                }


                // The result of StringUtils.isTrimEmpty decides visibility: true hides the view (GONE), false shows
                // it.
                isDes2Empty = StringUtils.isTrimEmpty(helpInfoDes2);
                isSupportQREmpty = StringUtils.isTrimEmpty(helpInfoSupportQR);
            if((dirtyFlags & 0x3L) != 0) {
                if(isDes2Empty) {
                        // The bits set here change only the local copy of the flags: 0x8 marks an
                        // empty des2 and 0x4 a non-empty one.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSupportQREmpty) {
                        // Likewise, 0x20 marks an empty supportQR and 0x10 a non-empty one.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // hidden when the check on the value holds, shown otherwise
                myHelpTipsVisibility = ((isDes2Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                myHelpIconVisibility = ((isSupportQREmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a des2 of three spaces is trim-empty, so myHelpTips becomes GONE yet still
            // receives that text. A non-blank supportQR leaves the icon VISIBLE, and
            // bindSupportImage gets the whole HelpInfo, which may be null.
            this.myHelpIcon.setVisibility(myHelpIconVisibility);
            com.zaltatro.efile.activity.fragments.FragmentMy2.bindSupportImage(this.myHelpIcon, helpInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myHelpTips, helpInfoDes2);
            this.myHelpTips.setVisibility(myHelpTipsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
