/*
 * Declares the binding for live_epgtime_item: two ImageViews, a RelativeLayout and two TextViews,
 * exposed as final fields, plus one EpgData value in mCurrEpgTime. The constructor only stores the
 * views a subclass hands in, and that subclass also implements setCurrEpgTime. getCurrEpgTime
 * returns the last value set, or null. The static inflate and bind methods produce the binding for
 * this layout.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;

public abstract class LiveEpgtimeItemBinding extends ViewDataBinding {
  public final ImageView epgtimeIcon;

  public final ImageView epgtimeIconEarlier;

  public final RelativeLayout epgtimeParent;

  public final TextView epgtimeTime;

  public final TextView epgtimeTitle;

  @Bindable
  protected EpgData mCurrEpgTime;

  protected LiveEpgtimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView epgtimeIcon,
      ImageView epgtimeIconEarlier,
      RelativeLayout epgtimeParent,
      TextView epgtimeTime,
      TextView epgtimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgtimeIcon = epgtimeIcon;
    this.epgtimeIconEarlier = epgtimeIconEarlier;
    this.epgtimeParent = epgtimeParent;
    this.epgtimeTime = epgtimeTime;
    this.epgtimeTitle = epgtimeTitle;
  }

  public abstract void setCurrEpgTime(@Nullable EpgData currEpgTime);

  @Nullable
  public EpgData getCurrEpgTime() {
    return mCurrEpgTime;
  }

  @NonNull
  public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Inflates live_epgtime_item and returns its binding; with attachToRoot false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<LiveEpgtimeItemBinding>inflateInternal(inflater, R.layout.live_epgtime_item, root, attachToRoot, null);
  }

  @NonNull
  public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEpgtimeItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Casts the binding found for a view of live_epgtime_item.
    return (LiveEpgtimeItemBinding) bind(null, view, R.layout.live_epgtime_item);
  }
}
