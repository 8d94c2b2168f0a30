/*
 * Binds one category row of the home live list: a single TextView and a bindable Category. The
 * subclass setter pushes the category's title into that text view. The static methods inflate or
 * bind R.layout.home_livelist_category_item.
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
import com.zaltatro.efile.data.live.Category;

public abstract class HomeLivelistCategoryItemBinding extends ViewDataBinding {
  /**
   * Receives the current category's title from the subclass binding.
   */
  public final TextView programName;

  @Bindable
  protected Category mHomeCategory;

  protected HomeLivelistCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView programName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programName = programName;
  }

  public abstract void setHomeCategory(@Nullable Category homeCategory);

  @Nullable
  public Category getHomeCategory() {
    return mHomeCategory;
  }

  @NonNull
  public static HomeLivelistCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Inflates the row layout under root and returns its binding, optionally attaching it.
    return ViewDataBinding.<HomeLivelistCategoryItemBinding>inflateInternal(inflater, R.layout.home_livelist_category_item, root, attachToRoot, null);
  }

  @NonNull
  public static HomeLivelistCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached, so the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLivelistCategoryItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The cast holds only for a view inflated from home_livelist_category_item.
    return (HomeLivelistCategoryItemBinding) bind(null, view, R.layout.home_livelist_category_item);
  }
}
