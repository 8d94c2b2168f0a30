/*
 * Declares the binding for the fragment_home_channel layout: eleven view references fixed at
 * construction and seven @Bindable data slots. Each slot is read through a getter and written
 * through an abstract setter that a subclass implements. The static inflate and bind overloads
 * create or attach a binding for R.layout.fragment_home_channel. The shorter forms forward to the
 * component-taking forms with a null component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

public abstract class FragmentHomeChannelBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the layout's views directly through the binding; the
   * subclass constructor supplies each one once.
   */
  @NonNull
  public final TextView epgBottomContent;

  @NonNull
  public final LinearLayout epgBottomLayout;

  @NonNull
  public final TextView epgBottomTitle;

  /**
   * Two player views coexist, an IjkVideoView and a platform VideoView, and the subclass binds
   * them from different slots: this one from mCurrHomeProgram and mUseBakUrl, homeLivVvPlayer from
   * mUrlPlay and mHomeProgramList.
   */
  @NonNull
  public final IjkVideoView homeLivIjkPlayer;

  @NonNull
  public final LinearLayout homeLivLeftChannel;

  @NonNull
  public final HListView homeLivLeftListCate;

  @NonNull
  public final HomeLivingLeftListView homeLivLeftListChannel;

  @NonNull
  public final MarqueeTextView homeLivLeftTitleChannel;

  @NonNull
  public final RelativeLayout homeLivPlayerRl;

  @NonNull
  public final VideoView homeLivVvPlayer;

  @NonNull
  public final RelativeLayout homeRlParentLiv;

  /**
   * Each slot starts null, and its getter returns the stored reference as is.
   */
  @Bindable
  protected Category mCurrHomeCategory;

  @Bindable
  protected Live mCurrHomeProgram;

  @Bindable
  protected List mHomeCateList;

  @Bindable
  protected List mHomeProgramList;

  /**
   * Boolean objects rather than primitives, so these flags can be null until a value is set.
   */
  @Bindable
  protected Boolean mShowPromotion;

  @Bindable
  protected String mUrlPlay;

  @Bindable
  protected Boolean mUseBakUrl;

  /**
   * The subclass passes the views positionally, so the parameter order here must match its super
   * call; each view is assigned exactly once.
   */
  protected FragmentHomeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView epgBottomContent, LinearLayout epgBottomLayout, TextView epgBottomTitle,
      IjkVideoView homeLivIjkPlayer, LinearLayout homeLivLeftChannel,
      HListView homeLivLeftListCate, HomeLivingLeftListView homeLivLeftListChannel,
      MarqueeTextView homeLivLeftTitleChannel, RelativeLayout homeLivPlayerRl,
      VideoView homeLivVvPlayer, RelativeLayout homeRlParentLiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgBottomContent = epgBottomContent;
    this.epgBottomLayout = epgBottomLayout;
    this.epgBottomTitle = epgBottomTitle;
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeLivLeftChannel = homeLivLeftChannel;
    this.homeLivLeftListCate = homeLivLeftListCate;
    this.homeLivLeftListChannel = homeLivLeftListChannel;
    this.homeLivLeftTitleChannel = homeLivLeftTitleChannel;
    this.homeLivPlayerRl = homeLivPlayerRl;
    this.homeLivVvPlayer = homeLivVvPlayer;
    this.homeRlParentLiv = homeRlParentLiv;
  }

  public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  /**
   * Live is the only slot type the subclass registers for change callbacks, so changes inside the
   * object can also trigger rebinding.
   */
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

  public abstract void setShowPromotion(@Nullable Boolean showPromotion);

  @Nullable
  public Boolean getShowPromotion() {
    return mShowPromotion;
  }

  public abstract void setUrlPlay(@Nullable String urlPlay);

  @Nullable
  public String getUrlPlay() {
    return mUrlPlay;
  }

  public abstract void setUseBakUrl(@Nullable Boolean useBakUrl);

  @Nullable
  public Boolean getUseBakUrl() {
    return mUseBakUrl;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeChannelBinding>inflateInternal(inflater, R.layout.fragment_home_channel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeChannelBinding>inflateInternal(inflater, R.layout.fragment_home_channel, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home_channel instead of inflating a new one.
   */
  public static FragmentHomeChannelBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHomeChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeChannelBinding)bind(component, view, R.layout.fragment_home_channel);
  }
}
