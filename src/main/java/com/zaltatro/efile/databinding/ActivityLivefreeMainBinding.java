/*
 * Exposes a video player view, its parent layout and a stop image from activity_livefree_main,
 * plus five bindable values: a category list, a program list, the current program, the current
 * category and a playing flag. A concrete subclass implements the abstract setters. The getters
 * return the stored fields, which stay null until a setter runs. inflate and bind create instances
 * through ViewDataBinding, keyed to this layout's id.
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

public abstract class ActivityLivefreeMainBinding extends ViewDataBinding {
  public final IjkVideoView homeLivIjkPlayer;

  public final RelativeLayout homeRlParentLiv;

  public final ImageView premiumPlayerStop;

  /**
   * Both lists use the raw List type, so element types are not checked at compile time in this
   * binding.
   */
  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected Live mCurrHomeProgram;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Category mCurrHomeCategory;

  @Bindable
  protected List mHomeProgramList;

  /**
   * The three views are passed in already cast from the mapped hierarchy, and the subclass
   * supplies the count of observable slots it uses.
   */
  protected ActivityLivefreeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoView homeLivIjkPlayer,
      RelativeLayout homeRlParentLiv,
      ImageView premiumPlayerStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeRlParentLiv = homeRlParentLiv;
    this.premiumPlayerStop = premiumPlayerStop;
  }

  public abstract void setHomeCateList(@Nullable List homeCateList);

  @Nullable
  public List getHomeCateList() {
    return mHomeCateList;
  }

  public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setHomeProgramList(@Nullable List homeProgramList);

  @Nullable
  public List getHomeProgramList() {
    return mHomeProgramList;
  }

  @NonNull
  public static ActivityLivefreeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityLivefreeMainBinding>inflateInternal(inflater, R.layout.activity_livefree_main, root, attachToRoot, null);
  }

  /**
   * Delegates with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityLivefreeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Reuses a view that is already inflated instead of inflating a new one; the cast assumes it
   * came from activity_livefree_main.
   */
  @NonNull
  public static ActivityLivefreeMainBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ActivityLivefreeMainBinding) bind(null, view, R.layout.activity_livefree_main);
  }
}
