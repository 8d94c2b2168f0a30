/*
 * Declares the binding for the fragment_profile_favorite layout: seven views fixed at
 * construction, among them the favourites grid and three TextViews, plus one List variable. A
 * subclass implements setLiveList, which writes mLiveList for getLiveList to return. The static
 * inflate and bind methods without a component pass null to the deprecated overloads. Those
 * overloads inflate or bind R.layout.fragment_profile_favorite through ViewDataBinding.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public abstract class FragmentProfileFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFgPfDelete;

  @NonNull
  public final ImageView ivFgPfEdit;

  @NonNull
  public final View line;

  @NonNull
  public final CustomGridView_Not_UP rvFgPfFavorite;

  @NonNull
  public final TextView tvFgPfSum;

  @NonNull
  public final TextView tvFgPfTitle;

  @NonNull
  public final TextView tvFgPfTotal;

  /**
   * This is a raw List, so element types are not checked here. It holds null until setLiveList
   * runs.
   */
  protected List mLiveList;

  /**
   * The views arrive in alphabetical field order. The two ImageViews and the three TextViews share
   * types, so a subclass that swaps them would still compile.
   */
  protected FragmentProfileFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFgPfDelete, ImageView ivFgPfEdit, View line,
      CustomGridView_Not_UP rvFgPfFavorite, TextView tvFgPfSum, TextView tvFgPfTitle,
      TextView tvFgPfTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFgPfDelete = ivFgPfDelete;
    this.ivFgPfEdit = ivFgPfEdit;
    this.line = line;
    this.rvFgPfFavorite = rvFgPfFavorite;
    this.tvFgPfSum = tvFgPfSum;
    this.tvFgPfTitle = tvFgPfTitle;
    this.tvFgPfTotal = tvFgPfTotal;
  }

  public abstract void setLiveList(@Nullable List liveList);

  @Nullable
  public List getLiveList() {
    return mLiveList;
  }

  @NonNull
  public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload taking an Object component, so the layout has no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentProfileFavoriteBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view of this layout with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentProfileFavoriteBinding>inflateInternal(inflater, R.layout.fragment_profile_favorite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileFavoriteBinding>inflateInternal(inflater, R.layout.fragment_profile_favorite, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileFavoriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileFavoriteBinding)bind(component, view, R.layout.fragment_profile_favorite);
  }
}
