/*
 * Declares the apps fragment's grid view field and its bindable app list, with static factories
 * that inflate R.layout.fragment_apps or bind an existing view and return the concrete subclass.
 * The short factories discard the default component and delegate with a null one. setAppslist is
 * left to the subclass, which decides how the list reaches the grid.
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
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public abstract class FragmentAppsBinding extends ViewDataBinding {
  @NonNull
  public final CustomGridView_Not_UP gvApps;

  /**
   * A raw List with no element type; the value is passed on as it is, and getAppslist returns the
   * last one set, possibly null.
   */
  @Bindable
  protected List mAppslist;

  protected FragmentAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGridView_Not_UP gvApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvApps = gvApps;
  }

  public abstract void setAppslist(@Nullable List appslist);

  @Nullable
  public List getAppslist() {
    return mAppslist;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of getDefaultComponent is dropped, and delegation continues with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, null, false, component);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Nullable
  @Deprecated
  public static FragmentAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind with this layout id to the declared subclass.
    return (FragmentAppsBinding)bind(component, view, R.layout.fragment_apps);
  }
}
