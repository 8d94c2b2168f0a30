/*
 * Binds one live-channel row: an image, a marquee info line, and name and number text views, plus
 * a bindable Live. The getter returns the stored value, and the abstract setter leaves filling the
 * views to a subclass. The static methods inflate or bind R.layout.home_livelist_item.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class HomeLivelistItemBinding extends ViewDataBinding {
  public final ImageView channelProgramImg;

  /**
   * A MarqueeTextView rather than a plain TextView, unlike the name and number fields.
   */
  public final MarqueeTextView channelProgramInfo;

  public final TextView channelProgramName;

  public final TextView channelProgramNum;

  /**
   * Read by getHomeLive; written only through the subclass setter.
   */
  @Bindable
  protected Live mHomeLive;

  protected HomeLivelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelProgramImg,
      MarqueeTextView channelProgramInfo,
      TextView channelProgramName,
      TextView channelProgramNum) {
    // The local field count comes from the subclass and sets how many observable objects it may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelProgramImg = channelProgramImg;
    this.channelProgramInfo = channelProgramInfo;
    this.channelProgramName = channelProgramName;
    this.channelProgramNum = channelProgramNum;
  }

  public abstract void setHomeLive(@Nullable Live homeLive);

  @Nullable
  public Live getHomeLive() {
    return mHomeLive;
  }

  @NonNull
  public static HomeLivelistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Inflates the row under root and returns its binding; the null passes no binding component.
    return ViewDataBinding.<HomeLivelistItemBinding>inflateInternal(inflater, R.layout.home_livelist_item, root, attachToRoot, null);
  }

  @NonNull
  public static HomeLivelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached, so the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLivelistItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The cast holds only for a view inflated from home_livelist_item.
    return (HomeLivelistItemBinding) bind(null, view, R.layout.home_livelist_item);
  }
}
