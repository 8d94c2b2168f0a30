/*
 * Declares the binding for match_matches_item: three ImageViews and five TextViews for a match
 * row, plus one MatchesListAllMatches value in mMatches. The constructor only stores views handed
 * in by a subclass, which also implements setMatches. getMatches returns the last value set, or
 * null. The static inflate and bind methods return the binding for this layout.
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
import com.zaltatro.efile.data.match.MatchesListAllMatches;

public abstract class MatchMatchesItemBinding extends ViewDataBinding {
  public final ImageView ivSub;

  public final ImageView ivTeam1;

  public final ImageView ivTeam2;

  public final TextView tvKickoff;

  public final TextView tvScore;

  public final TextView tvStatus;

  public final TextView tvTeam1;

  public final TextView tvTeam2;

  @Bindable
  protected MatchesListAllMatches mMatches;

  /**
   * Views arrive in field order, not layout order; the subclass maps each layout index to its
   * parameter.
   */
  protected MatchMatchesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSub,
      ImageView ivTeam1,
      ImageView ivTeam2,
      TextView tvKickoff,
      TextView tvScore,
      TextView tvStatus,
      TextView tvTeam1,
      TextView tvTeam2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSub = ivSub;
    this.ivTeam1 = ivTeam1;
    this.ivTeam2 = ivTeam2;
    this.tvKickoff = tvKickoff;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTeam1 = tvTeam1;
    this.tvTeam2 = tvTeam2;
  }

  public abstract void setMatches(@Nullable MatchesListAllMatches matches);

  @Nullable
  public MatchesListAllMatches getMatches() {
    return mMatches;
  }

  @NonNull
  public static MatchMatchesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Inflates match_matches_item and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<MatchMatchesItemBinding>inflateInternal(inflater, R.layout.match_matches_item, root, attachToRoot, null);
  }

  @NonNull
  public static MatchMatchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchMatchesItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Casts the binding of a view inflated from match_matches_item.
    return (MatchMatchesItemBinding) bind(null, view, R.layout.match_matches_item);
  }
}
