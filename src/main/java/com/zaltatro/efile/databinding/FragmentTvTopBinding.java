/*
 * Gives typed access to the views of the fragment_tv_top layout, plus static factories that build
 * that access. There are five ImageView, six RelativeLayout, five TextView and one Button
 * reference. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_tv_top, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id. The constructor receives each view already looked up and stores it once in a public
 * final field. No bindable variables are declared, so callers only read these fields.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class FragmentTvTopBinding extends ViewDataBinding {
  public final ImageView ivOklistTopChannels;

  public final ImageView ivOklistTopFootball;

  public final ImageView ivOklistTopMenu;

  public final ImageView ivOklistTopMovie;

  public final ImageView ivOklistTopSeries;

  public final RelativeLayout oklistTop;

  public final Button oklistTopRenew;

  public final RelativeLayout rlOklistTopChannels;

  public final RelativeLayout rlOklistTopFootball;

  public final RelativeLayout rlOklistTopMenu;

  public final RelativeLayout rlOklistTopMovie;

  public final RelativeLayout rlOklistTopSeries;

  public final TextView tvOklistTopChannels;

  public final TextView tvOklistTopFootball;

  public final TextView tvOklistTopMenu;

  public final TextView tvOklistTopMovie;

  public final TextView tvOklistTopSeries;

  /**
   * The view arguments come in alphabetical field order, and a subclass must pass them in exactly
   * that order. Several arguments share a type (five ImageViews, six RelativeLayouts, five
   * TextViews), so a swapped argument would still compile but point a field at the wrong view.
   */
  protected FragmentTvTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOklistTopChannels, ImageView ivOklistTopFootball, ImageView ivOklistTopMenu,
      ImageView ivOklistTopMovie, ImageView ivOklistTopSeries, RelativeLayout oklistTop,
      Button oklistTopRenew, RelativeLayout rlOklistTopChannels, RelativeLayout rlOklistTopFootball,
      RelativeLayout rlOklistTopMenu, RelativeLayout rlOklistTopMovie,
      RelativeLayout rlOklistTopSeries, TextView tvOklistTopChannels, TextView tvOklistTopFootball,
      TextView tvOklistTopMenu, TextView tvOklistTopMovie, TextView tvOklistTopSeries) {
    // _localFieldCount is handed straight to ViewDataRBinding; it is the number of observable
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOklistTopChannels = ivOklistTopChannels;
    this.ivOklistTopFootball = ivOklistTopFootball;
    this.ivOklistTopMenu = ivOklistTopMenu;
    this.ivOklistTopMovie = ivOklistTopMovie;
    this.ivOklistTopSeries = ivOklistTopSeries;
    this.oklistTop = oklistTop;
    this.oklistTopRenew = oklistTopRenew;
    this.rlOklistTopChannels = rlOklistTopChannels;
    this.rlOklistTopFootball = rlOklistTopFootball;
    this.rlOklistTopMenu = rlOklistTopMenu;
    this.rlOklistTopMovie = rlOklistTopMovie;
    this.rlOklistTopSeries = rlOklistTopSeries;
    this.tvOklistTopChannels = tvOklistTopChannels;
    this.tvOklistTopFootball = tvOklistTopFootball;
    this.tvOklistTopMenu = tvOklistTopMenu;
    this.tvOklistTopMovie = tvOklistTopMovie;
    this.tvOklistTopSeries = tvOklistTopSeries;
  }

  @NonNull
  public static FragmentTvTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned default component is not used here; the overload called next receives null as
    // its component.
    DataBindingUtil.getDefaultComponent();
    // With a null second argument this resolves to the deprecated (LayoutInflater, Object)
    // overload. The layout is therefore inflated with no parent and is not attached anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentTvTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As above, the default component is looked up and discarded, and a null component is passed
    // on.
    DataBindingUtil.getDefaultComponent();
    // root supplies layout params for the inflated view, and it becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTvTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_tv_top and returns its binding typed as this class.
    return ViewDataBinding.<FragmentTvTopBinding>inflateInternal(inflater, R.layout.fragment_tv_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTvTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTvTopBinding>inflateInternal(inflater, R.layout.fragment_tv_top, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_tv_top instead of inflating a new one.
   */
  public static FragmentTvTopBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTvTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding's static bind with this layout id and casts the result back to
    // this type.
    return (FragmentTvTopBinding)bind(component, view, R.layout.fragment_tv_top);
  }
}
