/*
 * Exposes every view of activity_login_main as a public final field: the activation code field,
 * the email login, registration and retrieval inputs, the action buttons, four section layouts and
 * three text labels. It also holds seven bindable values: a view-type number, an email name and
 * password, a version string and three visibility flags. A concrete subclass implements the
 * abstract setters and decides which views react to each value. The getters only return the last
 * stored value, or null before any setter call. inflate and bind obtain instances through
 * ViewDataBinding using the activity_login_main layout id.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class ActivityLoginMainBinding extends ViewDataBinding {
  public final EditText activeCodeEidt;

  public final Button btEmailVercode;

  public final Button btMailRetrieveVercode;

  public final Button btnActivate;

  public final Button btnMyShop;

  public final Button btnQrcode;

  public final EditText etEmailName;

  public final EditText etEmailPwd;

  public final EditText etEmailRecommed;

  public final EditText etEmailVercode;

  public final EditText etMailLoginName;

  public final EditText etMailLoginPwd;

  public final EditText etMailRetrieveName;

  public final EditText etMailRetrievePwd;

  public final EditText etMailRetrieveVercode;

  public final Button ivRegActive;

  public final Button ivRegEmail;

  public final LinearLayout layoutLoginCode;

  public final LinearLayout layoutLoginEmail;

  public final LinearLayout layoutRegisterEmail;

  public final LinearLayout layoutRetrieveEmail;

  public final TextView tvEmailPwd;

  public final TextView tvEmailRecommed;

  public final TextView tvVersion;

  /**
   * In the subclass, the view type selects which section layout is shown: 1 shows layoutLoginCode,
   * 2 layoutLoginEmail, 3 layoutRegisterEmail and 4 layoutRetrieveEmail. A null value is unboxed
   * to 0, which hides all four.
   */
  @Bindable
  protected Integer mCurrLoginViewType;

  /**
   * The email name and password are pushed into the two login fields in one direction only; text
   * the user types is not copied back into these fields.
   */
  @Bindable
  protected String mCurrLoginEmailName;

  @Bindable
  protected String mCurrLoginEmailPwd;

  @Bindable
  protected String mCurrVersion;

  /**
   * The three flags control whether ivRegEmail, btnMyShop and btnQrcode are visible; null is
   * treated as false, which hides the button.
   */
  @Bindable
  protected Boolean mIsShowEmail;

  @Bindable
  protected Boolean mIsShowQrWeb;

  @Bindable
  protected Boolean mIsShowQrbt;

  /**
   * Every view arrives already resolved and cast. The parameter order is fixed, so it must line up
   * with the argument order in the subclass's super call.
   */
  protected ActivityLoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText activeCodeEidt,
      Button btEmailVercode,
      Button btMailRetrieveVercode,
      Button btnActivate,
      Button btnMyShop,
      Button btnQrcode,
      EditText etEmailName,
      EditText etEmailPwd,
      EditText etEmailRecommed,
      EditText etEmailVercode,
      EditText etMailLoginName,
      EditText etMailLoginPwd,
      EditText etMailRetrieveName,
      EditText etMailRetrievePwd,
      EditText etMailRetrieveVercode,
      Button ivRegActive,
      Button ivRegEmail,
      LinearLayout layoutLoginCode,
      LinearLayout layoutLoginEmail,
      LinearLayout layoutRegisterEmail,
      LinearLayout layoutRetrieveEmail,
      TextView tvEmailPwd,
      TextView tvEmailRecommed,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeCodeEidt = activeCodeEidt;
    this.btEmailVercode = btEmailVercode;
    this.btMailRetrieveVercode = btMailRetrieveVercode;
    this.btnActivate = btnActivate;
    this.btnMyShop = btnMyShop;
    this.btnQrcode = btnQrcode;
    this.etEmailName = etEmailName;
    this.etEmailPwd = etEmailPwd;
    this.etEmailRecommed = etEmailRecommed;
    this.etEmailVercode = etEmailVercode;
    this.etMailLoginName = etMailLoginName;
    this.etMailLoginPwd = etMailLoginPwd;
    this.etMailRetrieveName = etMailRetrieveName;
    this.etMailRetrievePwd = etMailRetrievePwd;
    this.etMailRetrieveVercode = etMailRetrieveVercode;
    this.ivRegActive = ivRegActive;
    this.ivRegEmail = ivRegEmail;
    this.layoutLoginCode = layoutLoginCode;
    this.layoutLoginEmail = layoutLoginEmail;
    this.layoutRegisterEmail = layoutRegisterEmail;
    this.layoutRetrieveEmail = layoutRetrieveEmail;
    this.tvEmailPwd = tvEmailPwd;
    this.tvEmailRecommed = tvEmailRecommed;
    this.tvVersion = tvVersion;
  }

  public abstract void setCurrLoginViewType(@Nullable Integer currLoginViewType);

  @Nullable
  public Integer getCurrLoginViewType() {
    return mCurrLoginViewType;
  }

  public abstract void setCurrLoginEmailName(@Nullable String currLoginEmailName);

  @Nullable
  public String getCurrLoginEmailName() {
    return mCurrLoginEmailName;
  }

  public abstract void setCurrLoginEmailPwd(@Nullable String currLoginEmailPwd);

  @Nullable
  public String getCurrLoginEmailPwd() {
    return mCurrLoginEmailPwd;
  }

  public abstract void setCurrVersion(@Nullable String currVersion);

  @Nullable
  public String getCurrVersion() {
    return mCurrVersion;
  }

  public abstract void setIsShowEmail(@Nullable Boolean isShowEmail);

  @Nullable
  public Boolean getIsShowEmail() {
    return mIsShowEmail;
  }

  public abstract void setIsShowQrWeb(@Nullable Boolean isShowQrWeb);

  @Nullable
  public Boolean getIsShowQrWeb() {
    return mIsShowQrWeb;
  }

  public abstract void setIsShowQrbt(@Nullable Boolean isShowQrbt);

  @Nullable
  public Boolean getIsShowQrbt() {
    return mIsShowQrbt;
  }

  /**
   * Inflates activity_login_main with a null binding component; root is used for layout parameters
   * and, if attachToRoot is true, as the parent.
   */
  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is discarded, and null is passed to inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityLoginMainBinding>inflateInternal(inflater, R.layout.activity_login_main, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching the new view.
   */
  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes it was inflated from
   * activity_login_main.
   */
  @NonNull
  public static ActivityLoginMainBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ActivityLoginMainBinding) bind(null, view, R.layout.activity_login_main);
  }
}
