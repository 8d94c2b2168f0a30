/*
 * Holds typed references to the six views of the player_recommed_item_horizontal layout and the
 * Live item they show. Static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory hands R.layout.player_recommed_item_horizontal to
 * ViewDataBinding and casts the result to this class, so the two must stay paired. A concrete
 * subclass implements setRecMovie, which stores the item in mRecMovie and schedules a refresh of
 * the views.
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

public abstract class PlayerRecommedItemHorizontalBinding extends ViewDataBinding {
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
   * The views are located by the subclass and passed in already cast. _localFieldCount sets how
   * many observed-object slots the base class keeps.
   */
  protected PlayerRecommedItemHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemBg, ImageView itemBgFav, ImageView itemBgLock,
      TextView itemName, TextView itemRating, LinearLayout layoutItemRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemBgFav = itemBgFav;
    this.itemBgLock = itemBgLock;
    this.itemName = itemName;
    this.itemRating = itemRating;
    this.layoutItemRecommend = layoutItemRecommend;
  }

  /**
   * Implementations must write mRecMovie. getRecMovie only returns that field, so it stays null
   * until an item is set.
   */
  public abstract void setRecMovie(@Nullable Live recMovie);

  @Nullable
  public Live getRecMovie() {
    return mRecMovie;
  }

  /**
   * Deprecated form with an explicit component argument. The view has to be the root of an
   * inflated player_recommed_item_horizontal, or the cast cannot succeed.
   */
  @Deprecated
  @NonNull
  public static PlayerRecommedItemHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlayerRecommedItemHorizontalBinding)bind(component, view, R.layout.player_recommed_item_horizontal);
  }

  @Deprecated
  @NonNull
  public static PlayerRecommedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlayerRecommedItemHorizontalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.player_recommed_item_horizontal, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, leaving the placement of the root view to the
   * caller.
   */
  @NonNull
  public static PlayerRecommedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PlayerRecommedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PlayerRecommedItemHorizontalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.player_recommed_item_horizontal, null, false, component);
  }

  /**
   * With attachToRoot true, LayoutInflater adds the new view to root. With attachToRoot false,
   * root only lends layout parameters. A null component is forwarded.
   */
  @NonNull
  public static PlayerRecommedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * For a view that already exists, for example one being reused. The view is bound rather than
   * inflated again, and a null component is forwarded.
   */
  @NonNull
  public static PlayerRecommedItemHorizontalBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
