/*
 * Declares the binding type for the live EPG layout: it exposes the player view and the stop image
 * as final fields and holds three bound variables whose setters a concrete subclass supplies. The
 * static inflate and bind methods are the entry points. The short forms use the default binding
 * component and end in the deprecated overloads, which call ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_live_epg.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public abstract class ActivityLiveEpgBinding extends ViewDataBinding {
    public final IjkVideoView premiumPlayer;
    public final ImageView premiumPlayerStop;
    /**
     * These fields are protected so subclass setters can write them; each getter returns whatever
     * was last set.
     */
    protected Boolean mIsPlaying;
    protected Live mCurrLive;
    protected List mProgramList;

    protected ActivityLiveEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
          IjkVideoView premiumPlayer, ImageView premiumPlayerStop) {
      // The local field count tells the base class how many observable objects the subclass may
      // register.
      super(_bindingComponent, _root, _localFieldCount);
      this.premiumPlayer = premiumPlayer;
      this.premiumPlayerStop = premiumPlayerStop;
    }

    public abstract void setIsPlaying(Boolean isPlaying);

    public Boolean getIsPlaying() {
      return mIsPlaying;
    }

    public abstract void setCurrLive(Live currLive);

    public Live getCurrLive() {
      return mCurrLive;
    }

    public abstract void setProgramList(List programList);

    public List getProgramList() {
      return mProgramList;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root; root still supplies
     * layout parameters when it is not.
     */
    public static ActivityLiveEpgBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityLiveEpgBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.<ActivityLiveEpgBinding>inflateInternal(inflater, R.layout.activity_live_epg, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static ActivityLiveEpgBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityLiveEpgBinding inflate(LayoutInflater inflater,
        Object component) {
      return ViewDataBinding.<ActivityLiveEpgBinding>inflateInternal(inflater, R.layout.activity_live_epg, null, false, component);
    }

    /**
     * The view must have been inflated from activity_live_epg for this binding type to be
     * returned.
     */
    public static ActivityLiveEpgBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
    }

    @Deprecated
    public static ActivityLiveEpgBinding bind(View view, Object component) {
      // Casts the base class result to this type.
      return (ActivityLiveEpgBinding)bind(component, view, R.layout.activity_live_epg);
    }
}
