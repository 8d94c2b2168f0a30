/*
 * Declares the binding for home_my_list_item: a FrameImageView background and a TextView name,
 * driven by one Live value held in mMovie. A subclass implements setMovie. The static inflate and
 * bind methods return the binding for this layout.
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

public abstract class HomeMyListItemBinding extends ViewDataBinding {
  public final FrameImageView itemBg;

  public final TextView itemName;

  @Bindable
  protected Live mMovie;

  protected HomeMyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameImageView itemBg,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemName = itemName;
  }

  public abstract void setMovie(@Nullable Live movie);

  @Nullable
  public Live getMovie() {
    return mMovie;
  }

  @NonNull
  public static HomeMyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Inflates the layout and returns its binding; when attachToRoot is false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<HomeMyListItemBinding>inflateInternal(inflater, R.layout.home_my_list_item, root, attachToRoot, null);
  }

  @NonNull
  public static HomeMyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMyListItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must come from home_my_list_item for the cast to hold.
    return (HomeMyListItemBinding) bind(null, view, R.layout.home_my_list_item);
  }
}
