/*
 * Gives typed access to the home_category_item layout, a LinearLayout container holding a
 * TextView, with one bindable Category input. Static factories either inflate the layout or bind
 * an existing view. The Category is set through the abstract setHomeCategorys, which the concrete
 * binding implements, and is read back by getHomeCategorys; it is null until a value is set.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

public abstract class HomeCategoryItemBinding extends ViewDataBinding {
  /**
   * Protected so the concrete binding's setter can store the value; read whenever the views are
   * rebound.
   */
  @Bindable
  protected Category mHomeCategorys;

  public final TextView programName;

  public final LinearLayout programParent;

  /**
   * programName and programParent come in alphabetical order after the three ViewDataBinding
   * arguments.
   */
  protected HomeCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView programName, LinearLayout programParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programName = programName;
    this.programParent = programParent;
  }

  /**
   * Abstract so the implementation can mark its dirty state and request a rebind along with
   * storing the value.
   */
  public abstract void setHomeCategorys(@Nullable Category homeCategorys);

  @Nullable
  public Category getHomeCategorys() {
    return mHomeCategorys;
  }

  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up and discarded; a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (LayoutInflater, Object) overload, so the result has no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // root is the parent only when attachToRoot is true; otherwise it only supplies layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, R.layout.home_category_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, R.layout.home_category_item, null, false, component);
  }

  public static HomeCategoryItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static HomeCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from home_category_item and casts the result to this type.
    return (HomeCategoryItemBinding)bind(component, view, R.layout.home_category_item);
  }
}
