/*
 * Declares the binding type for tv_channel_item rows, exposing the channel image, name, number,
 * container and playback icon as final fields and holding the Live item shown in the row.
 * setOkListLive is abstract; TvChannelItemBindingImpl stores the item in mOkListLive, observes it
 * for changes and rebinds, while getOkListLive just returns the field. Static inflate and bind
 * overloads create or attach the binding through ViewDataBinding by layout id, passing a null
 * component when none is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public abstract class TvChannelItemBinding extends ViewDataBinding {

    public final ImageView channelProgramImg;
    public final TextView channelProgramName;
    public final TextView channelProgramNum;
    public final RelativeLayout channelProgramParent;
    public final ImageView channelProgramPlayback;

    /**
     * Live item currently bound; null until set, and protected so the implementing class can write
     * it and read it while binding.
     */
    protected Live mOkListLive;

    /**
     * The local field count comes from TvChannelItemBindingImpl, which passes 1 for its single
     * observed Live item.
     */
    protected TvChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView channelProgramImg
        , TextView channelProgramName
        , TextView channelProgramNum
        , RelativeLayout channelProgramParent
        , ImageView channelProgramPlayback
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelProgramImg = channelProgramImg;
        this.channelProgramName = channelProgramName;
        this.channelProgramNum = channelProgramNum;
        this.channelProgramParent = channelProgramParent;
        this.channelProgramPlayback = channelProgramPlayback;
    }

    /**
     * The implementation registers the new item for change callbacks before storing it, so
     * replacing the item moves the listener too.
     */
    public abstract void setOkListLive(Live OkListLive);

    public Live getOkListLive() {
        return mOkListLive;
    }

    public static TvChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static TvChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates tv_channel_item under root, attaching only when attachToRoot is true.
        return (TvChannelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tv_channel_item, root, attachToRoot, component);
    }

    public static TvChannelItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static TvChannelItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the layout is not attached to any group.
        return (TvChannelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tv_channel_item, null, false, component);
    }

    public static TvChannelItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static TvChannelItemBinding bind(View view, Object component) {
        // Wraps an existing view that is expected to be the root of a tv_channel_item layout.
        return (TvChannelItemBinding)bind(component, view, R.layout.tv_channel_item);
    }
}
