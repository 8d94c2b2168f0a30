/*
 * Binds the fragment_my2 views to nine bound values by tracking which values changed in a bit
 * mask, mDirtyFlags, guarded by synchronized(this). Each setter except setCurrUrl stores its
 * value, sets its own bit, notifies listeners and calls requestRebind. executeBindings later takes
 * and clears the mask and updates only the views whose bits are set. Bit 0x200 stands for a full
 * refresh: invalidateAll sets it alone and every mask tested in executeBindings includes it, so
 * the first pass after construction sets every bound view. The public constructor must run
 * mapBindings first, because that call fills the array the view fields are read from.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentMy2;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.account.HelpInfo;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentMy2BindingImpl extends FragmentMy2Binding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that take no bound value to their slots 21 to 31 in the bindings
        // array. Slots 0 to 20 are found by the tags mapBindings looks for instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_cate, 21);
        sViewsWithIds.put(R.id.my_center, 22);
        sViewsWithIds.put(R.id.my_icon, 23);
        sViewsWithIds.put(R.id.my_snid_tips, 24);
        sViewsWithIds.put(R.id.home_my_line1, 25);
        sViewsWithIds.put(R.id.my_time_tips, 26);
        sViewsWithIds.put(R.id.home_my_line2, 27);
        sViewsWithIds.put(R.id.my_version_tips, 28);
        sViewsWithIds.put(R.id.my_update, 29);
        sViewsWithIds.put(R.id.home_my_line3, 30);
        sViewsWithIds.put(R.id.my_logout, 31);
    }
    /**
     * Slot 0 of the bindings array, kept here because the superclass constructor takes no argument
     * for the root.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentMy2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 32-slot array (indices 0 to 31) with views found under root, and the
        // private constructor unpacks that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentMy2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields matches onFieldChange, which reacts to nothing.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[22]
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[31]
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[20]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            );
        // Clearing the tags of the root and of the slot 1 to 20 views removes the markers
        // mapBindings located them by. The id-mapped views in slots 21 to 31 carry no such marker
        // and are left alone.
        this.ivCopy.setTag(null);
        this.ivShow.setTag(null);
        this.layoutFav.setTag(null);
        this.layoutHis.setTag(null);
        this.layoutMore.setTag(null);
        this.layoutMySupport.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myCateFav.setTag(null);
        this.myCateHis.setTag(null);
        this.myCateMore.setTag(null);
        this.myCateSupport.setTag(null);
        this.myFavlist.setTag(null);
        this.myHelpIcon.setTag(null);
        this.myHelpTips.setTag(null);
        this.myHislist.setTag(null);
        this.myLogin.setTag(null);
        this.myMorelist.setTag(null);
        this.myRenew.setTag(null);
        this.mySnid.setTag(null);
        this.myTime.setTag(null);
        this.myVersion.setTag(null);
        // Links root to this binding, so a later lookup through DataBindingUtil on the same view
        // finds this instance.
        setRootTag(root);
        // Queues the first pass with only bit 0x200 set, which runs every block in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        if (38 == variableId) {
            setCurrUrl((String) variable);
        }
        else if (53 == variableId) {
            setHelpInfo((HelpInfo) variable);
        }
        else if (127 == variableId) {
            setShowAccount((Boolean) variable);
        }
        else if (8 == variableId) {
            setCurrAccount((String) variable);
        }
        else if (54 == variableId) {
            setHisList((List) variable);
        }
        else if (129 == variableId) {
            setShowType((Integer) variable);
        }
        else if (102 == variableId) {
            setMoreList((List) variable);
        }
        else if (1 == variableId) {
            setAccountInfo((AccountSuccessInfo) variable);
        }
        else if (50 == variableId) {
            setFavList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrUrl(@Nullable String CurrUrl) {
        this.mCurrUrl = CurrUrl;
    }
    @Override
    public void setHelpInfo(@Nullable HelpInfo HelpInfo) {
        this.mHelpInfo = HelpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setShowAccount(@Nullable Boolean ShowAccount) {
        this.mShowAccount = ShowAccount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setCurrAccount(@Nullable String CurrAccount) {
        this.mCurrAccount = CurrAccount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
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
    public void setShowType(@Nullable Integer ShowType) {
        this.mShowType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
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
    public void setAccountInfo(@Nullable AccountSuccessInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFavList(@Nullable List FavList) {
        this.mFavList = FavList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpInfo helpInfo = mHelpInfo;
        Boolean showAccount = mShowAccount;
        String currAccount = mCurrAccount;
        List hisList = mHisList;
        Integer showType = mShowType;
        List moreList = mMoreList;
        AccountSuccessInfo accountInfo = mAccountInfo;
        List favList = mFavList;

        int typeMyFav = 0;
        int typeMyMore = 0;
        int typeMySupport = 0;
        int typeMyHis = 0;
        int layoutFavVisibility = 0;
        int layoutHisVisibility = 0;
        int layoutMoreVisibility = 0;
        int layoutSupportVisibility = 0;
        int cateFavColor = 0;
        int cateHisColor = 0;
        int cateMoreColor = 0;
        int cateSupportColor = 0;

        // selected category: show its list and highlight its button
        if ((dirtyFlags & 0x220L) != 0) {
                // The TYPE constants are loaded only here, yet the 0x200 block further down passes
                // them to the category listeners. That works because 0x200 is part of 0x220, so a
                // full refresh always runs this block first.
                typeMyFav = HelpInfo.TYPE_MY_FAV;
                typeMyMore = HelpInfo.TYPE_MY_MORE;
                typeMySupport = HelpInfo.TYPE_MY_SUPPORT;
                typeMyHis = HelpInfo.TYPE_MY_HIS;
                // safeUnbox turns a null showType into 0, so with no type set only a constant
                // equal to 0 could match.
                int showTypeValue = ViewDataBinding.safeUnbox(showType);
                boolean isMyHis = showTypeValue == typeMyHis;
                boolean isMyFav = showTypeValue == typeMyFav;
                boolean isMySupport = showTypeValue == typeMySupport;
                boolean isMyMore = showTypeValue == typeMyMore;
        if((dirtyFlags & 0x220L) != 0) {
            if(isMyHis) {
                    dirtyFlags |= 0xa00000L;
            }
            else {
                    dirtyFlags |= 0x500000L;
            }
        }
        if((dirtyFlags & 0x220L) != 0) {
            if(isMyFav) {
                    dirtyFlags |= 0x200008000L;
            }
            else {
                    dirtyFlags |= 0x100004000L;
            }
        }
        if((dirtyFlags & 0x220L) != 0) {
            if(isMySupport) {
                    dirtyFlags |= 0x8000800L;
            }
            else {
                    dirtyFlags |= 0x4000400L;
            }
        }
        if((dirtyFlags & 0x220L) != 0) {
            if(isMyMore) {
                    dirtyFlags |= 0x2080000000L;
            }
            else {
                    dirtyFlags |= 0x1040000000L;
            }
        }
                // Example: a showType equal to HelpInfo.TYPE_MY_HIS makes layoutHis VISIBLE with a
                // yellow myCateHis, and the other three layouts GONE with white buttons. A value
                // that matches no constant leaves all four layouts GONE.
                layoutHisVisibility = isMyHis ? View.VISIBLE : View.GONE;
                cateHisColor = isMyHis ? ViewDataBinding.getColorFromResource(this.myCateHis, R.color.yellow) : ViewDataBinding.getColorFromResource(this.myCateHis, R.color.white);
                layoutFavVisibility = isMyFav ? View.VISIBLE : View.GONE;
                cateFavColor = isMyFav ? ViewDataBinding.getColorFromResource(this.myCateFav, R.color.yellow) : ViewDataBinding.getColorFromResource(this.myCateFav, R.color.white);
                layoutSupportVisibility = isMySupport ? View.VISIBLE : View.GONE;
                cateSupportColor = isMySupport ? ViewDataBinding.getColorFromResource(this.myCateSupport, R.color.yellow) : ViewDataBinding.getColorFromResource(this.myCateSupport, R.color.white);
                cateMoreColor = isMyMore ? ViewDataBinding.getColorFromResource(this.myCateMore, R.color.yellow) : ViewDataBinding.getColorFromResource(this.myCateMore, R.color.white);
                layoutMoreVisibility = isMyMore ? View.VISIBLE : View.GONE;
        }

        String helpInfoDes1 = null;
        int helpIconVisibility = 0;
        int helpTipsVisibility = 0;
        // Runs on a help info change or a full refresh. A null helpInfo leaves both strings null.
        if ((dirtyFlags & 0x202L) != 0) {
                String helpInfoSupportQR = null;
                if (helpInfo != null) {
                    helpInfoSupportQR = helpInfo.getSupportQR();
                    helpInfoDes1 = helpInfo.getDes1();
                }
                // isTrimEmpty treats null and whitespace-only text as empty, so a description of "
                // " hides myHelpTips and a blank support QR hides myHelpIcon.
                boolean supportQREmpty = StringUtils.isTrimEmpty(helpInfoSupportQR);
                boolean des1Empty = StringUtils.isTrimEmpty(helpInfoDes1);
        if((dirtyFlags & 0x202L) != 0) {
            if(supportQREmpty) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        if((dirtyFlags & 0x202L) != 0) {
            if(des1Empty) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
                helpTipsVisibility = des1Empty ? View.GONE : View.VISIBLE;
                helpIconVisibility = supportQREmpty ? View.GONE : View.VISIBLE;
        }

        boolean showAccountValue = false;
        // Mask 0x20c is hit by showAccount (0x4), currAccount (0x8) or a full refresh, because the
        // mySnid text depends on both values.
        if ((dirtyFlags & 0x20cL) != 0) {
                showAccountValue = ViewDataBinding.safeUnbox(showAccount);
        if((dirtyFlags & 0x20cL) != 0) {
            if(showAccountValue) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        }

        String renewTimePrefix = null;
        boolean expTimeUnlimited = false;
        long accountInfoExpTime = 0L;
        int myLoginVisibility = 0;
        int myRenewVisibility = 0;
        // A null accountInfo leaves all three times at 0. With no registration time, myLogin
        // shows, myRenew hides, and the expiry is formatted from 0.
        if ((dirtyFlags & 0x280L) != 0) {
                long regTime = 0L;
                long renewTime = 0L;
                if (accountInfo != null) {
                    accountInfoExpTime = accountInfo.getExpTime();
                    regTime = accountInfo.getRegTime();
                    renewTime = accountInfo.getRenewTime();
                }
                // an expiry time of -1 means the account never expires
                expTimeUnlimited = accountInfoExpTime == -1L;
                // Any registration time above 0 counts as present and swaps the buttons: renew
                // becomes visible and login is hidden.
                boolean hasRegTime = regTime > 0L;
                String renewDate = TimeUtils.getYMDTime2(renewTime);
        if((dirtyFlags & 0x280L) != 0) {
            if(expTimeUnlimited) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
        }
        if((dirtyFlags & 0x280L) != 0) {
            if(hasRegTime) {
                    dirtyFlags |= 0xa0000L;
            }
            else {
                    dirtyFlags |= 0x50000L;
            }
        }
                myRenewVisibility = hasRegTime ? View.VISIBLE : View.GONE;
                myLoginVisibility = hasRegTime ? View.GONE : View.VISIBLE;
                // Example: a renew date text R and a limited expiry E give "R-E". With an expTime
                // of -1, the part after the dash is the R.string.deadline_unlimit text.
                renewTimePrefix = renewDate + "-";
        }
        // Bit 0x400000000 is set above only when the account block ran and expTime is not -1. So
        // the expiry date is formatted only when timeText will use it, and otherwise stays null.
        String expDate = (dirtyFlags & 0x400000000L) != 0 ? TimeUtils.getYMDTime2(accountInfoExpTime) : null;

        String snidText = null;
        if ((dirtyFlags & 0x20cL) != 0) {
                // Shows currAccount only when showAccount is true. Otherwise mySnid shows
                // R.string.xing from its own resources.
                snidText = showAccountValue ? currAccount : this.mySnid.getResources().getString(R.string.xing);
        }
        String timeText = null;
        if ((dirtyFlags & 0x280L) != 0) {
                timeText = renewTimePrefix + (expTimeUnlimited ? this.myTime.getResources().getString(R.string.deadline_unlimit) : expDate);
        }

        if ((dirtyFlags & 0x208L) != 0) {
            // Re-run with the current currAccount whenever that value changes or on a full
            // refresh.
            FragmentMy2.copyAccount(this.ivCopy, currAccount);
        }
        // Runs only on a full refresh. These calls take constants or the category types, and no
        // setter changes those, so one call per invalidateAll is enough.
        if ((dirtyFlags & 0x200L) != 0) {
            FragmentMy2.setAccountShow(this.ivShow, 0);
            FragmentMy2.setHomeMyCateListener(this.myCateFav, typeMyFav);
            FragmentMy2.setHomeMyCateListener(this.myCateHis, typeMyHis);
            FragmentMy2.setHomeMyCateListener(this.myCateMore, typeMyMore);
            FragmentMy2.setHomeMyCateListener(this.myCateSupport, typeMySupport);
            FragmentMy2.setAccountShow(this.mySnid, 0);
            DateBindingProgramUtil.versionShow(this.myVersion, false);
        }
        // Applies the values computed in the category block, which ran under the same mask.
        if ((dirtyFlags & 0x220L) != 0) {
            this.layoutFav.setVisibility(layoutFavVisibility);
            this.layoutHis.setVisibility(layoutHisVisibility);
            this.layoutMore.setVisibility(layoutMoreVisibility);
            this.layoutMySupport.setVisibility(layoutSupportVisibility);
            this.myCateFav.setTextColor(cateFavColor);
            this.myCateHis.setTextColor(cateHisColor);
            this.myCateMore.setTextColor(cateMoreColor);
            this.myCateSupport.setTextColor(cateSupportColor);
        }
        // Mask 0x300 means a favList change or a full refresh. The list is passed even when null.
        if ((dirtyFlags & 0x300L) != 0) {
            FragmentMy2.bindMyFavListAdapter(this.myFavlist, favList);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.myHelpIcon.setVisibility(helpIconVisibility);
            // Visibility is set first, then FragmentMy2.bindSupportImage receives the whole
            // helpInfo, which may be null.
            FragmentMy2.bindSupportImage(this.myHelpIcon, helpInfo);
            TextViewBindingAdapter.setText(this.myHelpTips, helpInfoDes1);
            this.myHelpTips.setVisibility(helpTipsVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            FragmentMy2.bindMyHisListAdapter(this.myHislist, hisList);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Applies the account block results. A null timeText sets empty text through
            // TextViewBindingAdapter.
            this.myLogin.setVisibility(myLoginVisibility);
            this.myRenew.setVisibility(myRenewVisibility);
            TextViewBindingAdapter.setText(this.myTime, timeText);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            FragmentMy2.bindMyMoreListAdapter(this.myMorelist, moreList);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            TextViewBindingAdapter.setText(this.mySnid, snidText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
