/*
 * Declares the binding for match_league_item2: a logo ImageView and a title TextView, fed by one
 * MatchesListAllLeague value in mLeague. A subclass implements setLeague. The static inflate and
 * bind methods return the binding for this layout.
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
import com.zaltatro.efile.data.match.MatchesListAllLeague;

public abstract class MatchLeagueItem2Binding extends ViewDataBinding {
  public final ImageView ivLogo;

  public final TextView tvTitle;

  @Bindable
  protected MatchesListAllLeague mLeague;

  protected MatchLeagueItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  public abstract void setLeague(@Nullable MatchesListAllLeague league);

  @Nullable
  public MatchesListAllLeague getLeague() {
    return mLeague;
  }

  @NonNull
  public static MatchLeagueItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot decides whether the new root is added to root; either way, its binding is
    // returned.
    return ViewDataBinding.<MatchLeagueItem2Binding>inflateInternal(inflater, R.layout.match_league_item2, root, attachToRoot, null);
  }

  @NonNull
  public static MatchLeagueItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchLeagueItem2Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must belong to match_league_item2 for the cast to succeed.
    return (MatchLeagueItem2Binding) bind(null, view, R.layout.match_league_item2);
  }
}
