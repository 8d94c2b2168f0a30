/*
 * Abstract binding for activity_history_fav. It holds three tab buttons, edit and delete icons, a
 * favourites grid and a title text as public final fields, plus the bindable isDelStatus flag and
 * liveList. The getters return the protected fields. The setters are abstract so the subclass can
 * flag each change for rebinding. inflate and bind create the binding, or attach it to a view, by
 * layout id.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public abstract class ActivityHistoryFavBinding extends ViewDataBinding {
  public final Button btnPhfFavorite;

  public final Button btnPhfHistory;

  public final Button btnPhfMyList;

  public final ImageView ivFgPfDelete;

  public final ImageView ivFgPfEdit;

  public final CustomGridView_Not_UP rvFgPfFavorite;

  public final TextView tvFgPfTitle;

  /**
   * A boxed Boolean. The subclass unboxes it with safeUnbox, so null reaches the grid helper as
   * false.
   */
  @Bindable
  protected Boolean mIsDelStatus;

  /**
   * A raw List, passed together with isDelStatus to the grid helper.
   */
  @Bindable
  protected List mLiveList;

  protected ActivityHistoryFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPhfFavorite,
      Button btnPhfHistory,
      Button btnPhfMyList,
      ImageView ivFgPfDelete,
      ImageView ivFgPfEdit,
      CustomGridView_Not_UP rvFgPfFavorite,
      TextView tvFgPfTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhfFavorite = btnPhfFavorite;
    this.btnPhfHistory = btnPhfHistory;
    this.btnPhfMyList = btnPhfMyList;
    this.ivFgPfDelete = ivFgPfDelete;
    this.ivFgPfEdit = ivFgPfEdit;
    this.rvFgPfFavorite = rvFgPfFavorite;
    this.tvFgPfTitle = tvFgPfTitle;
  }

  /**
   * Implementations must store the value before the rebind, because executeBindings reads
   * mIsDelStatus rather than the argument.
   */
  public abstract void setIsDelStatus(@Nullable Boolean isDelStatus);

  @Nullable
  public Boolean getIsDelStatus() {
    return mIsDelStatus;
  }

  public abstract void setLiveList(@Nullable List liveList);

  @Nullable
  public List getLiveList() {
    return mLiveList;
  }

  @NonNull
  public static ActivityHistoryFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityHistoryFavBinding>inflateInternal(inflater, R.layout.activity_history_fav, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityHistoryFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryFavBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ActivityHistoryFavBinding) bind(null, view, R.layout.activity_history_fav);
  }
}
