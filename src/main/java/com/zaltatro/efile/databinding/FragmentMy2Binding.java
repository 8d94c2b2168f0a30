/*
 * Declares the typed handle for the fragment_my2 layout. Public final fields hold views from that
 * layout, and protected @Bindable fields hold the nine values the layout is bound to, readable
 * through plain getters. The static inflate and bind methods create an instance or attach one to
 * an existing view through ViewDataBinding. Each of them funnels into one of the two deprecated
 * overloads, and those name R.layout.fragment_my2. The setters are abstract, so storing a value
 * and scheduling a view update is left to a subclass such as FragmentMy2BindingImpl.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Views are assigned once in the constructor and never change. The bound values change only
 * through the subclass setters, so a getter returns the new value right after its setter, even
 * before the views are updated.
 */
public abstract class FragmentMy2Binding extends ViewDataBinding {
  @NonNull
  public final View homeMyLine1;

  @NonNull
  public final View homeMyLine2;

  @NonNull
  public final View homeMyLine3;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView ivShow;

  @NonNull
  public final RelativeLayout layoutCate;

  @NonNull
  public final LinearLayout layoutFav;

  @NonNull
  public final LinearLayout layoutHis;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RelativeLayout layoutMySupport;

  @NonNull
  public final Button myCateFav;

  @NonNull
  public final Button myCateHis;

  @NonNull
  public final Button myCateMore;

  @NonNull
  public final Button myCateSupport;

  @NonNull
  public final View myCenter;

  /**
   * Grid for the favourites list. The impl hands it mFavList through
   * FragmentMy2.bindMyFavListAdapter when the list changes or on a full refresh.
   */
  @NonNull
  public final CustomGridView_Not_UP myFavlist;

  @NonNull
  public final ImageView myHelpIcon;

  @NonNull
  public final TextView myHelpTips;

  @NonNull
  public final CustomGridView_Not_UP myHislist;

  @NonNull
  public final ImageView myIcon;

  @NonNull
  public final Button myLogin;

  @NonNull
  public final Button myLogout;

  @NonNull
  public final CustomGridView_Not_UP myMorelist;

  @NonNull
  public final Button myRenew;

  @NonNull
  public final TextView mySnid;

  @NonNull
  public final TextView mySnidTips;

  @NonNull
  public final TextView myTime;

  @NonNull
  public final TextView myTimeTips;

  @NonNull
  public final Button myUpdate;

  @NonNull
  public final TextView myVersion;

  @NonNull
  public final TextView myVersionTips;

  /**
   * Source of the expiry, registration and renew times that the impl turns into the myTime text
   * and the login and renew button visibility. A null value is handled as if all three times were
   * 0.
   */
  @Bindable
  protected AccountSuccessInfo mAccountInfo;

  @Bindable
  protected String mCurrAccount;

  @Bindable
  protected String mCurrUrl;

  /**
   * Raw List with no element type, so items reach the grid binders unchecked; the same holds for
   * mHisList and mMoreList.
   */
  @Bindable
  protected List mFavList;

  @Bindable
  protected HelpInfo mHelpInfo;

  @Bindable
  protected List mHisList;

  @Bindable
  protected List mMoreList;

  /**
   * A null Boolean unboxes to false, which makes mySnid show the R.string.xing text instead of
   * mCurrAccount.
   */
  @Bindable
  protected Boolean mShowAccount;

  /**
   * Compared in the impl against the HelpInfo TYPE_MY_* constants to pick the visible section;
   * null unboxes to 0.
   */
  @Bindable
  protected Integer mShowType;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the impl passes 0.
   * Each view argument is stored as given, in the order the impl reads them from its bindings
   * array.
   */
  protected FragmentMy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View homeMyLine1, View homeMyLine2, View homeMyLine3, ImageView ivCopy, TextView ivShow,
      RelativeLayout layoutCate, LinearLayout layoutFav, LinearLayout layoutHis,
      LinearLayout layoutMore, RelativeLayout layoutMySupport, Button myCateFav, Button myCateHis,
      Button myCateMore, Button myCateSupport, View myCenter, CustomGridView_Not_UP myFavlist,
      ImageView myHelpIcon, TextView myHelpTips, CustomGridView_Not_UP myHislist, ImageView myIcon,
      Button myLogin, Button myLogout, CustomGridView_Not_UP myMorelist, Button myRenew,
      TextView mySnid, TextView mySnidTips, TextView myTime, TextView myTimeTips, Button myUpdate,
      TextView myVersion, TextView myVersionTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMyLine1 = homeMyLine1;
    this.homeMyLine2 = homeMyLine2;
    this.homeMyLine3 = homeMyLine3;
    this.ivCopy = ivCopy;
    this.ivShow = ivShow;
    this.layoutCate = layoutCate;
    this.layoutFav = layoutFav;
    this.layoutHis = layoutHis;
    this.layoutMore = layoutMore;
    this.layoutMySupport = layoutMySupport;
    this.myCateFav = myCateFav;
    this.myCateHis = myCateHis;
    this.myCateMore = myCateMore;
    this.myCateSupport = myCateSupport;
    this.myCenter = myCenter;
    this.myFavlist = myFavlist;
    this.myHelpIcon = myHelpIcon;
    this.myHelpTips = myHelpTips;
    this.myHislist = myHislist;
    this.myIcon = myIcon;
    this.myLogin = myLogin;
    this.myLogout = myLogout;
    this.myMorelist = myMorelist;
    this.myRenew = myRenew;
    this.mySnid = mySnid;
    this.mySnidTips = mySnidTips;
    this.myTime = myTime;
    this.myTimeTips = myTimeTips;
    this.myUpdate = myUpdate;
    this.myVersion = myVersion;
    this.myVersionTips = myVersionTips;
  }

  /**
   * Reaches inflateInternal with a null parent and attachToRoot false, so the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root. Otherwise root only supplies layout
   * params, as with LayoutInflater.
   */
  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMy2Binding>inflateInternal(inflater, R.layout.fragment_my2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMy2Binding>inflateInternal(inflater, R.layout.fragment_my2, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_my2, because the result of the library bind
   * is cast to this type.
   */
  public static FragmentMy2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMy2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMy2Binding)bind(component, view, R.layout.fragment_my2);
  }

  /**
   * These getters return the last value passed to the matching setter, or null before any was set.
   */
  @Nullable
  public AccountSuccessInfo getAccountInfo() {
    return mAccountInfo;
  }

  @Nullable
  public String getCurrAccount() {
    return mCurrAccount;
  }

  @Nullable
  public String getCurrUrl() {
    return mCurrUrl;
  }

  @Nullable
  public List getFavList() {
    return mFavList;
  }

  @Nullable
  public HelpInfo getHelpInfo() {
    return mHelpInfo;
  }

  @Nullable
  public List getHisList() {
    return mHisList;
  }

  @Nullable
  public List getMoreList() {
    return mMoreList;
  }

  @Nullable
  public Boolean getShowAccount() {
    return mShowAccount;
  }

  @Nullable
  public Integer getShowType() {
    return mShowType;
  }

  /**
   * In the impl, every setter except setCurrUrl also sets a dirty bit, notifies listeners and
   * requests a rebind.
   */
  public abstract void setAccountInfo(@Nullable AccountSuccessInfo accountInfo);

  public abstract void setCurrAccount(@Nullable String currAccount);

  public abstract void setCurrUrl(@Nullable String currUrl);

  public abstract void setFavList(@Nullable List favList);

  public abstract void setHelpInfo(@Nullable HelpInfo helpInfo);

  public abstract void setHisList(@Nullable List hisList);

  public abstract void setMoreList(@Nullable List moreList);

  public abstract void setShowAccount(@Nullable Boolean showAccount);

  public abstract void setShowType(@Nullable Integer showType);
}
