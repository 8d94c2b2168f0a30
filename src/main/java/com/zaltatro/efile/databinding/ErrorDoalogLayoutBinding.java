/*
 * Declares the typed views and the bindable HelpInfo for the error dialog layout, and static
 * factories that inflate R.layout.error_doalog_layout or bind an existing view to it. The
 * non-deprecated factories fetch the default binding component, discard it, and delegate with a
 * null component. The concrete subclass implements setHelpInfo and decides which views react to
 * it.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.HelpInfo;

public abstract class ErrorDoalogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTxt;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextClock homeStatusbarTime;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layoutDialogCenter;

  @NonNull
  public final ImageView myHelpIcon;

  @NonNull
  public final TextView myHelpTips;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView versionText;

  /**
   * Stored by setHelpInfo and read back by getHelpInfo and during binding; it may be null.
   */
  @Bindable
  protected HelpInfo mHelpInfo;

  /**
   * Views arrive in a fixed order that the subclass derives from its bindings array; swapping two
   * arguments of the same type would compile but bind the wrong view.
   */
  protected ErrorDoalogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountTxt, TextView contentTxt, TextClock homeStatusbarTime, ImageView ivIcon,
      RelativeLayout layoutDialogCenter, ImageView myHelpIcon, TextView myHelpTips,
      TextView titleTxt, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTxt = accountTxt;
    this.contentTxt = contentTxt;
    this.homeStatusbarTime = homeStatusbarTime;
    this.ivIcon = ivIcon;
    this.layoutDialogCenter = layoutDialogCenter;
    this.myHelpIcon = myHelpIcon;
    this.myHelpTips = myHelpTips;
    this.titleTxt = titleTxt;
    this.versionText = versionText;
  }

  public abstract void setHelpInfo(@Nullable HelpInfo helpInfo);

  @Nullable
  public HelpInfo getHelpInfo() {
    return mHelpInfo;
  }

  @NonNull
  public static ErrorDoalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of getDefaultComponent is not used; the call only precedes the delegation with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ErrorDoalogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ErrorDoalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ErrorDoalogLayoutBinding>inflateInternal(inflater, R.layout.error_doalog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ErrorDoalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ErrorDoalogLayoutBinding>inflateInternal(inflater, R.layout.error_doalog_layout, null, false, component);
  }

  @NonNull
  public static ErrorDoalogLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Nullable
  @Deprecated
  public static ErrorDoalogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to the declared subclass.
    return (ErrorDoalogLayoutBinding)bind(component, view, R.layout.error_doalog_layout);
  }
}
