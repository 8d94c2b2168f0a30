/*
 * Defines the typed view holder for the renew layout. It exposes six views as final fields and two
 * bindable values, an account record and a flag. The setters for those values are left abstract,
 * and ActivityMainRenewBindingImpl implements them by storing the value and scheduling a rebind.
 * Callers get an instance from inflate or bind, set the values, and read them back through the
 * getters, which return the last stored value and null before any setter runs.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

public abstract class ActivityMainRenewBinding extends ViewDataBinding {
  public final Button settingsBtRenewCancel;

  public final Button settingsBtRenewSure;

  public final Button settingsBtnMyShop;

  public final EditText settingsEtRenew;

  public final TextView settingsTvRenewResult;

  public final TextView tvAccount;

  @Bindable
  protected AccountSuccessInfo mAccountInfo;

  @Bindable
  protected Boolean mIsShowQrWeb;

  /**
   * Receives views already located in the inflated tree and assigns each to its field.
   * _localFieldCount goes straight to the base class as the number of observable fields it tracks;
   * the subclass passes 0.
   */
  protected ActivityMainRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button settingsBtRenewCancel,
      Button settingsBtRenewSure,
      Button settingsBtnMyShop,
      EditText settingsEtRenew,
      TextView settingsTvRenewResult,
      TextView tvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsBtRenewCancel = settingsBtRenewCancel;
    this.settingsBtRenewSure = settingsBtRenewSure;
    this.settingsBtnMyShop = settingsBtnMyShop;
    this.settingsEtRenew = settingsEtRenew;
    this.settingsTvRenewResult = settingsTvRenewResult;
    this.tvAccount = tvAccount;
  }

  /**
   * The implementation stores the value and marks it dirty, so the next binding pass redraws the
   * account text; null is accepted and passed on to that text binding.
   */
  public abstract void setAccountInfo(@Nullable AccountSuccessInfo accountInfo);

  @Nullable
  public AccountSuccessInfo getAccountInfo() {
    return mAccountInfo;
  }

  /**
   * A null value is stored as given; the implementation treats it as false and hides the shop
   * button.
   */
  public abstract void setIsShowQrWeb(@Nullable Boolean isShowQrWeb);

  @Nullable
  public Boolean getIsShowQrWeb() {
    return mIsShowQrWeb;
  }

  @NonNull
  public static ActivityMainRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityMainRenewBinding>inflateInternal(inflater, R.layout.activity_main_renew, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMainRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the returned root has no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRenewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from the renew layout; the cast relies on the base method
    // returning the binding class for that layout id.
    return (ActivityMainRenewBinding) bind(null, view, R.layout.activity_main_renew);
  }
}
