/*
 * Abstract binding for the settings_main_onlineshop layout, which holds a single LinearLayout
 * named agentWeb. The static helpers inflate or bind that layout through ViewDataBinding with a
 * null component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class SettingsMainOnlineshopBinding extends ViewDataBinding {
  /**
   * In SettingsMainOnlineshopBindingImpl this is slot 0, the layout's root view.
   */
  public final LinearLayout agentWeb;

  protected SettingsMainOnlineshopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout agentWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentWeb = agentWeb;
  }

  /**
   * Discards getDefaultComponent's result and forwards null as the component.
   */
  public static SettingsMainOnlineshopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SettingsMainOnlineshopBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with a null parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null);
  }

  @Deprecated
  public static SettingsMainOnlineshopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.settings_main_onlineshop and returns the binding attached
    // to it.
    return ViewDataBinding.<SettingsMainOnlineshopBinding>inflateInternal(inflater, R.layout.settings_main_onlineshop, root, attachToRoot, component);
  }

  @Deprecated
  public static SettingsMainOnlineshopBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SettingsMainOnlineshopBinding>inflateInternal(inflater, R.layout.settings_main_onlineshop, null, false, component);
  }

  public static SettingsMainOnlineshopBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // The cast in the two-argument bind assumes the view's layout is settings_main_onlineshop.
    return bind(view, null);
  }

  @Deprecated
  public static SettingsMainOnlineshopBinding bind(View view, Object component) {
    // bind resolves the binding for R.layout.settings_main_onlineshop and casts the result.
    return (SettingsMainOnlineshopBinding)bind(component, view, R.layout.settings_main_onlineshop);
  }
}
