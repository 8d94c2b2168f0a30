/*
 * Declares the view references for the live info bar dialog and a single bindable value, the
 * current home program, plus factories that inflate the layout or bind an existing root. The bar
 * holds thirteen action icons and twelve matching tip labels, with the selection icon the one that
 * has no tip. It also holds the channel icon, number and title, a seek bar and two marquee text
 * views. A subclass supplies the setter and receives every view through the constructor.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class DialogLiveInforbarBinding extends ViewDataBinding {
  public final ImageView infoBarAudioswitch;

  public final ImageView infoBarBack;

  public final ImageView infoBarEpg;

  public final ImageView infoBarFav;

  public final ImageView infoBarFeedback;

  public final ImageView infoBarLock;

  public final ImageView infoBarMatch;

  public final ImageView infoBarRatio;

  public final ImageView infoBarRecord;

  public final ImageView infoBarSelection;

  public final ImageView infoBarSpeedtest;

  public final ImageView infoBarSubtitle;

  public final ImageView infoBarTimer;

  public final TextView infoBarTipAudioswitch;

  public final TextView infoBarTipBack;

  public final TextView infoBarTipEpg;

  public final TextView infoBarTipFav;

  public final TextView infoBarTipFeedback;

  public final TextView infoBarTipLock;

  public final TextView infoBarTipMatch;

  public final TextView infoBarTipRatio;

  public final TextView infoBarTipRecord;

  public final TextView infoBarTipSpeedtest;

  public final TextView infoBarTipSubtitle;

  public final TextView infoBarTipTimer;

  public final ImageView inforbarIcon;

  public final TextView inforbarNumber;

  public final TextView inforbarTitle;

  public final SeekBar mSeekbar;

  /**
   * Filled by the bindEpgInforbarTextView and bindEpgInforbarNextTextView calls in
   * DialogLiveInforbarBindingImpl, in that order.
   */
  public final MarqueeTextView tvCurrepg;

  public final MarqueeTextView tvNextepg;

  /**
   * Nullable; getCurrHomeProgram returns null until a subclass setter stores a value.
   */
  @Bindable
  protected Live mCurrHomeProgram;

  /**
   * Views are stored one to one in declaration order, so a subclass must pass them in exactly this
   * sequence; _localFieldCount is the number of observed values the base class reserves listeners
   * for.
   */
  protected DialogLiveInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoBarAudioswitch,
      ImageView infoBarBack,
      ImageView infoBarEpg,
      ImageView infoBarFav,
      ImageView infoBarFeedback,
      ImageView infoBarLock,
      ImageView infoBarMatch,
      ImageView infoBarRatio,
      ImageView infoBarRecord,
      ImageView infoBarSelection,
      ImageView infoBarSpeedtest,
      ImageView infoBarSubtitle,
      ImageView infoBarTimer,
      TextView infoBarTipAudioswitch,
      TextView infoBarTipBack,
      TextView infoBarTipEpg,
      TextView infoBarTipFav,
      TextView infoBarTipFeedback,
      TextView infoBarTipLock,
      TextView infoBarTipMatch,
      TextView infoBarTipRatio,
      TextView infoBarTipRecord,
      TextView infoBarTipSpeedtest,
      TextView infoBarTipSubtitle,
      TextView infoBarTipTimer,
      ImageView inforbarIcon,
      TextView inforbarNumber,
      TextView inforbarTitle,
      SeekBar mSeekbar,
      MarqueeTextView tvCurrepg,
      MarqueeTextView tvNextepg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoBarAudioswitch = infoBarAudioswitch;
    this.infoBarBack = infoBarBack;
    this.infoBarEpg = infoBarEpg;
    this.infoBarFav = infoBarFav;
    this.infoBarFeedback = infoBarFeedback;
    this.infoBarLock = infoBarLock;
    this.infoBarMatch = infoBarMatch;
    this.infoBarRatio = infoBarRatio;
    this.infoBarRecord = infoBarRecord;
    this.infoBarSelection = infoBarSelection;
    this.infoBarSpeedtest = infoBarSpeedtest;
    this.infoBarSubtitle = infoBarSubtitle;
    this.infoBarTimer = infoBarTimer;
    this.infoBarTipAudioswitch = infoBarTipAudioswitch;
    this.infoBarTipBack = infoBarTipBack;
    this.infoBarTipEpg = infoBarTipEpg;
    this.infoBarTipFav = infoBarTipFav;
    this.infoBarTipFeedback = infoBarTipFeedback;
    this.infoBarTipLock = infoBarTipLock;
    this.infoBarTipMatch = infoBarTipMatch;
    this.infoBarTipRatio = infoBarTipRatio;
    this.infoBarTipRecord = infoBarTipRecord;
    this.infoBarTipSpeedtest = infoBarTipSpeedtest;
    this.infoBarTipSubtitle = infoBarTipSubtitle;
    this.infoBarTipTimer = infoBarTipTimer;
    this.inforbarIcon = inforbarIcon;
    this.inforbarNumber = inforbarNumber;
    this.inforbarTitle = inforbarTitle;
    this.mSeekbar = mSeekbar;
    this.tvCurrepg = tvCurrepg;
    this.tvNextepg = tvNextepg;
  }

  /**
   * DialogLiveInforbarBindingImpl registers the program for change notices, stores it, marks it
   * dirty and requests a rebind.
   */
  public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  @NonNull
  public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Its result is unused, and inflateInternal below is given a null component.
    DataBindingUtil.getDefaultComponent();
    // Inflates dialog_live_inforbar; root only provides layout parameters unless attachToRoot is
    // true.
    return ViewDataBinding.<DialogLiveInforbarBinding>inflateInternal(inflater, R.layout.dialog_live_inforbar, root, attachToRoot, null);
  }

  @NonNull
  public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the layout's root are dropped and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInforbarBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Expects the root view of a dialog_live_inforbar layout and casts the binding found for it to
    // this type.
    return (DialogLiveInforbarBinding) bind(null, view, R.layout.dialog_live_inforbar);
  }
}
