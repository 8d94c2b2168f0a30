/*
 * Holds the views of the dialog_playback_inforbar layout for data binding, together with one
 * bindable Live value. The constructor stores each view once in a public final field. The static
 * inflate and bind factories produce an instance from a fresh inflation or from an already
 * inflated view. setCurrLive is abstract, so a concrete subclass decides how the Live value
 * reaches the views, while getCurrLive just returns the stored field.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class DialogPlaybackInforbarBinding extends ViewDataBinding {
  public final TextView currentTv;

  public final ImageView inforbarBackIv;

  public final TextView inforbarBackTv;

  public final TextClock inforbarDate;

  public final ImageView inforbarIcon;

  public final ImageView inforbarLeftIv;

  public final TextView inforbarLeftTv;

  public final TextView inforbarNumber;

  public final ImageView inforbarOkIv;

  public final TextView inforbarOkTv;

  public final TextView inforbarProgram;

  public final ImageView inforbarRightIv;

  public final TextView inforbarRightTv;

  public final SeekBar mSeekbar;

  public final TextView totolTimeTv;

  public final MarqueeTextView tvCurrepg;

  public final MarqueeTextView tvNextepg;

  /**
   * Stays null until setCurrLive assigns it. The getter hands it back unchanged.
   */
  @Bindable
  protected Live mCurrLive;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then keeps each view.
   * Several parameters share the TextView, ImageView or MarqueeTextView type, so two swapped
   * arguments would still compile but point a field at the wrong view.
   */
  protected DialogPlaybackInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTv,
      ImageView inforbarBackIv,
      TextView inforbarBackTv,
      TextClock inforbarDate,
      ImageView inforbarIcon,
      ImageView inforbarLeftIv,
      TextView inforbarLeftTv,
      TextView inforbarNumber,
      ImageView inforbarOkIv,
      TextView inforbarOkTv,
      TextView inforbarProgram,
      ImageView inforbarRightIv,
      TextView inforbarRightTv,
      SeekBar mSeekbar,
      TextView totolTimeTv,
      MarqueeTextView tvCurrepg,
      MarqueeTextView tvNextepg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.inforbarBackIv = inforbarBackIv;
    this.inforbarBackTv = inforbarBackTv;
    this.inforbarDate = inforbarDate;
    this.inforbarIcon = inforbarIcon;
    this.inforbarLeftIv = inforbarLeftIv;
    this.inforbarLeftTv = inforbarLeftTv;
    this.inforbarNumber = inforbarNumber;
    this.inforbarOkIv = inforbarOkIv;
    this.inforbarOkTv = inforbarOkTv;
    this.inforbarProgram = inforbarProgram;
    this.inforbarRightIv = inforbarRightIv;
    this.inforbarRightTv = inforbarRightTv;
    this.mSeekbar = mSeekbar;
    this.totolTimeTv = totolTimeTv;
    this.tvCurrepg = tvCurrepg;
    this.tvNextepg = tvNextepg;
  }

  /**
   * Subclasses must store the value in mCurrLive so that getCurrLive reflects it.
   */
  public abstract void setCurrLive(@Nullable Live currLive);

  @Nullable
  public Live getCurrLive() {
    return mCurrLive;
  }

  @NonNull
  public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is discarded. null is what reaches inflateInternal as the component.
    DataBindingUtil.getDefaultComponent();
    // Inflates the dialog_playback_inforbar layout and returns its binding. root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogPlaybackInforbarBinding>inflateInternal(inflater, R.layout.dialog_playback_inforbar, root, attachToRoot, null);
  }

  @NonNull
  public static DialogPlaybackInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is not attached to anything, and the root element's XML layout
    // parameters have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackInforbarBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The cast assumes the view was inflated from dialog_playback_inforbar. A view from another
    // layout does not yield this binding type.
    return (DialogPlaybackInforbarBinding) bind(null, view, R.layout.dialog_playback_inforbar);
  }
}
