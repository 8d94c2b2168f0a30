/*
 * Declares the typed view fields and the bindable UpdateInfo for the update dialog layout, plus
 * static factories that inflate that layout or bind an already inflated view and return the
 * concrete binding. The two-argument and one-argument factories each call
 * DataBindingUtil.getDefaultComponent, ignore the result, and then delegate to the deprecated
 * overloads with a null component. Those overloads pass R.layout.dialog_update to inflateInternal
 * or bind. Subclasses supply setUpdateInfo, and getUpdateInfo returns whatever the last call
 * stored.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.update.UpdateInfo;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout updateButton;

  @NonNull
  public final Button updateButtonSkip;

  @NonNull
  public final Button updateButtonTrue;

  @NonNull
  public final RelativeLayout updateMessage;

  @NonNull
  public final TextView updateMessageTv;

  @NonNull
  public final RelativeLayout updateProgress;

  @NonNull
  public final ProgressBar updateProgressPb;

  @NonNull
  public final TextView updateProgressTv;

  @NonNull
  public final RelativeLayout updateTitle;

  @NonNull
  public final ImageView updateTitleIv;

  @NonNull
  public final TextView updateTitleTv;

  @Bindable
  protected UpdateInfo mUpdateInfo;

  /**
   * Takes the number of observable slots and every view, in the order the subclass extracts them
   * from its bindings array; each field is final and assigned once here.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout updateButton, Button updateButtonSkip, Button updateButtonTrue,
      RelativeLayout updateMessage, TextView updateMessageTv, RelativeLayout updateProgress,
      ProgressBar updateProgressPb, TextView updateProgressTv, RelativeLayout updateTitle,
      ImageView updateTitleIv, TextView updateTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateButton = updateButton;
    this.updateButtonSkip = updateButtonSkip;
    this.updateButtonTrue = updateButtonTrue;
    this.updateMessage = updateMessage;
    this.updateMessageTv = updateMessageTv;
    this.updateProgress = updateProgress;
    this.updateProgressPb = updateProgressPb;
    this.updateProgressTv = updateProgressTv;
    this.updateTitle = updateTitle;
    this.updateTitleIv = updateTitleIv;
    this.updateTitleTv = updateTitleTv;
  }

  public abstract void setUpdateInfo(@Nullable UpdateInfo updateInfo);

  @Nullable
  public UpdateInfo getUpdateInfo() {
    return mUpdateInfo;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view; the inflater-only overloads pass null and false.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Nullable
  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this view and layout id.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
