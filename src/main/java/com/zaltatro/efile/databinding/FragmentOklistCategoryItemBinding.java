/*
 * Declares the binding for the fragment_oklist_category_item layout: four views fixed at
 * construction and one Category variable. A subclass implements setOkListCategory, which writes
 * mOkListCategory for getOkListCategory to return. The static inflate and bind methods without a
 * component pass null to the deprecated overloads. Those overloads inflate or bind
 * R.layout.fragment_oklist_category_item through ViewDataBinding.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

public abstract class FragmentOklistCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView programNum;

  @NonNull
  public final TextView programNumb;

  @NonNull
  public final RelativeLayout programParent;

  /**
   * Holds null until setOkListCategory runs.
   */
  protected Category mOkListCategory;

  /**
   * Three of the four views are TextView, so a subclass must pass programName, programNum and
   * programNumb in this exact order. A swap would still compile.
   */
  protected FragmentOklistCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView programName, TextView programNum, TextView programNumb,
      RelativeLayout programParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programName = programName;
    this.programNum = programNum;
    this.programNumb = programNumb;
    this.programParent = programParent;
  }

  public abstract void setOkListCategory(@Nullable Category okListCategory);

  @Nullable
  public Category getOkListCategory() {
    return mOkListCategory;
  }

  @NonNull
  public static FragmentOklistCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentOklistCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload taking an Object component, so the layout has no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentOklistCategoryItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view of this layout with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentOklistCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentOklistCategoryItemBinding>inflateInternal(inflater, R.layout.fragment_oklist_category_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOklistCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOklistCategoryItemBinding>inflateInternal(inflater, R.layout.fragment_oklist_category_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOklistCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOklistCategoryItemBinding)bind(component, view, R.layout.fragment_oklist_category_item);
  }
}
