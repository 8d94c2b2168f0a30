/*
 * Declares the binding type for a row that shows a SubtitleSeriesRequestResultData in programName
 * inside programParent. The concrete subclass supplies setResultData and the binding pass. Each
 * static inflate and bind method leads to R.layout.onlinesubtitle_series_item through the
 * library's inflateInternal or bind. The overloads without a component pass null.
 * inflate(inflater) alone gives no parent and does not attach.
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
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSeriesRequestResultData;

public abstract class OnlinesubtitleSeriesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView programName;

  @NonNull
  public final LinearLayout programParent;

  /**
   * The last series item given to setResultData. It may be null, and the subclass then binds a
   * null title.
   */
  @Bindable
  protected SubtitleSeriesRequestResultData mResultData;

  protected OnlinesubtitleSeriesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView programName, LinearLayout programParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programName = programName;
    this.programParent = programParent;
  }

  /**
   * Implementations keep the item, set a dirty bit and request a rebind, so the text updates on
   * the next pass.
   */
  public abstract void setResultData(@Nullable SubtitleSeriesRequestResultData resultData);

  @Nullable
  public SubtitleSeriesRequestResultData getResultData() {
    return mResultData;
  }

  @NonNull
  public static OnlinesubtitleSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, which in turn means no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static OnlinesubtitleSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnlinesubtitleSeriesItemBinding>inflateInternal(inflater, R.layout.onlinesubtitle_series_item, null, false, component);
  }

  @NonNull
  public static OnlinesubtitleSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The caller's parent and attach flag are kept, and only a null component is added.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static OnlinesubtitleSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and the view is attached only if attachToRoot is
    // true.
    return ViewDataBinding.<OnlinesubtitleSeriesItemBinding>inflateInternal(inflater, R.layout.onlinesubtitle_series_item, root, attachToRoot, component);
  }

  @NonNull
  public static OnlinesubtitleSeriesItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps an inflated view, with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static OnlinesubtitleSeriesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this row's binding type.
    return (OnlinesubtitleSeriesItemBinding)bind(component, view, R.layout.onlinesubtitle_series_item);
  }
}
