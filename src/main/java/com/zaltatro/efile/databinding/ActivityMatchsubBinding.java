/*
 * Typed holder for the match layout: one text view and one bindable match value. The value's
 * setter is implemented by the subclass, and inflate and bind tie the holder to this single
 * layout.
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
import com.zaltatro.efile.data.match.MatchesListAllMatches;

public abstract class ActivityMatchsubBinding extends ViewDataBinding {
  public final TextView tvMatch;

  @Bindable
  protected MatchesListAllMatches mMatchesListAllMatches;

  protected ActivityMatchsubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMatch = tvMatch;
  }

  /**
   * The subclass stores the value and schedules a rebind that hands it to the match text; null is
   * passed on unchanged.
   */
  public abstract void setMatchesListAllMatches(@Nullable MatchesListAllMatches matchesListAllMatches);

  @Nullable
  public MatchesListAllMatches getMatchesListAllMatches() {
    // Returns the last value stored by the setter, or null before any call.
    return mMatchesListAllMatches;
  }

  @NonNull
  public static ActivityMatchsubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityMatchsubBinding>inflateInternal(inflater, R.layout.activity_matchsub, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMatchsubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchsubBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Expects a view inflated from the match layout; the cast assumes the base returns this
    // layout's binding.
    return (ActivityMatchsubBinding) bind(null, view, R.layout.activity_matchsub);
  }
}
