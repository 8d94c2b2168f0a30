/*
 * Declares the view references and the Live variable of the record info bar layout, with static
 * factories that either inflate R.layout.dialog_record_inforbar or bind an existing view of it and
 * return the concrete binding cast to this type. A subclass implements setDetail and keeps mDetail
 * current, while getDetail only reads it. The view fields are final and assigned once in the
 * constructor from the slots the subclass maps.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public abstract class DialogRecordInforbarBinding extends ViewDataBinding {

    public final TextView currentTv;
    public final ImageView inforbarBackIv;
    public final TextView inforbarBackTv;
    public final TextClock inforbarDate;
    public final ImageView inforbarIcon;
    public final ImageView inforbarLeftIv;
    public final TextView inforbarLeftTv;
    public final ImageView inforbarOkIv;
    public final TextView inforbarOkTv;
    public final TextView inforbarProgram;
    public final ImageView inforbarRightIv;
    public final TextView inforbarRightTv;
    public final SeekBar mSeekbar;
    public final TextView totolTimeTv;
    /**
     * Backing value for getDetail, written by the subclass's setDetail.
     */
    protected Live mDetail;

    protected DialogRecordInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView currentTv, ImageView inforbarBackIv, TextView inforbarBackTv
        , TextClock inforbarDate, ImageView inforbarIcon, ImageView inforbarLeftIv
        , TextView inforbarLeftTv, ImageView inforbarOkIv, TextView inforbarOkTv
        , TextView inforbarProgram, ImageView inforbarRightIv, TextView inforbarRightTv
        , SeekBar mSeekbar, TextView totolTimeTv
    ) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its observer slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentTv = currentTv;
        this.inforbarBackIv = inforbarBackIv;
        this.inforbarBackTv = inforbarBackTv;
        this.inforbarDate = inforbarDate;
        this.inforbarIcon = inforbarIcon;
        this.inforbarLeftIv = inforbarLeftIv;
        this.inforbarLeftTv = inforbarLeftTv;
        this.inforbarOkIv = inforbarOkIv;
        this.inforbarOkTv = inforbarOkTv;
        this.inforbarProgram = inforbarProgram;
        this.inforbarRightIv = inforbarRightIv;
        this.inforbarRightTv = inforbarRightTv;
        this.mSeekbar = mSeekbar;
        this.totolTimeTv = totolTimeTv;
    }

    public abstract void setDetail(Live Detail);

    public Live getDetail() {
        return mDetail;
    }

    public static DialogRecordInforbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static DialogRecordInforbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates dialog_record_inforbar, attaching it to root only when
        // attachToRoot is true, and returns the binding created for it.
        return (DialogRecordInforbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_record_inforbar, root, attachToRoot, bindingComponent);
    }
    public static DialogRecordInforbarBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static DialogRecordInforbarBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Never attaches, so the caller adds getRoot() to a parent if it needs one.
        return (DialogRecordInforbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_record_inforbar, null, false, bindingComponent);
    }
    public static DialogRecordInforbarBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static DialogRecordInforbarBinding bind(View view, Object bindingComponent) {
        // Builds the binding for an already-inflated view of this layout instead of inflating a
        // new one.
        return (DialogRecordInforbarBinding)bind(bindingComponent, view, R.layout.dialog_record_inforbar);
    }
}
