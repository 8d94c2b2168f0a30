/*
 * Abstract binding for activity_football. It holds a horizontal league list, a date list, a match
 * list and a date text as public final fields, plus five bindable values: currData, currLeague,
 * and the datelist, leaguelist and matchlist lists. The getters return the protected fields. The
 * abstract setters let the subclass flag which value changed before a rebind. inflate and bind
 * create the binding, or attach it to a view, by layout id.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.match.MatchesListAllLeague;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

public abstract class ActivityFootballBinding extends ViewDataBinding {
  public final HListView hlvLeague;

  public final ListView lvDate;

  public final ListView matchListview;

  public final TextView tvDate;

  /**
   * Used by two views: the subclass passes it to both the date text helper and the date list
   * helper.
   */
  @Bindable
  protected String mCurrData;

  /**
   * Passed together with leaguelist when the league list is bound.
   */
  @Bindable
  protected MatchesListAllLeague mCurrLeague;

  /**
   * These are raw Lists, so no element type is enforced at compile time.
   */
  @Bindable
  protected List mDatelist;

  @Bindable
  protected List mLeaguelist;

  @Bindable
  protected List mMatchlist;

  protected ActivityFootballBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HListView hlvLeague,
      ListView lvDate,
      ListView matchListview,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hlvLeague = hlvLeague;
    this.lvDate = lvDate;
    this.matchListview = matchListview;
    this.tvDate = tvDate;
  }

  /**
   * Implementations must store the value in mCurrData before the rebind, because executeBindings
   * reads the field.
   */
  public abstract void setCurrData(@Nullable String currData);

  @Nullable
  public String getCurrData() {
    return mCurrData;
  }

  public abstract void setCurrLeague(@Nullable MatchesListAllLeague currLeague);

  @Nullable
  public MatchesListAllLeague getCurrLeague() {
    return mCurrLeague;
  }

  public abstract void setDatelist(@Nullable List datelist);

  @Nullable
  public List getDatelist() {
    return mDatelist;
  }

  public abstract void setLeaguelist(@Nullable List leaguelist);

  @Nullable
  public List getLeaguelist() {
    return mLeaguelist;
  }

  public abstract void setMatchlist(@Nullable List matchlist);

  @Nullable
  public List getMatchlist() {
    return mMatchlist;
  }

  @NonNull
  public static ActivityFootballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityFootballBinding>inflateInternal(inflater, R.layout.activity_football, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootballBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ActivityFootballBinding) bind(null, view, R.layout.activity_football);
  }
}
