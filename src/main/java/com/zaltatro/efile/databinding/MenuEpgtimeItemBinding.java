/*
 * Holds the two text views of the menu_epgtime_item layout together with the EpgData item they
 * display. It offers factories that either inflate that layout or attach to a view already
 * inflated from it. Subclasses implement setEpgTime, which stores the item and schedules a rebind;
 * getEpgTime only reads the stored field.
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

public abstract class MenuEpgtimeItemBinding extends ViewDataBinding {
  /**
   * Shows the item's start and end times.
   */
  public final TextView epgtimeTime;

  public final TextView epgtimeTitle;

  /**
   * Data binding notifies observers of this property under its id when the item changes; the field
   * stays null until setEpgTime is called.
   */
  @Bindable
  protected EpgData mEpgTime;

  protected MenuEpgtimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView epgtimeTime,
      TextView epgtimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgtimeTime = epgtimeTime;
    this.epgtimeTitle = epgtimeTitle;
  }

  public abstract void setEpgTime(@Nullable EpgData epgTime);

  @Nullable
  public EpgData getEpgTime() {
    return mEpgTime;
  }

  /**
   * Passes null as the binding component, so only static binding adapters are used; the parent
   * supplies layout parameters and is only added to when attachToRoot is true.
   */
  @NonNull
  public static MenuEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<MenuEpgtimeItemBinding>inflateInternal(inflater, R.layout.menu_epgtime_item, root, attachToRoot, null);
  }

  @NonNull
  public static MenuEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against a container,
    // and the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuEpgtimeItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (MenuEpgtimeItemBinding) bind(null, view, R.layout.menu_epgtime_item);
  }
}
