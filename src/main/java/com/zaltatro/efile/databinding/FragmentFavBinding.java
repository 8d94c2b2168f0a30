/*
 * Declares the binding for the fragment_fav layout: one grid view plus five @Bindable data slots
 * (mAccountInfo, mCurrUrl, mFavList, mHisList, mMoreList). A subclass fills these slots through
 * abstract setters, and callers read them back through plain getters. The static inflate overloads
 * create a binding by inflating R.layout.fragment_fav, and the bind overloads attach one to a view
 * already inflated from that layout. The shorter forms forward to the component-taking forms with
 * a null component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public abstract class FragmentFavBinding extends ViewDataBinding {
  /**
   * Supplied once by the subclass constructor and final, so it refers to the same grid for the
   * binding's whole life.
   */
  @NonNull
  public final CustomGridView_Not_UP myFavlist;

  /**
   * Protected so the subclass setters can write these slots; each getter returns whatever was last
   * stored, or null before any setter runs.
   */
  @Bindable
  protected AccountSuccessInfo mAccountInfo;

  @Bindable
  protected String mCurrUrl;

  @Bindable
  protected List mFavList;

  @Bindable
  protected List mHisList;

  @Bindable
  protected List mMoreList;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * for change callbacks.
   */
  protected FragmentFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGridView_Not_UP myFavlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFavlist = myFavlist;
  }

  /**
   * Abstract so the concrete binding decides whether storing a value also marks it dirty and
   * requests a rebind.
   */
  public abstract void setAccountInfo(@Nullable AccountSuccessInfo accountInfo);

  @Nullable
  public AccountSuccessInfo getAccountInfo() {
    return mAccountInfo;
  }

  public abstract void setCurrUrl(@Nullable String currUrl);

  @Nullable
  public String getCurrUrl() {
    return mCurrUrl;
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

  public abstract void setMoreList(@Nullable List moreList);

  @Nullable
  public List getMoreList() {
    return mMoreList;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavBinding>inflateInternal(inflater, R.layout.fragment_fav, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavBinding>inflateInternal(inflater, R.layout.fragment_fav, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_fav instead of inflating a new one.
   */
  public static FragmentFavBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFavBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavBinding)bind(component, view, R.layout.fragment_fav);
  }
}
