/*
 * Keeps the account page in step with eight values through one dirty mask of nine bits. Each
 * setter stores its value, ORs its own bit, fires its property id and schedules a rebind.
 * executeBindings snapshots and clears the mask, then runs only the blocks whose masks share a bit
 * with the snapshot. Bit 0x100 is the full refresh that invalidateAll sets and every block's mask
 * includes; only that bit wires the category listeners. Panel selection goes through showCate, so
 * a button's colour and its panel's visibility always change together.
 */
package com.zaltatro.efile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.MyActivity;
import com.zaltatro.efile.activity.fragments.FragmentMy2;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.account.HelpInfo;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public class ActivityMy2BindingImpl extends ActivityMy2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every kept view is found by its binding tag, none by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMy2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 and the eighteen views at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMy2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass fields, not the slots. For example, ivCopy comes from slot
        // 7 and myCateSupport from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[5]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[1]
            , (TextView) bindings[15]
            , (CustomGridView_Not_UP) bindings[16]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (CustomGridView_Not_UP) bindings[17]
            , (Button) bindings[9]
            , (CustomGridView_Not_UP) bindings[18]
            , (TextView) bindings[14]
            , (Button) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Every view was found by tag, so each one has its tag cleared.
        this.mboundView0.setTag(null);
        this.myCateSupport.setTag(null);
        this.myCateFav.setTag(null);
        this.myCateHis.setTag(null);
        this.myCateMore.setTag(null);
        this.layoutMySupport.setTag(null);
        this.mySnid.setTag(null);
        this.ivCopy.setTag(null);
        this.myTime.setTag(null);
        this.myLogin.setTag(null);
        this.myRenew.setTag(null);
        this.myHelpIcon.setTag(null);
        this.myHelpTips.setTag(null);
        this.myWeb.setTag(null);
        this.myPhone.setTag(null);
        this.myEmail.setTag(null);
        this.myFavlist.setTag(null);
        this.myHislist.setTag(null);
        this.myMorelist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit; the one-time listener block below depends on it.
            mDirtyFlags = 0x100L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unmatched id
        // returns false without storing anything.
        if (8 == variableId) {
            setCurrAccount((String) variable);
        }
        else if (129 == variableId) {
            setShowType((Integer) variable);
        }
        else if (53 == variableId) {
            setHelpInfo((HelpInfo) variable);
        }
        else if (1 == variableId) {
            setAccountInfo((AccountSuccessInfo) variable);
        }
        else if (54 == variableId) {
            setHisList((List) variable);
        }
        else if (50 == variableId) {
            setFavList((List) variable);
        }
        else if (102 == variableId) {
            setMoreList((List) variable);
        }
        else if (127 == variableId) {
            setShowAccount((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrAccount(@Nullable String CurrAccount) {
        this.mCurrAccount = CurrAccount;
        synchronized(this) {
            // Bits by setter: currAccount 0x1, showType 0x2, helpInfo 0x4, accountInfo 0x8,
            // hisList 0x10, favList 0x20, moreList 0x40, showAccount 0x80.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowType(@Nullable Integer ShowType) {
        this.mShowType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setHelpInfo(@Nullable HelpInfo HelpInfo) {
        this.mHelpInfo = HelpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setAccountInfo(@Nullable AccountSuccessInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHisList(@Nullable List HisList) {
        this.mHisList = HisList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setFavList(@Nullable List FavList) {
        this.mFavList = FavList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setMoreList(@Nullable List MoreList) {
        this.mMoreList = MoreList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setShowAccount(@Nullable Boolean ShowAccount) {
        this.mShowAccount = ShowAccount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so setters called during the pass leave bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String currAccount = mCurrAccount;
        Integer showType = mShowType;
        HelpInfo helpInfo = mHelpInfo;
        AccountSuccessInfo accountInfo = mAccountInfo;
        List hisList = mHisList;
        List favList = mFavList;
        List moreList = mMoreList;
        Boolean showAccount = mShowAccount;
        // Runs only when the full-refresh bit is set: on the constructor's first pass or after
        // invalidateAll, since no setter sets 0x100. Listeners and the setAccountShow call are not
        // redone when values change. On a full pass, setAccountShow runs before the 0x181 block,
        // which the same bit also triggers.
        if ((dirtyFlags & 0x100L) != 0) {
            MyActivity.setHomeMyCateListener(this.myCateSupport, HelpInfo.TYPE_MY_SUPPORT);
            MyActivity.setHomeMyCateListener(this.myCateFav, HelpInfo.TYPE_MY_FAV);
            MyActivity.setHomeMyCateListener(this.myCateHis, HelpInfo.TYPE_MY_HIS);
            MyActivity.setHomeMyCateListener(this.myCateMore, HelpInfo.TYPE_MY_MORE);
            MyActivity.setAccountShow(this.mySnid, 0);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // A null showType unboxes to 0 and is compared with each panel constant like any other
            // value.
            int type = ViewDataBinding.safeUnbox(showType);
            // Each panel is visible only when type equals its constant, and its button is coloured
            // to match; a type equal to none of the four hides all four panels.
            showCate(this.myCateSupport, this.layoutMySupport, type == HelpInfo.TYPE_MY_SUPPORT);
            showCate(this.myCateFav, this.myFavlist, type == HelpInfo.TYPE_MY_FAV);
            showCate(this.myCateHis, this.myHislist, type == HelpInfo.TYPE_MY_HIS);
            showCate(this.myCateMore, this.myMorelist, type == HelpInfo.TYPE_MY_MORE);
        }
        // 0x181 is the account id, the show flag, or a full refresh. The id text and the four
        // id-based helpers all read currAccount, so they are refreshed together.
        if ((dirtyFlags & 0x181L) != 0) {
            // With showAccount true, currAccount is shown even if it is null. A false or null flag
            // shows the fixed string resource instead.
            TextViewBindingAdapter.setText(this.mySnid, ViewDataBinding.safeUnbox(showAccount) ? currAccount : this.mySnid.getResources().getString(R.string.xing));
            MyActivity.copyAccount(this.ivCopy, currAccount);
            MyActivity.setWebShow(this.myWeb, currAccount);
            MyActivity.setPhoneShow(this.myPhone, currAccount);
            MyActivity.setEmailShow(this.myEmail, currAccount);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // A null record gives expiry 0, so both ends of the range are formatted from 0.
            long expTime = accountInfo != null ? accountInfo.getExpTime() : 0L;
            boolean registered = accountInfo != null && accountInfo.getRegTime() > 0L;
            // The text is the renew time, a dash, then the expiry. An expiry of exactly -1 is
            // shown as the unlimited string resource rather than as a date.
            TextViewBindingAdapter.setText(this.myTime, TimeUtils.getYMDTime2(accountInfo != null ? accountInfo.getRenewTime() : 0L) + "-"
                    + (expTime == -1L ? this.myTime.getResources().getString(R.string.deadline_unlimit) : TimeUtils.getYMDTime2(expTime)));
            // A registration time above 0 shows renew and hides login. Otherwise, including when
            // the record is null, login shows and renew hides.
            this.myRenew.setVisibility(registered ? View.VISIBLE : View.GONE);
            this.myLogin.setVisibility(registered ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            String des1 = helpInfo != null ? helpInfo.getDes1() : null;
            // TextUtils.isEmpty is true for null, so a null help record or an empty QR value hides
            // the icon. bindSupportImage is still called with the record either way.
            this.myHelpIcon.setVisibility(TextUtils.isEmpty(helpInfo != null ? helpInfo.getSupportQR() : null) ? View.GONE : View.VISIBLE);
            FragmentMy2.bindSupportImage(this.myHelpIcon, helpInfo);
            TextViewBindingAdapter.setText(this.myHelpTips, des1);
            // The tips are hidden when des1 is null or empty, after the text has been set.
            this.myHelpTips.setVisibility(TextUtils.isEmpty(des1) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Each list block runs on its own bit or on a full refresh, so changing one list
            // leaves the other grids' adapters alone.
            MyActivity.bindMyFavListAdapter(this.myFavlist, favList);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            MyActivity.bindMyHisListAdapter(this.myHislist, hisList);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            MyActivity.bindMyMoreListAdapter(this.myMorelist, moreList);
        }
    }

    /** Highlights the category button of the shown panel and shows only that panel. */
    private static void showCate(Button button, View panel, boolean shown) {
        panel.setVisibility(shown ? View.VISIBLE : View.GONE);
        // getColorFromResource resolves the colour through the button's context; yellow marks the
        // selected category and white marks the others.
        button.setTextColor(getColorFromResource(button, shown ? R.color.yellow : R.color.white));
    }
}
