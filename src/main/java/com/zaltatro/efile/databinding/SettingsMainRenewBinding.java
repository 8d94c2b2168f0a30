/*
 * Abstract binding for the settings_main_renew layout. It exposes nine views as final fields and
 * declares no variables. The non-deprecated inflate and bind overloads discard
 * getDefaultComponent's result and pass a null component to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.settings_main_renew.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class SettingsMainRenewBinding extends ViewDataBinding {
  public final RelativeLayout relaMyShopQr;

  public final Button settingsBtRenewCancel;

  public final Button settingsBtRenewSure;

  public final Button settingsBtnMyShop;

  public final EditText settingsEtRenew;

  public final ImageView settingsImgShopQr;

  public final TextView settingsTvRenew;

  public final TextView settingsTvRenewResult;

  public final TextView settingsTvRenewtips;

  /**
   * Only stores the views. _localFieldCount tells the base class how many observable slots to
   * reserve, and a subclass must pass the views in this order.
   */
  protected SettingsMainRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relaMyShopQr, Button settingsBtRenewCancel, Button settingsBtRenewSure,
      Button settingsBtnMyShop, EditText settingsEtRenew, ImageView settingsImgShopQr,
      TextView settingsTvRenew, TextView settingsTvRenewResult, TextView settingsTvRenewtips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relaMyShopQr = relaMyShopQr;
    this.settingsBtRenewCancel = settingsBtRenewCancel;
    this.settingsBtRenewSure = settingsBtRenewSure;
    this.settingsBtnMyShop = settingsBtnMyShop;
    this.settingsEtRenew = settingsEtRenew;
    this.settingsImgShopQr = settingsImgShopQr;
    this.settingsTvRenew = settingsTvRenew;
    this.settingsTvRenewResult = settingsTvRenewResult;
    this.settingsTvRenewtips = settingsTvRenewtips;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  public static SettingsMainRenewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SettingsMainRenewBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A null parent and attachToRoot false mean the returned root is detached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static SettingsMainRenewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.settings_main_renew and returns its binding.
    return ViewDataBinding.<SettingsMainRenewBinding>inflateInternal(inflater, R.layout.settings_main_renew, root, attachToRoot, component);
  }

  @Deprecated
  public static SettingsMainRenewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SettingsMainRenewBinding>inflateInternal(inflater, R.layout.settings_main_renew, null, false, component);
  }

  public static SettingsMainRenewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // The cast in the two-argument bind assumes the view came from settings_main_renew.
    return bind(view, null);
  }

  @Deprecated
  public static SettingsMainRenewBinding bind(View view, Object component) {
    // bind looks up the binding for R.layout.settings_main_renew and casts it to this type.
    return (SettingsMainRenewBinding)bind(component, view, R.layout.settings_main_renew);
  }
}
