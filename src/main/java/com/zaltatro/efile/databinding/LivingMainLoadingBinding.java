/*
 * Defines the loading overlay binding, with public final references to its relative layout and
 * three text views and a loadingFlowRate variable that subclasses must store and bind. The static
 * inflate and bind methods all produce the binding for R.layout.living_main_loading; the overloads
 * without a component delegate with a null component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class LivingMainLoadingBinding extends ViewDataBinding {

    public final RelativeLayout RelativeLayoutLoginLoading;
    public final TextView flowRate;
    public final TextView tvBuffer;
    public final TextView tvLoading;

    /**
     * Holds the value last passed to setLoadingFlowRate; getLoadingFlowRate returns it unchanged,
     * null included.
     */
    protected String mLoadingFlowRate;

    protected LivingMainLoadingBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout RelativeLayoutLoginLoading
        , TextView flowRate
        , TextView tvBuffer
        , TextView tvLoading
    ) {
        super(bindingComponent, root, localFieldCount);
        this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
        this.flowRate = flowRate;
        this.tvBuffer = tvBuffer;
        this.tvLoading = tvLoading;
    }

    public abstract void setLoadingFlowRate(@Nullable java.lang.String LoadingFlowRate);
    @Nullable
    public String getLoadingFlowRate() {
        return mLoadingFlowRate;
    }

    /**
     * Inflates the layout into root only when attachToRoot is true; otherwise root only supplies
     * layout parameters.
     */
    public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @Deprecated
    public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LivingMainLoadingBinding>inflateInternal(inflater, R.layout.living_main_loading, root, attachToRoot, component);
    }

    public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a view tree.
        return inflate(inflater, null);
    }


    @Deprecated
    public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LivingMainLoadingBinding>inflateInternal(inflater, R.layout.living_main_loading, null, false, component);
    }

    /**
     * Expects a view inflated from living_main_loading, since the result is cast to
     * LivingMainLoadingBinding.
     */
    public static LivingMainLoadingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    public static LivingMainLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (LivingMainLoadingBinding)bind(component, view, R.layout.living_main_loading);
    }



}
