/*
 * Declares the binding for jointv_premium_menu_layout: two ImageViews and two nullable Boolean
 * flags, mIsFav and mIsLock. A subclass implements the setters. The getters return whatever was
 * last set, and null before any set. The static inflate and bind methods produce the binding for
 * this layout.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class JointvPremiumMenuLayoutBinding extends ViewDataBinding {
  public final ImageView menuFav;

  public final ImageView menuLock;

  @Bindable
  protected Boolean mIsFav;

  @Bindable
  protected Boolean mIsLock;

  protected JointvPremiumMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuFav,
      ImageView menuLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuFav = menuFav;
    this.menuLock = menuLock;
  }

  public abstract void setIsFav(@Nullable Boolean isFav);

  @Nullable
  public Boolean getIsFav() {
    return mIsFav;
  }

  public abstract void setIsLock(@Nullable Boolean isLock);

  @Nullable
  public Boolean getIsLock() {
    return mIsLock;
  }

  @NonNull
  public static JointvPremiumMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Returns the binding for the newly inflated layout, which is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<JointvPremiumMenuLayoutBinding>inflateInternal(inflater, R.layout.jointv_premium_menu_layout, root, attachToRoot, null);
  }

  @NonNull
  public static JointvPremiumMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JointvPremiumMenuLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Expects a view already inflated from this layout; the cast assumes it matches.
    return (JointvPremiumMenuLayoutBinding) bind(null, view, R.layout.jointv_premium_menu_layout);
  }
}
