/*
 * Keeps the renew screen in step with its two values through a bit mask. Each setter stores its
 * value, ORs its own bit into mDirtyFlags, fires a property change and schedules a rebind.
 * executeBindings later reads and clears the mask and updates only the views whose bits are set.
 * Bit 0x1 is the account, 0x2 the QR flag, and 0x4 is the full refresh set by invalidateAll. The
 * constructor sets that bit, so the first pass fills both views even when nothing has been set.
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

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingAccountUtil;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

public class ActivityMainRenewBindingImpl extends ActivityMainRenewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_et_renew, 3);
        sViewsWithIds.put(R.id.settings_bt_renew_sure, 4);
        sViewsWithIds.put(R.id.settings_bt_renew_cancel, 5);
        sViewsWithIds.put(R.id.settings_tv_renew_result, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMainRenewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, one for each view the binding keeps: indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainRenewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass fields, not the slot numbers. For example,
        // settingsBtRenewCancel comes from slot 5, the slot given to its id above.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags only on the views located by tag (slots 0 to 2); the views found by id
        // keep theirs.
        this.mboundView0.setTag(null);
        this.tvAccount.setTag(null);
        this.settingsBtnMyShop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than ORing into it, because the full-refresh bit already
            // covers any bits that were pending.
            mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setAccountInfo((AccountSuccessInfo) variable);
        }
        else if (77 == variableId) {
            setIsShowQrWeb((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccountInfo(@Nullable AccountSuccessInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses means a value set
            // while a pass runs leaves its bit for the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsShowQrWeb(@Nullable Boolean IsShowQrWeb) {
        this.mIsShowQrWeb = IsShowQrWeb;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the mask in one locked step, so changes arriving after
        // this point set fresh bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountSuccessInfo accountInfo = mAccountInfo;
        Boolean isShowQrWeb = mIsShowQrWeb;
        // 0x5 is the account bit or the full-refresh bit. After only setIsShowQrWeb the mask is
        // 0x2: 0x2 & 0x5 is 0, so the account text is skipped, while 0x2 & 0x6 is 2, so the
        // visibility is redone.
        if ((dirtyFlags & 0x5L) != 0) {
            DateBindingAccountUtil.bindAccount(this.tvAccount, accountInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null flag into false, which hides the shop button with GONE.
            this.settingsBtnMyShop.setVisibility((ViewDataBinding.safeUnbox(isShowQrWeb) ? View.VISIBLE : View.GONE));
        }
    }
}
