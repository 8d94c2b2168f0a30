/*
 * Holds the views of the vod_or_serials_main screen: a category list, a grid of items, a type
 * label and the outer layout. It also declares four bindable variables: the category list, the
 * current category, the item list and the selected Live item. Subclasses implement the setters,
 * which decide how each value reaches the views; the getters only return the stored fields. The
 * static factories inflate the layout or attach to a view already inflated from it.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.OkListCategoryListView;

import java.util.List;

public abstract class VodOrSerialsMainBinding extends ViewDataBinding {
  /**
   * Category list shown alongside the item grid.
   */
  public final OkListCategoryListView categoryListListview;

  /**
   * Grid that shows the items of the current category.
   */
  public final CustomGridView_Not_UP channelList;

  /**
   * Label text for the screen or category type.
   */
  public final TextView channelType;

  public final RelativeLayout parents;

  /**
   * Declared as a raw List, so element types are not checked when it is set or read; it is null
   * until setCateList is called.
   */
  @Bindable
  protected List mCateList;

  /**
   * Category currently chosen; null until setCurrCategory is called.
   */
  @Bindable
  protected Category mCurrCategory;

  /**
   * The Live item currently selected; null until setSelectVod is called.
   */
  @Bindable
  protected Live mSelectVod;

  /**
   * Items for the grid, also a raw List with no element type checking.
   */
  @Bindable
  protected List mVodList;

  protected VodOrSerialsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OkListCategoryListView categoryListListview,
      CustomGridView_Not_UP channelList,
      TextView channelType,
      RelativeLayout parents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryListListview = categoryListListview;
    this.channelList = channelList;
    this.channelType = channelType;
    this.parents = parents;
  }

  /**
   * Abstract; the subclass decides how a new list reaches the category view and whether it
   * schedules a rebind.
   */
  public abstract void setCateList(@Nullable List cateList);

  @Nullable
  public List getCateList() {
    return mCateList;
  }

  public abstract void setCurrCategory(@Nullable Category currCategory);

  @Nullable
  public Category getCurrCategory() {
    return mCurrCategory;
  }

  /**
   * Abstract; the subclass decides which views react to the selected item.
   */
  public abstract void setSelectVod(@Nullable Live selectVod);

  @Nullable
  public Live getSelectVod() {
    return mSelectVod;
  }

  /**
   * Abstract; the subclass controls how the grid receives the list.
   */
  public abstract void setVodList(@Nullable List vodList);

  @Nullable
  public List getVodList() {
    return mVodList;
  }

  @NonNull
  public static VodOrSerialsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<VodOrSerialsMainBinding>inflateInternal(inflater, R.layout.vod_or_serials_main, root, attachToRoot, null);
  }

  @NonNull
  public static VodOrSerialsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodOrSerialsMainBinding bind(@NonNull View view) {
    // The view must come from vod_or_serials_main; the base class result is cast to this type.
    DataBindingUtil.getDefaultComponent();
    return (VodOrSerialsMainBinding) bind(null, view, R.layout.vod_or_serials_main);
  }
}
