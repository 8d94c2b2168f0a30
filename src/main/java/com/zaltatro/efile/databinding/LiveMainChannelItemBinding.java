/*
 * Abstract binding for the live_main_channel_item layout: it exposes a channel row's ten views,
 * five ImageViews, three TextViews and two RelativeLayouts, together with the Live last stored for
 * getOkListLive. The static inflate overloads create the layout and the bind overloads attach to
 * an existing view, all through R.layout.live_main_channel_item.
 * DataBindingUtil.getDefaultComponent() is used whenever no component is given.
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

public abstract class LiveMainChannelItemBinding extends ViewDataBinding {

    /**
     * Returned by getOkListLive; it is protected so the implementing subclass can assign it in
     * setOkListLive.
     */
    protected Live mOkListLive;
    public final ImageView channelNowPlayImg;
    public final ImageView channelProgramFav;
    public final ImageView channelProgramImg;
    public final TextView channelProgramInfo;
    public final ImageView channelProgramLock;
    public final TextView channelProgramName;
    public final TextView channelProgramNum;
    public final RelativeLayout channelProgramParent;
    public final ImageView channelProgramPlayback;
    public final RelativeLayout oklistLlProgram;

    /**
     * Each view parameter is stored unchanged in a public final field, and _localFieldCount is
     * passed on to ViewDataBinding.
     */
    protected LiveMainChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView channelNowPlayImg, ImageView channelProgramFav, ImageView channelProgramImg, TextView channelProgramInfo, ImageView channelProgramLock, TextView channelProgramName, TextView channelProgramNum, RelativeLayout channelProgramParent, ImageView channelProgramPlayback, RelativeLayout oklistLlProgram) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelNowPlayImg = channelNowPlayImg;
        this.channelProgramFav = channelProgramFav;
        this.channelProgramImg = channelProgramImg;
        this.channelProgramInfo = channelProgramInfo;
        this.channelProgramLock = channelProgramLock;
        this.channelProgramName = channelProgramName;
        this.channelProgramNum = channelProgramNum;
        this.channelProgramParent = channelProgramParent;
        this.channelProgramPlayback = channelProgramPlayback;
        this.oklistLlProgram = oklistLlProgram;
    }

    /**
     * Abstract; the concrete binding decides how the Live reaches the views.
     */
    public abstract void setOkListLive(Live OkListLive);

    public Live getOkListLive() {
        return mOkListLive;
    }

    /**
     * With attachToRoot false the row takes layout parameters from root but is not added to it.
     */
    public static LiveMainChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveMainChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LiveMainChannelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_main_channel_item, root, attachToRoot, component);
    }

    public static LiveMainChannelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container supplies layout parameters for the root view.
     */
    @Deprecated
    public static LiveMainChannelItemBinding inflate(LayoutInflater inflater, Object component) {
        return (LiveMainChannelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_main_channel_item, null, false, component);
    }

    public static LiveMainChannelItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets ViewDataBinding pick the binding for the given view, and the result is
     * cast to this type.
     */
    @Deprecated
    public static LiveMainChannelItemBinding bind(View view, Object component) {
        return (LiveMainChannelItemBinding) ViewDataBinding.bind(component, view, R.layout.live_main_channel_item);
    }
}
