/*
 * Abstract binding for the profile_more_setting layout that exposes four of its views as final
 * fields. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.profile_more_setting. The non-deprecated forms pass a null component to the
 * deprecated ones. A subclass supplies the actual views through the protected constructor.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class ProfileMoreSettingBinding extends ViewDataBinding {
  public final Button btnHideAdult;

  public final Button btnVersion;

  public final FrameLayout fragmentContainer;

  public final TextView mostUseFunTxt;

  /**
   * Only stores the views. _localFieldCount tells the base class how many observable slots to
   * reserve.
   */
  protected ProfileMoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHideAdult, Button btnVersion, FrameLayout fragmentContainer, TextView mostUseFunTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHideAdult = btnHideAdult;
    this.btnVersion = btnVersion;
    this.fragmentContainer = fragmentContainer;
    this.mostUseFunTxt = mostUseFunTxt;
  }

  public static ProfileMoreSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result of getDefaultComponent is discarded, and null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ProfileMoreSettingBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ProfileMoreSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ProfileMoreSettingBinding>inflateInternal(inflater, R.layout.profile_more_setting, root, attachToRoot, component);
  }

  @Deprecated
  public static ProfileMoreSettingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ProfileMoreSettingBinding>inflateInternal(inflater, R.layout.profile_more_setting, null, false, component);
  }

  public static ProfileMoreSettingBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // The cast relies on the view having been inflated from profile_more_setting.
    return bind(view, null);
  }

  @Deprecated
  public static ProfileMoreSettingBinding bind(View view, Object component) {
    // bind resolves the binding from R.layout.profile_more_setting and casts the result to this
    // type.
    return (ProfileMoreSettingBinding)bind(component, view, R.layout.profile_more_setting);
  }
}
