/*
 * Declares the binding type for the settings_main_shop layout, exposing its refresh container and
 * WebView as final fields. Every inflate and bind overload ends in ViewDataBinding, which builds
 * the concrete binding for the layout id; the overloads without a component pass null. Callers use
 * the returned object's fields to reach the views instead of looking them up by id.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class SettingsMainShopBinding extends ViewDataBinding {

    public final RelativeLayout relaRefresh;
    public final WebView webView;

    /**
     * The field count and views are supplied by SettingsMainShopBindingImpl, which reads them from
     * its mapped bindings array.
     */
    protected SettingsMainShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout relaRefresh
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relaRefresh = relaRefresh;
        this.webView = webView;
    }

    public static SettingsMainShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded; the call is followed by the same inflate with a
        // null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static SettingsMainShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates settings_main_shop and returns its binding; root and
        // attachToRoot go through to the inflater unchanged.
        return (SettingsMainShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_main_shop, root, attachToRoot, component);
    }

    public static SettingsMainShopBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passes no parent, so the inflated layout is not attached to any view group.
        return inflate(inflater, null);
    }
    @Deprecated
    public static SettingsMainShopBinding inflate(LayoutInflater inflater, Object component) {
        return (SettingsMainShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_main_shop, null, false, component);
    }

    public static SettingsMainShopBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static SettingsMainShopBinding bind(View view, Object component) {
        // Wraps an already inflated view, which is expected to be the root of a settings_main_shop
        // layout.
        return (SettingsMainShopBinding)bind(component, view, R.layout.settings_main_shop);
    }
}
