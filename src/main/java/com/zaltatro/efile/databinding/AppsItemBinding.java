/*
 * Typed view holder for the apps_item layout, holding a container, a background image view, a name
 * label and one bindable application entry. The constructor stores the three views. The static
 * inflate and bind overloads pass apps_item to ViewDataBinding and cast the result, and those
 * without a component pass null. The setter for the entry is abstract, so a subclass decides how
 * it reaches the views.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.apps.ApplicationInfo;

public abstract class AppsItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appsItem;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final TextView itemName;

  /**
   * Null until setMyAppsItem runs, which is what the getter then returns.
   */
  @Bindable
  protected ApplicationInfo mMyAppsItem;

  /**
   * The views come in already located; the base class uses _localFieldCount to size its
   * observed-object slots.
   */
  protected AppsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appsItem, ImageView itemBg, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsItem = appsItem;
    this.itemBg = itemBg;
    this.itemName = itemName;
  }

  public abstract void setMyAppsItem(@Nullable ApplicationInfo myAppsItem);

  @Nullable
  public ApplicationInfo getMyAppsItem() {
    return mMyAppsItem;
  }

  @NonNull
  public static AppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Fetches the default component without using it, then delegates with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the item view is created detached, for example for a list adapter to
    // place later.
    return (AppsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.apps_item, null, false, bindingComponent);
  }

  @NonNull
  public static AppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root is used only for layout params and the tree is not added to
    // it.
    return (AppsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.apps_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AppsItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AppsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // For a view already inflated from apps_item; the cast assumes the library returns this
    // layout's binding type.
    return (AppsItemBinding)bind(bindingComponent, view, R.layout.apps_item);
  }
}
