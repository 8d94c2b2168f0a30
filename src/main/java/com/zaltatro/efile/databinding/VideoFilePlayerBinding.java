/*
 * Holds typed, final references to the views of the video_file_player layout, including a nested
 * binding for the included menu layout. It also holds two nullable Boolean variables, IsFav and
 * IsLock, whose setters an implementation class supplies. The static inflate and bind methods
 * build or attach a binding for that one layout id and cast the result to this type. The shorter
 * overloads pass a null binding component on to the longer ones. The constructor receives each
 * view already located and cast by the implementation, and only stores it.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public abstract class VideoFilePlayerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout RelativeLayoutChannelNumber;
    @NonNull
    public final android.widget.RelativeLayout RelativeLayoutLoginLoading;
    @NonNull
    public final android.widget.RelativeLayout RelativeLayoutMenuList;
    @NonNull
    public final android.widget.TextView TextViewChannelNumber;
    @NonNull
    public final com.zaltatro.efile.view.OkListChannelListView channelListListview;
    @NonNull
    public final android.widget.TextView flowRate;
    /**
     * A plain View rather than a binding, so the views inside the media control part of the layout
     * are not exposed as fields here.
     */
    @NonNull
    public final android.view.View includeMediaControl;
    /**
     * Nested binding for the included menu layout; the implementation forwards IsFav and IsLock
     * into it and runs its bindings in the same pass.
     */
    @NonNull
    public final com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding includeMenuLayout;
    @NonNull
    public final android.widget.LinearLayout linearlayoutInfobar;
    @NonNull
    public final com.zaltatro.efile.controls.ijk.IjkVideoView premiumPlayer;
    @NonNull
    public final android.widget.ImageView premiumPlayerStop;
    @NonNull
    public final android.widget.RelativeLayout reInfobar;
    @NonNull
    public final android.widget.LinearLayout rlLoading;
    @NonNull
    public final android.widget.RelativeLayout rlPremiumPlayer;
    @NonNull
    public final android.widget.RelativeLayout rlVideoFileOklist;
    @NonNull
    public final android.widget.TextView tvBuffer;
    @NonNull
    public final com.zaltatro.efile.view.MarqueeTextView tvInfobarChannelName;
    @NonNull
    public final android.widget.ImageView tvInfobarImg;
    @NonNull
    public final com.zaltatro.efile.view.MarqueeTextView tvInfobarInfo;
    @NonNull
    public final android.widget.TextView tvInfobarNum;
    @NonNull
    public final android.widget.TextView tvInfobarNumSeries;
    @NonNull
    public final android.widget.TextView videoTitle;
  // variables

  @Nullable
  protected Boolean mIsFav;
  /**
   * Both variables stay null until a setter runs; the getters below return whatever was last set,
   * null included.
   */
  @Nullable
  protected Boolean mIsLock;


  /**
   * _localFieldCount is the number of observable slots the implementation tracks. Each view
   * argument must already have its declared type, because these fields are final and are assigned
   * only here.
   */
  protected VideoFilePlayerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull android.widget.RelativeLayout RelativeLayoutChannelNumber
    , @NonNull android.widget.RelativeLayout RelativeLayoutLoginLoading
    , @NonNull android.widget.RelativeLayout RelativeLayoutMenuList
    , @NonNull android.widget.TextView TextViewChannelNumber
    , @NonNull com.zaltatro.efile.view.OkListChannelListView channelListListview
    , @NonNull android.widget.TextView flowRate
    , @NonNull android.view.View includeMediaControl
    , @NonNull com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding includeMenuLayout
    , @NonNull android.widget.LinearLayout linearlayoutInfobar
    , @NonNull com.zaltatro.efile.controls.ijk.IjkVideoView premiumPlayer
    , @NonNull android.widget.ImageView premiumPlayerStop
    , @NonNull android.widget.RelativeLayout reInfobar
    , @NonNull android.widget.LinearLayout rlLoading
    , @NonNull android.widget.RelativeLayout rlPremiumPlayer
    , @NonNull android.widget.RelativeLayout rlVideoFileOklist
    , @NonNull android.widget.TextView tvBuffer
    , @NonNull com.zaltatro.efile.view.MarqueeTextView tvInfobarChannelName
    , @NonNull android.widget.ImageView tvInfobarImg
    , @NonNull com.zaltatro.efile.view.MarqueeTextView tvInfobarInfo
    , @NonNull android.widget.TextView tvInfobarNum
    , @NonNull android.widget.TextView tvInfobarNumSeries
    , @NonNull android.widget.TextView videoTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutChannelNumber = RelativeLayoutChannelNumber;
    this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
    this.RelativeLayoutMenuList = RelativeLayoutMenuList;
    this.TextViewChannelNumber = TextViewChannelNumber;
    this.channelListListview = channelListListview;
    this.flowRate = flowRate;
    this.includeMediaControl = includeMediaControl;
    this.includeMenuLayout = includeMenuLayout;
    this.linearlayoutInfobar = linearlayoutInfobar;
    this.premiumPlayer = premiumPlayer;
    this.premiumPlayerStop = premiumPlayerStop;
    this.reInfobar = reInfobar;
    this.rlLoading = rlLoading;
    this.rlPremiumPlayer = rlPremiumPlayer;
    this.rlVideoFileOklist = rlVideoFileOklist;
    this.tvBuffer = tvBuffer;
    this.tvInfobarChannelName = tvInfobarChannelName;
    this.tvInfobarImg = tvInfobarImg;
    this.tvInfobarInfo = tvInfobarInfo;
    this.tvInfobarNum = tvInfobarNum;
    this.tvInfobarNumSeries = tvInfobarNumSeries;
    this.videoTitle = videoTitle;
  }

  /**
   * The implementation stores the value, raises its dirty bit, notifies and requests a rebind; the
   * views change only once executeBindings runs.
   */
  public abstract void setIsFav(@Nullable Boolean IsFav);
  @Nullable
  public Boolean getIsFav() {
    return mIsFav;
  }

  public abstract void setIsLock(@Nullable Boolean IsLock);
  @Nullable
  public Boolean getIsLock() {
    return mIsLock;
  }

  @NonNull
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates with a null binding component. attachToRoot follows LayoutInflater: with false,
      // a non-null root only supplies layout parameters for the inflated view.
      androidx.databinding.DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
  }
  @NonNull
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater) {
      androidx.databinding.DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.video_file_player and returns the binding the data binding
    // library maps to that layout; the cast relies on that being this class or a subclass.
    return (VideoFilePlayerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.video_file_player, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (VideoFilePlayerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.video_file_player, null, false, bindingComponent);
  }
  /**
   * The view must be the root of an inflated video_file_player layout, since binding is done
   * against that layout id.
   */
  public static VideoFilePlayerBinding bind(@NonNull android.view.View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  @Deprecated
  public static VideoFilePlayerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    return (VideoFilePlayerBinding)bind(bindingComponent, view, R.layout.video_file_player);
  }
}
