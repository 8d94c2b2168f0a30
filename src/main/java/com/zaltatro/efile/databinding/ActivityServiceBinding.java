/*
 * Typed view holder for the activity_service layout, with one image view and one bindable url
 * string. The static inflate and bind entry points pass the layout id to ViewDataBinding and cast
 * the result to this type. The Impl subclass provides the setter and the view updates.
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

public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrcodeIvAndroid;

  /**
   * Null until setCurrUrl runs; the getter returns whatever was stored last.
   */
  @Bindable
  protected String mCurrUrl;

  /**
   * Only the image view is public here; the Impl subclass keeps the layout root.
   */
  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrcodeIvAndroid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrcodeIvAndroid = qrcodeIvAndroid;
  }

  public abstract void setCurrUrl(@Nullable String currUrl);

  @Nullable
  public String getCurrUrl() {
    return mCurrUrl;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The default component is read and discarded before the null-component overload does the
    // work.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the tree with no parent and does not attach it.
    return (ActivityServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_service, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root gives layout params, and when attachToRoot is true it also receives the tree.
    return (ActivityServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityServiceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // For a view already inflated from activity_service; the result is cast to this type.
    return (ActivityServiceBinding)bind(bindingComponent, view, R.layout.activity_service);
  }
}
