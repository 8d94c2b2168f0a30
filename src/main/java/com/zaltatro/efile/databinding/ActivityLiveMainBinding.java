/*
 * Declares the binding type for the live main layout, exposing the player, its parent layout and a
 * record label as final fields and holding eight bound variables. Each variable has an abstract
 * setter for the concrete subclass and a getter that returns the stored field. The static inflate
 * and bind methods create or attach the binding for R.layout.activity_live_main. The short forms
 * use the default component, and the deprecated ones take it explicitly.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public abstract class ActivityLiveMainBinding extends ViewDataBinding {
    public final IjkVideoView homeLivIjkPlayer;
    public final RelativeLayout homeRlParentLiv;
    public final TextView tvRec;
    /**
     * These fields are protected so subclass setters can write them; a getter returns whatever was
     * last set, whether or not that setter schedules a rebind.
     */
    protected Boolean mIsPlaying;
    protected List mHomeCateList;
    protected Category mCurrHomeCategory;
    protected List mHomeProgramList;
    protected Live mCurrHomeProgram;
    protected Boolean mIsShowRecord;
    protected Boolean mIsShowOklist;
    protected Boolean mUseBakUrl;

    /**
     * The subclass passes the views in this order from its bindings array, after the count of
     * observable slots it reserves.
     */
    protected ActivityLiveMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
          IjkVideoView homeLivIjkPlayer, RelativeLayout homeRlParentLiv, TextView tvRec) {
      super(_bindingComponent, _root, _localFieldCount);
      this.homeLivIjkPlayer = homeLivIjkPlayer;
      this.homeRlParentLiv = homeRlParentLiv;
      this.tvRec = tvRec;
    }

    /**
     * The setters are abstract here; which of them mark views dirty is decided in the subclass.
     */
    public abstract void setIsPlaying(Boolean isPlaying);

    public Boolean getIsPlaying() {
      return mIsPlaying;
    }

    public abstract void setHomeCateList(List homeCateList);

    public List getHomeCateList() {
      return mHomeCateList;
    }

    public abstract void setCurrHomeCategory(Category currHomeCategory);

    public Category getCurrHomeCategory() {
      return mCurrHomeCategory;
    }

    public abstract void setHomeProgramList(List homeProgramList);

    public List getHomeProgramList() {
      return mHomeProgramList;
    }

    public abstract void setCurrHomeProgram(Live currHomeProgram);

    public Live getCurrHomeProgram() {
      return mCurrHomeProgram;
    }

    public abstract void setIsShowRecord(Boolean isShowRecord);

    public Boolean getIsShowRecord() {
      return mIsShowRecord;
    }

    public abstract void setIsShowOklist(Boolean isShowOklist);

    public Boolean getIsShowOklist() {
      return mIsShowOklist;
    }

    public abstract void setUseBakUrl(Boolean useBakUrl);

    public Boolean getUseBakUrl() {
      return mUseBakUrl;
    }

    /**
     * With attachToRoot false the result is not added to root, which then only supplies layout
     * parameters.
     */
    public static ActivityLiveMainBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityLiveMainBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.<ActivityLiveMainBinding>inflateInternal(inflater, R.layout.activity_live_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static ActivityLiveMainBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityLiveMainBinding inflate(LayoutInflater inflater,
        Object component) {
      return ViewDataBinding.<ActivityLiveMainBinding>inflateInternal(inflater, R.layout.activity_live_main, null, false, component);
    }

    /**
     * The view must have been inflated from activity_live_main for this binding type to be
     * returned.
     */
    public static ActivityLiveMainBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
    }

    @Deprecated
    public static ActivityLiveMainBinding bind(View view, Object component) {
      // Casts the base class result to this type.
      return (ActivityLiveMainBinding)bind(component, view, R.layout.activity_live_main);
    }
}
