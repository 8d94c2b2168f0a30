/*
 * Holds the image and name views of the movie_list_item_horizontal layout plus a Live item and a
 * Boolean delete-status variable. It offers factories that inflate that layout or attach to a view
 * already inflated from it. Subclasses implement both setters, while the getters just return the
 * stored fields. How each variable reaches the views is decided entirely in the subclass.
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

public abstract class MovieListItemHorizontalBinding extends ViewDataBinding {
  /**
   * Image view that receives the movie's picture in the horizontal cell.
   */
  public final FrameImageView itemBg;

  public final TextView itemName;

  /**
   * Has a property id, but whether setting it redraws the cell depends on the subclass setter.
   */
  @Bindable
  protected Boolean mIsDelStatus;

  /**
   * The displayed item; null until setMovie is called.
   */
  @Bindable
  protected Live mMovie;

  protected MovieListItemHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameImageView itemBg,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemName = itemName;
  }

  public abstract void setIsDelStatus(@Nullable Boolean isDelStatus);

  @Nullable
  public Boolean getIsDelStatus() {
    return mIsDelStatus;
  }

  public abstract void setMovie(@Nullable Live movie);

  @Nullable
  public Live getMovie() {
    return mMovie;
  }

  @NonNull
  public static MovieListItemHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<MovieListItemHorizontalBinding>inflateInternal(inflater, R.layout.movie_list_item_horizontal, root, attachToRoot, null);
  }

  @NonNull
  public static MovieListItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root's layout parameters are not resolved against a
    // container, and the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieListItemHorizontalBinding bind(@NonNull View view) {
    // The view must come from movie_list_item_horizontal; the base class result is cast to this
    // type.
    DataBindingUtil.getDefaultComponent();
    return (MovieListItemHorizontalBinding) bind(null, view, R.layout.movie_list_item_horizontal);
  }
}
