/*
 * Abstract binding for the activity_appointmernt layout. It exposes the cancel and OK buttons and
 * the tip text as public final fields, which the subclass constructor fills once. The static
 * inflate overloads and bind create an instance, or attach one to an existing view, through
 * ViewDataBinding using the layout id. The one-argument inflate passes no parent and does not
 * attach.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class ActivityAppointmerntBinding extends ViewDataBinding {
  public final Button btCancel;

  public final Button btOk;

  public final TextView tvTips;

  /**
   * The view arguments arrive already looked up by the subclass. _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected ActivityAppointmerntBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel,
      Button btOk,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityAppointmerntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched here but not passed on: inflateInternal is given null as
    // the component.
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityAppointmerntBinding>inflateInternal(inflater, R.layout.activity_appointmernt, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityAppointmerntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmerntBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ActivityAppointmerntBinding) bind(null, view, R.layout.activity_appointmernt);
  }
}
