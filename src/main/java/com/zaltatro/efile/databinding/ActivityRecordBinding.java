/*
 * Typed view holder for the activity_record layout, with the same three views and the same program
 * and category fields as the Quran screen, but with a pause flag in place of a playing flag. The
 * constructor stores the views. Getters return the protected fields, which only the Impl
 * subclass's setters write. The static inflate and bind overloads pass activity_record to
 * ViewDataBinding and cast the result, and the overloads without a component pass null.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final IjkVideoView homeLivIjkPlayer;

  @NonNull
  public final RelativeLayout homeRlParentLiv;

  @NonNull
  public final ImageView premiumPlayerStop;

  @Bindable
  protected Category mCurrHomeCategory;

  /**
   * Null until setCurrHomeProgram runs; the subclass also observes this object for change notices.
   */
  @Bindable
  protected Live mCurrHomeProgram;

  /**
   * A raw List, so elements come back as Object and need a cast.
   */
  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected List mHomeProgramList;

  /**
   * A boxed Boolean that can be null; the subclass treats null like false and hides the stop icon.
   */
  @Bindable
  protected Boolean mIsPause;

  /**
   * The base constructor receives the count of observed slots; the views are only stored.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoView homeLivIjkPlayer, RelativeLayout homeRlParentLiv, ImageView premiumPlayerStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeRlParentLiv = homeRlParentLiv;
    this.premiumPlayerStop = premiumPlayerStop;
  }

  public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setHomeCateList(@Nullable List homeCateList);

  @Nullable
  public List getHomeCateList() {
    return mHomeCateList;
  }

  public abstract void setHomeProgramList(@Nullable List homeProgramList);

  @Nullable
  public List getHomeProgramList() {
    return mHomeProgramList;
  }

  public abstract void setIsPause(@Nullable Boolean isPause);

  @Nullable
  public Boolean getIsPause() {
    return mIsPause;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and not used, and inflation goes through the overload with
    // a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the tree is created detached and without container layout params.
    return (ActivityRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_record, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated tree is also added to root.
    return (ActivityRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from activity_record; the cast relies on the library returning
    // this layout's binding.
    return (ActivityRecordBinding)bind(bindingComponent, view, R.layout.activity_record);
  }
}
