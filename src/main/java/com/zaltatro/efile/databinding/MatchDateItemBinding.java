/*
 * Defines the date row binding, which holds one title text view and a date variable. setDate is
 * abstract, getDate returns the stored mDate, and the static inflate and bind methods produce the
 * binding for R.layout.match_date_item, with the overloads without a component delegating with a
 * null component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class MatchDateItemBinding extends ViewDataBinding {

    public final TextView tvTitle;

    protected String mDate;

    protected MatchDateItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setDate(@Nullable java.lang.String Date);
    @Nullable
    public String getDate() {
        return mDate;
    }

    /**
     * Inflates into root only when attachToRoot is true; otherwise root only supplies layout
     * parameters.
     */
    public static MatchDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @Deprecated
    public static MatchDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MatchDateItemBinding>inflateInternal(inflater, R.layout.match_date_item, root, attachToRoot, component);
    }

    public static MatchDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    @Deprecated
    public static MatchDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MatchDateItemBinding>inflateInternal(inflater, R.layout.match_date_item, null, false, component);
    }

    /**
     * Expects a view inflated from match_date_item, since the result is cast to
     * MatchDateItemBinding.
     */
    public static MatchDateItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    public static MatchDateItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MatchDateItemBinding)bind(component, view, R.layout.match_date_item);
    }



}
