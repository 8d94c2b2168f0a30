/*
 * Concrete binding for the dialog layout. It turns a DialogMsg into the title, message, account
 * and button texts, and a HelpInfo into the help icon and tips, tracking what changed in a bit
 * mask. setDialogMsg and setHelpInfo store the value, set bit 0x2 or 0x1, notify listeners and
 * request a rebind; invalidateAll sets 0x4. executeBindings takes a snapshot of the mask and
 * clears it under the lock, then updates only the views whose inputs are dirty. As a result, a
 * DialogMsg change leaves the help views and the version text untouched.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.HelpInfo;
import com.zaltatro.efile.data.live.DialogMsg;

public class FreeExerciseSureDialogLayoutBindingImpl extends FreeExerciseSureDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views fill slots 9 to 11. Slots 1 to 8, the views whose tags the constructor
        // clears, are not listed here; mapBindings finds them by their binding tags.
        sViewsWithIds.put(R.id.home_statusbar_time, 9);
        sViewsWithIds.put(R.id.dialog_center, 10);
        sViewsWithIds.put(R.id.view_spilt, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FreeExerciseSureDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 for the root and 1 to 11 for the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FreeExerciseSureDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[10]
            , (TextClock) bindings[9]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[11]
            , (Button) bindings[7]
            );
        // Each view that receives bound values has its tag cleared once mapBindings has placed it
        // in the array.
        this.accountTxt.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.myHelpIcon.setTag(null);
        this.myHelpTips.setTag(null);
        this.no.setTag(null);
        this.title.setTag(null);
        this.versionText.setTag(null);
        this.yes.setTag(null);
        setRootTag(root);
        // The first rebind fills every view, because invalidateAll's bit is matched by all three
        // checks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The 0x5, 0x6 and 0x4 tests in executeBindings all
                // include it, so one full rebind refreshes the help views, the dialog texts and
                // the version text.
                mDirtyFlags = 0x4L;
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
        // These are the same ids each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type for a known id fails at
        // the cast.
        if (53 == variableId) {
            setHelpInfo((HelpInfo) variable);
        }
        else if (44 == variableId) {
            setDialogMsg((DialogMsg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogMsg(@Nullable DialogMsg DialogMsg) {
        // The field is assigned before the lock and the flag is set under it. The scheduled
        // executeBindings reads whatever mDialogMsg holds when it runs.
        this.mDialogMsg = DialogMsg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setHelpInfo(@Nullable HelpInfo HelpInfo) {
        this.mHelpInfo = HelpInfo;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings redo only the help icon and tips block. For
            // example, a mask of 0x1 matches the 0x5 test but gives zero against 0x6 and 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a setter called while this method
        // runs sets a fresh bit and gets its own rebind, so that change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpInfo helpInfo = mHelpInfo;
        DialogMsg dialogMsg = mDialogMsg;
        java.lang.String strOk = null;
        java.lang.String supportQR = null;
        boolean supportQREmpty = false;
        java.lang.String sn = null;
        java.lang.String messageCode = null;
        java.lang.String des2 = null;
        boolean des2Empty = false;
        int myHelpTipsVisibility = 0;
        int myHelpIconVisibility = 0;
        java.lang.String strNo = null;
        java.lang.String messageResult = null;
        java.lang.String messageMessageCode = null;
        java.lang.String message = null;
        java.lang.String title = null;

        // 0x5 combines the helpInfo bit (0x1) with the full-rebind bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // A null helpInfo leaves supportQR and des2 null, and they are still passed to
                // StringUtils.isTrimEmpty.
                if (helpInfo != null) {
                    // read helpInfo.supportQR
                    supportQR = helpInfo.getSupportQR();
                    // read helpInfo.des2
                    des2 = helpInfo.getDes2();
                }

                // read StringUtils.isTrimEmpty(helpInfo.supportQR)
                supportQREmpty = StringUtils.isTrimEmpty(supportQR);
                // read StringUtils.isTrimEmpty(helpInfo.des2)
                des2Empty = StringUtils.isTrimEmpty(des2);
            if((dirtyFlags & 0x5L) != 0) {
                if(supportQREmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(des2Empty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read StringUtils.isTrimEmpty(helpInfo.des2) ? View.GONE : View.VISIBLE
                myHelpTipsVisibility = ((des2Empty) ? (View.GONE) : (View.VISIBLE));
                // read StringUtils.isTrimEmpty(helpInfo.supportQR) ? View.GONE : View.VISIBLE
                myHelpIconVisibility = ((supportQREmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x6 combines the dialogMsg bit (0x2) with the full-rebind bit (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                if (dialogMsg != null) {
                    // read dialogMsg.strOk
                    strOk = dialogMsg.getStrOk();
                    // read dialogMsg.sn
                    sn = dialogMsg.getSn();
                    // read dialogMsg.strNo
                    strNo = dialogMsg.getStrNo();
                    // read dialogMsg.messageCode
                    messageCode = dialogMsg.getMessageCode();
                    // read dialogMsg.title
                    title = dialogMsg.getTitle();
                    // read dialogMsg.message
                    message = dialogMsg.getMessage();
                }

                // read dialogMsg.message + " "
                messageResult = message + " ";
                // read dialogMsg.message + " " + dialogMsg.messageCode
                messageMessageCode = messageResult + messageCode;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All five dialog texts are written together, even when only one DialogMsg property
            // differs from before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountTxt, sn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageMessageCode);
            // The two buttons take their labels from strNo and strOk.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.no, strNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yes, strOk);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is set before bindSupportImage is called. That call receives helpInfo
            // even when it is null, as on a full rebind before any setHelpInfo.
            this.myHelpIcon.setVisibility(myHelpIconVisibility);
            com.zaltatro.efile.activity.fragments.FragmentMy2.bindSupportImage(this.myHelpIcon, helpInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myHelpTips, des2);
            this.myHelpTips.setVisibility(myHelpTipsVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit reaches this call, so later setHelpInfo or setDialogMsg
            // calls never refresh the version text.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.versionShow(this.versionText, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpInfo
        flag 1 (0x2L): dialogMsg
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): StringUtils.isTrimEmpty(helpInfo.supportQR) is false
        flag 4 (0x10L): StringUtils.isTrimEmpty(helpInfo.supportQR) is true
        flag 5 (0x20L): StringUtils.isTrimEmpty(helpInfo.des2) is false
        flag 6 (0x40L): StringUtils.isTrimEmpty(helpInfo.des2) is true
    flag mapping end*/
}
