/*
 * Declares the binding type for tv_epgtime_item rows, exposing an earlier-marker TextView, the
 * container, the time text and the title text, and holding the EpgData currently shown.
 * setCurrEpgTime is abstract, so storing the entry and scheduling view updates belong to the
 * implementing class, while getCurrEpgTime returns the stored field. Static inflate and bind
 * overloads obtain the concrete binding from ViewDataBinding by the tv_epgtime_item layout id,
 * passing a null component when none is given.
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
import com.zaltatro.efile.data.epg.EpgData;

public abstract class TvEpgtimeItemBinding extends ViewDataBinding {

    public final TextView epgtimeIconEarlier;
    public final RelativeLayout epgtimeParent;
    public final TextView epgtimeTime;
    public final TextView epgtimeTitle;

    /**
     * EpgData last handed to setCurrEpgTime; null until a value is set.
     */
    protected EpgData mCurrEpgTime;

    /**
     * The field count and four views come from the implementing class, which reads them from its
     * mapped bindings array.
     */
    protected TvEpgtimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView epgtimeIconEarlier
        , RelativeLayout epgtimeParent
        , TextView epgtimeTime
        , TextView epgtimeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epgtimeIconEarlier = epgtimeIconEarlier;
        this.epgtimeParent = epgtimeParent;
        this.epgtimeTime = epgtimeTime;
        this.epgtimeTitle = epgtimeTitle;
    }

    /**
     * Implementations are expected to store the entry in mCurrEpgTime so that getCurrEpgTime
     * returns it.
     */
    public abstract void setCurrEpgTime(EpgData CurrEpgTime);

    public EpgData getCurrEpgTime() {
        return mCurrEpgTime;
    }

    public static TvEpgtimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static TvEpgtimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates tv_epgtime_item under root, attaching it only when attachToRoot is true.
        return (TvEpgtimeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tv_epgtime_item, root, attachToRoot, component);
    }

    public static TvEpgtimeItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static TvEpgtimeItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent view group, so nothing is attached.
        return (TvEpgtimeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tv_epgtime_item, null, false, component);
    }

    public static TvEpgtimeItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static TvEpgtimeItemBinding bind(View view, Object component) {
        // Wraps an already inflated view that is expected to be the root of a tv_epgtime_item
        // layout.
        return (TvEpgtimeItemBinding)bind(component, view, R.layout.tv_epgtime_item);
    }
}
