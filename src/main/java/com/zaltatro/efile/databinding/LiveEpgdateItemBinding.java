/*
 * Declares the binding for live_epgdate_item: two TextViews for a week and a date, fed by one
 * EpgData value in mCurrEpgDate. A subclass implements setCurrEpgDate. The static methods either
 * inflate the layout or bind an existing view of it.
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
import com.zaltatro.efile.data.epg.EpgData;

public abstract class LiveEpgdateItemBinding extends ViewDataBinding {
  public final TextView tvEpgWeek;

  public final TextView tvEpgdate;

  @Bindable
  protected EpgData mCurrEpgDate;

  protected LiveEpgdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEpgWeek,
      TextView tvEpgdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEpgWeek = tvEpgWeek;
    this.tvEpgdate = tvEpgdate;
  }

  public abstract void setCurrEpgDate(@Nullable EpgData currEpgDate);

  @Nullable
  public EpgData getCurrEpgDate() {
    return mCurrEpgDate;
  }

  @NonNull
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LiveEpgdateItemBinding>inflateInternal(inflater, R.layout.live_epgdate_item, root, attachToRoot, null);
  }

  @NonNull
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEpgdateItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must come from live_epgdate_item for the cast to hold.
    return (LiveEpgdateItemBinding) bind(null, view, R.layout.live_epgdate_item);
  }
}
