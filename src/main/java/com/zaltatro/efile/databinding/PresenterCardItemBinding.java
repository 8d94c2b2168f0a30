/*
 * Holds typed references to the three views of the presenter_card_item layout, a RelativeLayout
 * root with an image and a title, along with the Live item bound to them. Static entry points
 * inflate that layout or bind an existing view, casting ViewDataBinding's result to this class.
 * The subclass's setMyAppsItem stores the item and schedules the views to refresh.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public abstract class PresenterCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout layoutItem;

  @Bindable
  protected Live mMyAppsItem;

  /**
   * Views come in already located by the subclass. _localFieldCount sizes the base class's
   * observed-object slots.
   */
  protected PresenterCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemBg, TextView itemName, RelativeLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemName = itemName;
    this.layoutItem = layoutItem;
  }

  /**
   * Implementations write mMyAppsItem. getMyAppsItem returns it unchanged, so it is null before
   * any item is set.
   */
  public abstract void setMyAppsItem(@Nullable Live myAppsItem);

  @Nullable
  public Live getMyAppsItem() {
    return mMyAppsItem;
  }

  /**
   * Deprecated; accepts an explicit component. The view must be the root of an inflated
   * presenter_card_item for the cast to hold.
   */
  @Deprecated
  @NonNull
  public static PresenterCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PresenterCardItemBinding)bind(component, view, R.layout.presenter_card_item);
  }

  @Deprecated
  @NonNull
  public static PresenterCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PresenterCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.presenter_card_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller adds the view where it belongs.
   */
  @NonNull
  public static PresenterCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PresenterCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PresenterCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.presenter_card_item, null, false, component);
  }

  /**
   * attachToRoot true adds the view to root during inflation. When false, root only provides
   * layout parameters.
   */
  @NonNull
  public static PresenterCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Binds an existing view instead of inflating, passing a null component.
   */
  @NonNull
  public static PresenterCardItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
