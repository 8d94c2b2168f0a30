/*
 * Declares the binding for the fragment_my layout: fifteen view references fixed at construction
 * and five data variables (currUrl, the more, favourite and history lists, and an
 * AccountSuccessInfo). Getters return the protected fields, and a subclass must implement the
 * abstract setters that write them and refresh the views. The static inflate and bind methods
 * without a component pass null to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_my and return the result cast to
 * this type.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

/**
 * Subclasses receive every view already cast and must implement all five setters. Each getter
 * returns only what its setter last stored, which is null until that setter runs.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final Button myBindemail;

  @NonNull
  public final HListView myFavlist;

  @NonNull
  public final HListView myHislist;

  @NonNull
  public final ImageView myIcon;

  @NonNull
  public final RelativeLayout myLeft;

  @NonNull
  public final Button myLogout;

  @NonNull
  public final Button myModifyemail;

  @NonNull
  public final HListView myMorelist;

  @NonNull
  public final Button myRenew;

  @NonNull
  public final TextView mySnid;

  @NonNull
  public final TextView myTime;

  @NonNull
  public final TextView myTitle;

  @NonNull
  public final TextView myTvFav;

  @NonNull
  public final TextView myTvHis;

  @NonNull
  public final TextView myTvMore;

  /**
   * These variable fields are written by the subclass setters and read back by the getters below.
   * The lists are raw List types, so element types are not checked here.
   */
  protected String mCurrUrl;

  protected List mMoreList;

  protected AccountSuccessInfo mAccountInfo;

  protected List mFavList;

  protected List mHisList;

  /**
   * The views arrive in alphabetical field order, and a subclass must pass them in exactly this
   * order. Four are Button, six are TextView and three are HListView, so swapping two of the same
   * type would still compile.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button myBindemail, HListView myFavlist, HListView myHislist, ImageView myIcon,
      RelativeLayout myLeft, Button myLogout, Button myModifyemail, HListView myMorelist,
      Button myRenew, TextView mySnid, TextView myTime, TextView myTitle, TextView myTvFav,
      TextView myTvHis, TextView myTvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myBindemail = myBindemail;
    this.myFavlist = myFavlist;
    this.myHislist = myHislist;
    this.myIcon = myIcon;
    this.myLeft = myLeft;
    this.myLogout = myLogout;
    this.myModifyemail = myModifyemail;
    this.myMorelist = myMorelist;
    this.myRenew = myRenew;
    this.mySnid = mySnid;
    this.myTime = myTime;
    this.myTitle = myTitle;
    this.myTvFav = myTvFav;
    this.myTvHis = myTvHis;
    this.myTvMore = myTvMore;
  }

  public abstract void setCurrUrl(@Nullable String currUrl);

  @Nullable
  public String getCurrUrl() {
    return mCurrUrl;
  }

  public abstract void setMoreList(@Nullable List moreList);

  @Nullable
  public List getMoreList() {
    return mMoreList;
  }

  public abstract void setAccountInfo(@Nullable AccountSuccessInfo accountInfo);

  @Nullable
  public AccountSuccessInfo getAccountInfo() {
    return mAccountInfo;
  }

  public abstract void setFavList(@Nullable List favList);

  @Nullable
  public List getFavList() {
    return mFavList;
  }

  public abstract void setHisList(@Nullable List hisList);

  @Nullable
  public List getHisList() {
    return mHisList;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component. When attachToRoot is true,
    // the inflated layout is added to root.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // inflate(inflater, null) resolves to the two-argument overload taking an Object component, so
    // the layout is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated fragment_my view by delegating with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
