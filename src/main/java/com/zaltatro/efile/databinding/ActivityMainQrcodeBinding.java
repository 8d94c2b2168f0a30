/*
 * Exposes the QR code image and a tip label from activity_main_qrcode, and holds one bindable URL
 * string that a concrete subclass turns into the displayed image. Instances come from inflate or
 * bind, both keyed to this layout's id. getCurrUrl returns the last value set, or null before
 * that.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class ActivityMainQrcodeBinding extends ViewDataBinding {
  public final ImageView qrcodeIv;

  public final TextView qrcodeRightTvTip2;

  @Bindable
  protected String mCurrUrl;

  /**
   * The two views arrive already cast from the mapped hierarchy, and _localFieldCount is forwarded
   * to the ViewDataBinding base.
   */
  protected ActivityMainQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrcodeIv,
      TextView qrcodeRightTvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrcodeIv = qrcodeIv;
    this.qrcodeRightTvTip2 = qrcodeRightTvTip2;
  }

  public abstract void setCurrUrl(@Nullable String currUrl);

  @Nullable
  public String getCurrUrl() {
    return mCurrUrl;
  }

  /**
   * Inflates with a null binding component; root gives layout parameters and, if attachToRoot is
   * true, becomes the parent.
   */
  @NonNull
  public static ActivityMainQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityMainQrcodeBinding>inflateInternal(inflater, R.layout.activity_main_qrcode, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching the view.
   */
  @NonNull
  public static ActivityMainQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an already inflated view; the cast assumes it came from activity_main_qrcode.
   */
  @NonNull
  public static ActivityMainQrcodeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ActivityMainQrcodeBinding) bind(null, view, R.layout.activity_main_qrcode);
  }
}
