/*
 * Declares the binding type for a subtitle result row: programName inside programParent, driven by
 * a SubtitlesRequestResultData that the concrete subclass turns into text. Every static inflate
 * and bind method resolves to R.layout.onlinesubtitle_subtitle_item through the library. The
 * overloads without a component pass null. inflate(inflater) uses no parent and does not attach.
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
import com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResultData;

public abstract class OnlinesubtitleSubtitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView programName;

  @NonNull
  public final LinearLayout programParent;

  /**
   * The last subtitle entry passed to setResultData. The subclass builds the row text from it
   * during each pass.
   */
  @Bindable
  protected SubtitlesRequestResultData mResultData;

  protected OnlinesubtitleSubtitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView programName, LinearLayout programParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programName = programName;
    this.programParent = programParent;
  }

  /**
   * Implementations store the entry, set a dirty bit and request a rebind, so the text follows on
   * the next pass.
   */
  public abstract void setResultData(@Nullable SubtitlesRequestResultData resultData);

  @Nullable
  public SubtitlesRequestResultData getResultData() {
    return mResultData;
  }

  @NonNull
  public static OnlinesubtitleSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Continues with a null component, so there is no parent and attachToRoot is false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static OnlinesubtitleSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnlinesubtitleSubtitleItemBinding>inflateInternal(inflater, R.layout.onlinesubtitle_subtitle_item, null, false, component);
  }

  @NonNull
  public static OnlinesubtitleSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards the caller's parent and attach flag, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static OnlinesubtitleSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent gives layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<OnlinesubtitleSubtitleItemBinding>inflateInternal(inflater, R.layout.onlinesubtitle_subtitle_item, root, attachToRoot, component);
  }

  @NonNull
  public static OnlinesubtitleSubtitleItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already-inflated view, with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static OnlinesubtitleSubtitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this row's binding type.
    return (OnlinesubtitleSubtitleItemBinding)bind(component, view, R.layout.onlinesubtitle_subtitle_item);
  }
}
