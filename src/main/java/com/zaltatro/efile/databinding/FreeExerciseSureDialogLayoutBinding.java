/*
 * Gives typed access to the views of free_exercise_sure_dialog_layout and holds two bindable
 * inputs, a DialogMsg and a HelpInfo, that supply their text and visibility. Callers inflate or
 * bind through the static factories, then call setDialogMsg and setHelpInfo. Those setters are
 * abstract here; the concrete binding implements them, storing the value and scheduling a rebind.
 * The getters return the last value set, which is null before any set.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zaltatro.efile.data.live.DialogMsg;

public abstract class FreeExerciseSureDialogLayoutBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setDialogMsg and read each time the views are rebound.
   */
  @Bindable
  protected DialogMsg mDialogMsg;

  /**
   * Written by the subclass's setHelpInfo; it drives the help icon and the tips text.
   */
  @Bindable
  protected HelpInfo mHelpInfo;

  public final TextView accountTxt;

  public final RelativeLayout dialogCenter;

  public final TextClock homeStatusbarTime;

  public final TextView message;

  public final ImageView myHelpIcon;

  public final TextView myHelpTips;

  public final Button no;

  public final TextView title;

  public final TextView versionText;

  public final View viewSpilt;

  public final Button yes;

  /**
   * Eleven views arrive in alphabetical field order. Many are TextViews, and the two Buttons, no
   * and yes, share a type, so a swapped argument would compile yet wire the wrong view.
   */
  protected FreeExerciseSureDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountTxt, RelativeLayout dialogCenter,
      TextClock homeStatusbarTime, TextView message, ImageView myHelpIcon, TextView myHelpTips,
      Button no, TextView title, TextView versionText, View viewSpilt, Button yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTxt = accountTxt;
    this.dialogCenter = dialogCenter;
    this.homeStatusbarTime = homeStatusbarTime;
    this.message = message;
    this.myHelpIcon = myHelpIcon;
    this.myHelpTips = myHelpTips;
    this.no = no;
    this.title = title;
    this.versionText = versionText;
    this.viewSpilt = viewSpilt;
    this.yes = yes;
  }

  /**
   * Left abstract so the implementation can mark its dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setDialogMsg(@Nullable DialogMsg dialogMsg);

  @Nullable
  public DialogMsg getDialogMsg() {
    // Returns the field set by setDialogMsg, or null if no value has been set.
    return mDialogMsg;
  }

  public abstract void setHelpInfo(@Nullable HelpInfo helpInfo);

  @Nullable
  public HelpInfo getHelpInfo() {
    return mHelpInfo;
  }

  @NonNull
  public static FreeExerciseSureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up and discarded; a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (LayoutInflater, Object) overload, so the result has no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FreeExerciseSureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // root is the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FreeExerciseSureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreeExerciseSureDialogLayoutBinding>inflateInternal(inflater, R.layout.free_exercise_sure_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreeExerciseSureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreeExerciseSureDialogLayoutBinding>inflateInternal(inflater, R.layout.free_exercise_sure_dialog_layout, null, false, component);
  }

  public static FreeExerciseSureDialogLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FreeExerciseSureDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FreeExerciseSureDialogLayoutBinding)bind(component, view, R.layout.free_exercise_sure_dialog_layout);
  }
}
