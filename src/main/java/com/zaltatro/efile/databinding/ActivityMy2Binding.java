/*
 * Typed holder for the account page. It exposes eighteen views as final fields and eight bindable
 * values: the account id and record, which panel is shown, help data, three item lists and whether
 * the id is visible. The subclass implements each setter, which stores the value and schedules a
 * rebind. The getters return the last stored value, or null before a setter runs. Callers obtain
 * an instance through inflate or bind, which tie it to one layout.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.account.HelpInfo;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public abstract class ActivityMy2Binding extends ViewDataBinding {
  /**
   * The subclass attaches a copy action for the current account id here.
   */
  public final ImageView ivCopy;

  public final LinearLayout layoutMySupport;

  /**
   * The four category buttons switch panels. The subclass gives each one a listener carrying its
   * panel type and colours the selected one yellow.
   */
  public final Button myCateFav;

  public final Button myCateHis;

  public final Button myCateMore;

  public final Button myCateSupport;

  public final TextView myEmail;

  /**
   * Each of the three grids gets its adapter from the matching list value, through MyActivity's
   * bind methods in the subclass.
   */
  public final CustomGridView_Not_UP myFavlist;

  public final ImageView myHelpIcon;

  public final TextView myHelpTips;

  public final CustomGridView_Not_UP myHislist;

  /**
   * The subclass shows either this button or myRenew, never both: login appears unless the account
   * record has a registration time above 0.
   */
  public final Button myLogin;

  public final CustomGridView_Not_UP myMorelist;

  public final TextView myPhone;

  public final Button myRenew;

  public final TextView mySnid;

  /**
   * Shows the renew time and the expiry time joined by a dash, or the unlimited text in place of
   * the expiry.
   */
  public final TextView myTime;

  public final TextView myWeb;

  /**
   * Feeds the id text and the web, phone, email and copy views in the subclass.
   */
  @Bindable
  protected String mCurrAccount;

  /**
   * Compared with the HelpInfo panel type constants; the subclass treats null as 0.
   */
  @Bindable
  protected Integer mShowType;

  @Bindable
  protected HelpInfo mHelpInfo;

  @Bindable
  protected AccountSuccessInfo mAccountInfo;

  /**
   * These lists are raw, so their element type is not checked here and they are passed as given to
   * the list bind methods.
   */
  @Bindable
  protected List mHisList;

  @Bindable
  protected List mFavList;

  @Bindable
  protected List mMoreList;

  /**
   * When this is false or null, the id text shows a fixed string resource instead of the account
   * id.
   */
  @Bindable
  protected Boolean mShowAccount;

  /**
   * Takes views in field order; the subclass picks each one from its slot in the located-view
   * array.
   */
  protected ActivityMy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCopy,
      LinearLayout layoutMySupport,
      Button myCateFav,
      Button myCateHis,
      Button myCateMore,
      Button myCateSupport,
      TextView myEmail,
      CustomGridView_Not_UP myFavlist,
      ImageView myHelpIcon,
      TextView myHelpTips,
      CustomGridView_Not_UP myHislist,
      Button myLogin,
      CustomGridView_Not_UP myMorelist,
      TextView myPhone,
      Button myRenew,
      TextView mySnid,
      TextView myTime,
      TextView myWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.layoutMySupport = layoutMySupport;
    this.myCateFav = myCateFav;
    this.myCateHis = myCateHis;
    this.myCateMore = myCateMore;
    this.myCateSupport = myCateSupport;
    this.myEmail = myEmail;
    this.myFavlist = myFavlist;
    this.myHelpIcon = myHelpIcon;
    this.myHelpTips = myHelpTips;
    this.myHislist = myHislist;
    this.myLogin = myLogin;
    this.myMorelist = myMorelist;
    this.myPhone = myPhone;
    this.myRenew = myRenew;
    this.mySnid = mySnid;
    this.myTime = myTime;
    this.myWeb = myWeb;
  }

  public abstract void setCurrAccount(@Nullable String currAccount);

  @Nullable
  public String getCurrAccount() {
    return mCurrAccount;
  }

  public abstract void setShowType(@Nullable Integer showType);

  @Nullable
  public Integer getShowType() {
    return mShowType;
  }

  public abstract void setHelpInfo(@Nullable HelpInfo helpInfo);

  @Nullable
  public HelpInfo getHelpInfo() {
    return mHelpInfo;
  }

  public abstract void setAccountInfo(@Nullable AccountSuccessInfo accountInfo);

  @Nullable
  public AccountSuccessInfo getAccountInfo() {
    return mAccountInfo;
  }

  /**
   * All three list setters mark only their own list dirty, so setting one list leaves the other
   * grids unchanged.
   */
  public abstract void setHisList(@Nullable List hisList);

  @Nullable
  public List getHisList() {
    return mHisList;
  }

  public abstract void setFavList(@Nullable List favList);

  @Nullable
  public List getFavList() {
    return mFavList;
  }

  public abstract void setMoreList(@Nullable List moreList);

  @Nullable
  public List getMoreList() {
    return mMoreList;
  }

  public abstract void setShowAccount(@Nullable Boolean showAccount);

  @Nullable
  public Boolean getShowAccount() {
    return mShowAccount;
  }

  @NonNull
  public static ActivityMy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityMy2Binding>inflateInternal(inflater, R.layout.activity_my2, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMy2Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Expects a view inflated from the account layout; the cast assumes the base returns that
    // layout's binding.
    return (ActivityMy2Binding) bind(null, view, R.layout.activity_my2);
  }
}
