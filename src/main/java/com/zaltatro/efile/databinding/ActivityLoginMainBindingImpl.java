/*
 * Implements the login binding with a dirty mask that has one bit per bindable value plus a
 * full-invalidation bit. Each setter stores its value, sets its bit, notifies property listeners
 * with the value's id and requests a rebind; setVariable routes numeric ids to the same setters.
 * executeBindings takes a snapshot of the mask and clears it, then updates only the views whose
 * bit, or 0x80, is set. The view type picks the visible section, the email name and password fill
 * the login fields, the version fills its label, and three flags show or hide three buttons. No
 * value is observed, so onFieldChange declines every change.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;

public class ActivityLoginMainBindingImpl extends ActivityLoginMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 10–24 of the bindings array. Slots 1–9 hold the views the
        // layout binds directly, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_reg_active, 10);
        sViewsWithIds.put(R.id.iv_reg_email, 11);
        sViewsWithIds.put(R.id.active_code_eidt, 12);
        sViewsWithIds.put(R.id.btn_activate, 13);
        sViewsWithIds.put(R.id.et_email_name, 14);
        sViewsWithIds.put(R.id.et_email_vercode, 15);
        sViewsWithIds.put(R.id.bt_email_vercode, 16);
        sViewsWithIds.put(R.id.et_email_pwd, 17);
        sViewsWithIds.put(R.id.tv_email_pwd, 18);
        sViewsWithIds.put(R.id.et_email_recommed, 19);
        sViewsWithIds.put(R.id.tv_email_recommed, 20);
        sViewsWithIds.put(R.id.et_mail_retrieve_name, 21);
        sViewsWithIds.put(R.id.et_mail_retrieve_vercode, 22);
        sViewsWithIds.put(R.id.bt_mail_retrieve_vercode, 23);
        sViewsWithIds.put(R.id.et_mail_retrieve_pwd, 24);
    }
    /**
     * The root LinearLayout is kept here because the base class has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The bits are 0x1 view type, 0x2 email name, 0x4 password, 0x8 version, 0x10 email flag, 0x20
     * QR-web flag, 0x40 QR-button flag and 0x80 full invalidation. The constructor replaces the
     * initial all-ones value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 25 slots: 0 for the root, 1–9 for tagged views and 10–24 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLoginMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The arguments follow the base
        // constructor's parameter order, not slot order; for example, btnQrcode takes slot 5 and
        // btnMyShop takes slot 6.
        super(bindingComponent, root, 0
            , (EditText) bindings[12]
            , (Button) bindings[16]
            , (Button) bindings[23]
            , (Button) bindings[13]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (EditText) bindings[14]
            , (EditText) bindings[17]
            , (EditText) bindings[19]
            , (EditText) bindings[15]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[21]
            , (EditText) bindings[24]
            , (EditText) bindings[22]
            , (Button) bindings[10]
            , (Button) bindings[11]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root and the views located by their tags get their tags cleared; views found by
        // id keep their tags.
        this.mboundView0.setTag(null);
        this.layoutLoginCode.setTag(null);
        this.layoutLoginEmail.setTag(null);
        this.layoutRegisterEmail.setTag(null);
        this.layoutRetrieveEmail.setTag(null);
        this.btnQrcode.setTag(null);
        this.btnMyShop.setTag(null);
        this.tvVersion.setTag(null);
        this.etMailLoginName.setTag(null);
        this.etMailLoginPwd.setTag(null);
        setRootTag(root);
        // Sets 0x80, so the first pass applies every expression even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave every field unchanged and return false.
        if (24 == variableId) {
            setCurrLoginViewType((Integer) variable);
        }
        else if (22 == variableId) {
            setCurrLoginEmailName((String) variable);
        }
        else if (23 == variableId) {
            setCurrLoginEmailPwd((String) variable);
        }
        else if (39 == variableId) {
            setCurrVersion((String) variable);
        }
        else if (72 == variableId) {
            setIsShowEmail((Boolean) variable);
        }
        else if (77 == variableId) {
            setIsShowQrWeb((Boolean) variable);
        }
        else if (78 == variableId) {
            setIsShowQrbt((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrLoginViewType(@Nullable Integer CurrLoginViewType) {
        this.mCurrLoginViewType = CurrLoginViewType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCurrLoginEmailName(@Nullable String CurrLoginEmailName) {
        this.mCurrLoginEmailName = CurrLoginEmailName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setCurrLoginEmailPwd(@Nullable String CurrLoginEmailPwd) {
        this.mCurrLoginEmailPwd = CurrLoginEmailPwd;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCurrVersion(@Nullable String CurrVersion) {
        this.mCurrVersion = CurrVersion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setIsShowEmail(@Nullable Boolean IsShowEmail) {
        this.mIsShowEmail = IsShowEmail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setIsShowQrWeb(@Nullable Boolean IsShowQrWeb) {
        this.mIsShowQrWeb = IsShowQrWeb;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setIsShowQrbt(@Nullable Boolean IsShowQrbt) {
        this.mIsShowQrbt = IsShowQrbt;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask while holding the lock keeps any bit set during this pass for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer currLoginViewType = mCurrLoginViewType;
        String currLoginEmailName = mCurrLoginEmailName;
        String currLoginEmailPwd = mCurrLoginEmailPwd;
        String currVersion = mCurrVersion;
        Boolean isShowEmail = mIsShowEmail;
        Boolean isShowQrWeb = mIsShowQrWeb;
        Boolean isShowQrbt = mIsShowQrbt;
        // Unboxing turns a null view type into 0. The value is computed on every pass but used
        // only when bit 0x1 or 0x80 is set.
        int viewType = ViewDataBinding.safeUnbox(currLoginViewType);
        // At most one section is visible. For example, type 3 shows only layoutRegisterEmail,
        // while 0 or 5 hides all four.
        if ((dirtyFlags & 0x81L) != 0) {
            this.layoutLoginCode.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
            this.layoutLoginEmail.setVisibility(viewType == 2 ? View.VISIBLE : View.GONE);
            this.layoutRegisterEmail.setVisibility(viewType == 3 ? View.VISIBLE : View.GONE);
            this.layoutRetrieveEmail.setVisibility(viewType == 4 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches what the
            // field already holds.
            TextViewBindingAdapter.setText(this.etMailLoginName, currLoginEmailName);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.etMailLoginPwd, currLoginEmailPwd);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, currVersion);
        }
        // 0x90 is the email-flag bit 0x10 combined with full invalidation 0x80. A null or false
        // flag hides the button.
        if ((dirtyFlags & 0x90L) != 0) {
            this.ivRegEmail.setVisibility((ViewDataBinding.safeUnbox(isShowEmail) ? View.VISIBLE : View.GONE));
        }
        // The same pattern applies to the QR-web flag (0xa0, btnMyShop) and the QR-button flag
        // (0xc0, btnQrcode) below.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.btnMyShop.setVisibility((ViewDataBinding.safeUnbox(isShowQrWeb) ? View.VISIBLE : View.GONE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.btnQrcode.setVisibility((ViewDataBinding.safeUnbox(isShowQrbt) ? View.VISIBLE : View.GONE));
        }
    }
}
