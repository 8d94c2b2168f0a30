/*
 * Holds typed references to the six views of the player_recommed_item layout, together with the
 * Live item they display. Static entry points create the binding either by inflating that layout
 * or by attaching to an existing view. Each entry point passes R.layout.player_recommed_item to
 * ViewDataBinding and casts the result to this type, so the layout id and this class must stay
 * paired. A concrete subclass supplies setRecMovie, which both stores the item and schedules the
 * views to refresh.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public abstract class PlayerRecommedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final ImageView itemBgFav;

  @NonNull
  public final ImageView itemBgLock;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRating;

  @NonNull
  public final LinearLayout layoutItemRecommend;

  @Bindable
  protected Live mRecMovie;

  /**
   * The subclass finds the views and hands them in here. _localFieldCount tells the base class how
   * many observed-object slots to reserve.
   */
  protected PlayerRecommedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemBg, ImageView itemBgFav, ImageView itemBgLock, TextView itemName,
      TextView itemRating, LinearLayout layoutItemRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemBgFav = itemBgFav;
    this.itemBgLock = itemBgLock;
    this.itemName = itemName;
    this.itemRating = itemRating;
    this.layoutItemRecommend = layoutItemRecommend;
  }

  /**
   * Implementations store the item in mRecMovie, which getRecMovie reads back. Until a setter
   * runs, the getter returns null.
   */
  public abstract void setRecMovie(@Nullable Live recMovie);

  @Nullable
  public Live getRecMovie() {
    return mRecMovie;
  }

  /**
   * Deprecated variant that takes an explicit binding component. The view must be the root of an
   * inflated player_recommed_item, or the cast to this type cannot hold.
   */
  @Deprecated
  @NonNull
  public static PlayerRecommedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerRecommedItemBinding)bind(component, view, R.layout.player_recommed_item);
  }

  @Deprecated
  @NonNull
  public static PlayerRecommedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlayerRecommedItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.player_recommed_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root view goes.
   */
  @NonNull
  public static PlayerRecommedItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PlayerRecommedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PlayerRecommedItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.player_recommed_item, null, false, component);
  }

  /**
   * When attachToRoot is true, the new root view is added to root during inflation. When it is
   * false, root only supplies layout parameters. The component passed on is null.
   */
  @NonNull
  public static PlayerRecommedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Attaches to a view that is already inflated, passing a null component, instead of inflating a
   * new one.
   */
  @NonNull
  public static PlayerRecommedItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
