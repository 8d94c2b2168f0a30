/*
 * Typed references to the six views of one category row in the vod_main_category_item layout, plus
 * its single variable, a nullable Category whose setter the implementation supplies. The static
 * inflate and bind methods inflate or attach that layout and cast the result to this type. The
 * shorter overloads pass a null binding component on to the full ones.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public abstract class VodMainCategoryItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView programFav;
    @NonNull
    public final android.widget.ImageView programImg;
    @NonNull
    public final android.widget.TextView programInfo;
    @NonNull
    public final android.widget.TextView programName;
    @NonNull
    public final android.widget.TextView programNum;
    @NonNull
    public final android.widget.LinearLayout programParent;
  // variables

  @Nullable
  protected com.zaltatro.efile.data.live.Category mOkListCategory;


  /**
   * Stores views already located and cast by the implementation; _localFieldCount is the number of
   * observable slots, which the implementation sets to zero.
   */
  protected VodMainCategoryItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull android.widget.ImageView programFav
    , @NonNull android.widget.ImageView programImg
    , @NonNull android.widget.TextView programInfo
    , @NonNull android.widget.TextView programName
    , @NonNull android.widget.TextView programNum
    , @NonNull android.widget.LinearLayout programParent
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programFav = programFav;
    this.programImg = programImg;
    this.programInfo = programInfo;
    this.programName = programName;
    this.programNum = programNum;
    this.programParent = programParent;
  }

  /**
   * The implementation stores the category, marks it dirty and requests a rebind; the getter
   * returns the last value set, possibly null.
   */
  public abstract void setOkListCategory(@Nullable com.zaltatro.efile.data.live.Category OkListCategory);
  @Nullable
  public com.zaltatro.efile.data.live.Category getOkListCategory() {
    return mOkListCategory;
  }

  @NonNull
  public static VodMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates with a null component; with attachToRoot false, a non-null root only supplies
      // layout parameters.
      androidx.databinding.DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
  }
  @NonNull
  public static VodMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
      androidx.databinding.DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static VodMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the data binding library mapping vod_main_category_item to this class or
    // a subclass.
    return (VodMainCategoryItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.vod_main_category_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static VodMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (VodMainCategoryItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.vod_main_category_item, null, false, bindingComponent);
  }
  /**
   * The view must be the root of an inflated vod_main_category_item layout.
   */
  public static VodMainCategoryItemBinding bind(@NonNull android.view.View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  @Deprecated
  public static VodMainCategoryItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    return (VodMainCategoryItemBinding)bind(bindingComponent, view, R.layout.vod_main_category_item);
  }
}
