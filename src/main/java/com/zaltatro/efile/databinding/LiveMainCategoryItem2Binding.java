/*
 * Abstract binding for the live_main_category_item2 layout: it holds the row's four public views
 * and the Category last given to setOkListCategory, and its static factories inflate or attach
 * that layout. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.live_main_category_item2; the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.zaltatro.efile.data.live.Category;

public abstract class LiveMainCategoryItem2Binding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setOkListCategory and returned by getOkListCategory; it starts
     * null.
     */
    protected Category mOkListCategory;
    public final TextView programName;
    public final TextView programNum;
    public final TextView programNumb;
    public final RelativeLayout programParent;

    /**
     * _localFieldCount is the number of observable objects the subclass watches; the views come
     * from the subclass's mapped bindings array.
     */
    protected LiveMainCategoryItem2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView programName, TextView programNum, TextView programNumb, RelativeLayout programParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.programName = programName;
        this.programNum = programNum;
        this.programNumb = programNumb;
        this.programParent = programParent;
    }

    public abstract void setOkListCategory(Category OkListCategory);

    public Category getOkListCategory() {
        return mOkListCategory;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated row is not
     * added to it.
     */
    public static LiveMainCategoryItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveMainCategoryItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LiveMainCategoryItem2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.live_main_category_item2, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container supplies layout parameters for the root view.
     */
    public static LiveMainCategoryItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveMainCategoryItem2Binding inflate(LayoutInflater inflater, Object component) {
        return (LiveMainCategoryItem2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.live_main_category_item2, null, false, component);
    }

    /**
     * For a view already inflated from live_main_category_item2; the layout id lets
     * ViewDataBinding match the view to this binding.
     */
    public static LiveMainCategoryItem2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveMainCategoryItem2Binding bind(View view, Object component) {
        return (LiveMainCategoryItem2Binding) ViewDataBinding.bind(component, view, R.layout.live_main_category_item2);
    }
}
