/*
 * Typed holder for the download-and-play layout. It exposes ten views as final fields and five
 * bindable values: the current download entry, the file playing, its duration and progress, and
 * the play address. Subclass setters store each value and schedule a rebind. The getters return
 * the last value stored, or null until a setter runs. The static inflate and bind methods tie the
 * holder to this one layout.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.moviedownload.FileInfo;

import java.io.File;

public abstract class ActivityMoviedownloadBinding extends ViewDataBinding {
  public final ListView downloadedListview;

  public final ImageView ivPause;

  public final RelativeLayout layoutDownloading;

  public final LinearLayout layoutMain;

  /**
   * Despite its m prefix this is a public view field. The subclass sets its max from duration and
   * its position from progress.
   */
  public final SeekBar mSeekbar;

  /**
   * The subclass sends the play address to this player through
   * MovieDownloadActivity.downloadMoviePlayUrl.
   */
  public final IjkVideoView movieDownloadPlayer;

  public final RelativeLayout playInfobar;

  public final TextView tvPlayName;

  /**
   * Shows progress derived from the current download entry, not from the progress value.
   */
  public final TextView tvProgress;

  public final TextView tvStatus;

  @Bindable
  protected FileInfo mCurfile;

  @Bindable
  protected File mCurPlayFile;

  /**
   * Boxed so that null can be stored; the subclass unboxes null as 0 when it sets the seek bar
   * max.
   */
  @Bindable
  protected Integer mDuration;

  @Bindable
  protected String mPlayurl;

  @Bindable
  protected Integer mProgress;

  /**
   * Views arrive in field order from the subclass, which takes each one from its slot in the
   * located-view array.
   */
  protected ActivityMoviedownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView downloadedListview,
      ImageView ivPause,
      RelativeLayout layoutDownloading,
      LinearLayout layoutMain,
      SeekBar mSeekbar,
      IjkVideoView movieDownloadPlayer,
      RelativeLayout playInfobar,
      TextView tvPlayName,
      TextView tvProgress,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadedListview = downloadedListview;
    this.ivPause = ivPause;
    this.layoutDownloading = layoutDownloading;
    this.layoutMain = layoutMain;
    this.mSeekbar = mSeekbar;
    this.movieDownloadPlayer = movieDownloadPlayer;
    this.playInfobar = playInfobar;
    this.tvPlayName = tvPlayName;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
  }

  public abstract void setCurfile(@Nullable FileInfo curfile);

  @Nullable
  public FileInfo getCurfile() {
    return mCurfile;
  }

  public abstract void setCurPlayFile(@Nullable File curPlayFile);

  @Nullable
  public File getCurPlayFile() {
    return mCurPlayFile;
  }

  public abstract void setDuration(@Nullable Integer duration);

  @Nullable
  public Integer getDuration() {
    return mDuration;
  }

  public abstract void setPlayurl(@Nullable String playurl);

  @Nullable
  public String getPlayurl() {
    return mPlayurl;
  }

  /**
   * The implementation reapplies this after any duration change too, because the seek bar limits
   * the position to its max.
   */
  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  @NonNull
  public static ActivityMoviedownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityMoviedownloadBinding>inflateInternal(inflater, R.layout.activity_moviedownload, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMoviedownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviedownloadBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Expects a view inflated from the download layout; the cast relies on the base returning that
    // layout's binding.
    return (ActivityMoviedownloadBinding) bind(null, view, R.layout.activity_moviedownload);
  }
}
