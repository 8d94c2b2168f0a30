/*
 * Declares the binding for the presenter_item_type_six layout: a FrameImageView and a TextView,
 * driven by two bindable values, a Live item and a Boolean flag. Static entry points inflate that
 * layout or attach to an existing view and cast ViewDataBinding's result to this class. A concrete
 * subclass implements both setters, and each getter returns whatever the matching setter last
 * stored.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.FrameImageView;

public abstract class PresenterItemTypeSixBinding extends ViewDataBinding {
  @NonNull
  public final FrameImageView itemBg;

  @NonNull
  public final TextView itemName;

  /**
   * Boxed Boolean, so it can be null as well as true or false. It stays null until setIsDelStatus
   * runs.
   */
  @Bindable
  protected Boolean mIsDelStatus;

  @Bindable
  protected Live mMovie;

  /**
   * The subclass locates and passes in both views. _localFieldCount sets how many observed-object
   * slots the base class keeps.
   */
  protected PresenterItemTypeSixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameImageView itemBg, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemName = itemName;
  }

  /**
   * Implementations store the value in mIsDelStatus. The getter simply returns it.
   */
  public abstract void setIsDelStatus(@Nullable Boolean isDelStatus);

  @Nullable
  public Boolean getIsDelStatus() {
    return mIsDelStatus;
  }

  /**
   * Implementations store the item in mMovie, which getMovie returns, null until set.
   */
  public abstract void setMovie(@Nullable Live movie);

  @Nullable
  public Live getMovie() {
    return mMovie;
  }

  /**
   * Deprecated variant taking an explicit component. The view must be the root of an inflated
   * presenter_item_type_six, or the cast cannot hold.
   */
  @Deprecated
  @NonNull
  public static PresenterItemTypeSixBinding bind(@NonNull View view, @Nullable Object component) {
    return (PresenterItemTypeSixBinding)bind(component, view, R.layout.presenter_item_type_six);
  }

  @Deprecated
  @NonNull
  public static PresenterItemTypeSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PresenterItemTypeSixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.presenter_item_type_six, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, leaving placement to the caller.
   */
  @NonNull
  public static PresenterItemTypeSixBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PresenterItemTypeSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PresenterItemTypeSixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.presenter_item_type_six, null, false, component);
  }

  /**
   * attachToRoot true adds the view to root while inflating. When false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PresenterItemTypeSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Binds an existing view rather than inflating a new one.
   */
  @NonNull
  public static PresenterItemTypeSixBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
