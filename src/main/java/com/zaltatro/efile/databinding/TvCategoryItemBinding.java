/*
 * Declares the binding type for tv_category_item rows, exposing the title TextView and its
 * LinearLayout parent and holding the Category shown in the row. The setter is abstract and the
 * getter returns the stored field, so state changes flow through the implementing class, which
 * writes mOkListCategory and schedules a rebind. Static inflate and bind overloads obtain the
 * concrete binding from ViewDataBinding by layout id, passing a null component when none is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

public abstract class TvCategoryItemBinding extends ViewDataBinding {

    public final TextView programName;
    public final LinearLayout programParent;

    /**
     * Last Category passed to setOkListCategory; null until set, in which case the row shows no
     * title.
     */
    protected Category mOkListCategory;

    protected TvCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView programName
        , LinearLayout programParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.programName = programName;
        this.programParent = programParent;
    }

    /**
     * In TvCategoryItemBindingImpl this stores the category, marks it dirty and requests a rebind;
     * the title is written on the next executeBindings, not immediately.
     */
    public abstract void setOkListCategory(Category OkListCategory);

    public Category getOkListCategory() {
        return mOkListCategory;
    }

    public static TvCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static TvCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates tv_category_item under root, attaching it only when attachToRoot is true.
        return (TvCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tv_category_item, root, attachToRoot, component);
    }

    public static TvCategoryItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static TvCategoryItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so layout params from a list container are not applied.
        return (TvCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tv_category_item, null, false, component);
    }

    public static TvCategoryItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static TvCategoryItemBinding bind(View view, Object component) {
        // Wraps an existing view that is expected to be the root of a tv_category_item layout.
        return (TvCategoryItemBinding)bind(component, view, R.layout.tv_category_item);
    }
}
