/*
 * Holds the three views and four variables of the record list dialog layout, plus static factories
 * that inflate R.layout.dialog_recordlist or bind an existing view of it. Each variable has a
 * plain getter over a protected field and an abstract setter, so storing the value and triggering
 * a rebind are left to the concrete subclass.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.OkListChannelListView;

import java.util.List;

public abstract class DialogRecordlistBinding extends ViewDataBinding {

    public final LinearLayout channelFavTips;
    public final OkListChannelListView channelListListview;
    public final RelativeLayout channelViewRela;
    protected Live mCurrHomeProgram;
    protected Live mCurrSelectProgram;
    /**
     * Raw List, so the element type is not checked here.
     */
    protected List mHomeProgramList;
    /**
     * Boxed Boolean, so it can also be null; unboxing a null getIsPhone result throws
     * NullPointerException.
     */
    protected Boolean mIsPhone;

    protected DialogRecordlistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout channelFavTips, OkListChannelListView channelListListview
        , RelativeLayout channelViewRela
    ) {
        // The three views are assigned once here from the subclass's binding slots;
        // _localFieldCount sizes the observer slots in ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.channelFavTips = channelFavTips;
        this.channelListListview = channelListListview;
        this.channelViewRela = channelViewRela;
    }

    public abstract void setCurrHomeProgram(Live CurrHomeProgram);

    public Live getCurrHomeProgram() {
        return mCurrHomeProgram;
    }
    public abstract void setCurrSelectProgram(Live CurrSelectProgram);

    public Live getCurrSelectProgram() {
        return mCurrSelectProgram;
    }
    public abstract void setHomeProgramList(List HomeProgramList);

    public List getHomeProgramList() {
        return mHomeProgramList;
    }
    public abstract void setIsPhone(Boolean IsPhone);

    public Boolean getIsPhone() {
        return mIsPhone;
    }

    public static DialogRecordlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static DialogRecordlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return (DialogRecordlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recordlist, root, attachToRoot, bindingComponent);
    }
    public static DialogRecordlistBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static DialogRecordlistBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return (DialogRecordlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recordlist, null, false, bindingComponent);
    }
    public static DialogRecordlistBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static DialogRecordlistBinding bind(View view, Object bindingComponent) {
        // Binds an already-inflated view of dialog_recordlist instead of inflating a new one.
        return (DialogRecordlistBinding)bind(bindingComponent, view, R.layout.dialog_recordlist);
    }
}
