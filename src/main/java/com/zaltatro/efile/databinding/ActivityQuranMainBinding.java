/*
 * Declares the typed view holder for the activity_quran_main layout. The constructor fills three
 * view fields once, and five bindable model fields have getters and abstract setters that the Impl
 * subclass overrides. Callers get an instance from the static inflate or bind methods, which pass
 * the layout id to ViewDataBinding and cast the result. They then push data in through the
 * setters, and the subclass turns changes into view updates.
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

public abstract class ActivityQuranMainBinding extends ViewDataBinding {
  @NonNull
  public final IjkVideoView homeLivIjkPlayer;

  @NonNull
  public final RelativeLayout homeRlParentLiv;

  @NonNull
  public final ImageView premiumPlayerStop;

  /**
   * Written only by the subclass setters, so each getter returns null until its setter has run.
   */
  @Bindable
  protected Category mCurrHomeCategory;

  @Bindable
  protected Live mCurrHomeProgram;

  /**
   * A raw List with no element type, so any list is accepted and readers must cast the elements
   * themselves.
   */
  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected List mHomeProgramList;

  /**
   * A boxed Boolean, so null is possible; the subclass treats null like false when it sets the
   * stop icon's visibility.
   */
  @Bindable
  protected Boolean mIsPlaying;

  /**
   * The views arrive already located by the subclass; _localFieldCount sizes the slots the base
   * class keeps for observed model objects.
   */
  protected ActivityQuranMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  @NonNull
  public static ActivityQuranMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component that is returned is discarded; the work is done by the overload below,
    // with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityQuranMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so no container layout params apply and the tree is not attached
    // anywhere.
    return (ActivityQuranMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_quran_main, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityQuranMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityQuranMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params and, when attachToRoot is true, also receives the inflated tree.
    return (ActivityQuranMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_quran_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQuranMainBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityQuranMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // For a view already inflated from activity_quran_main; the cast assumes the library returns
    // this layout's binding type.
    return (ActivityQuranMainBinding)bind(bindingComponent, view, R.layout.activity_quran_main);
  }
}
