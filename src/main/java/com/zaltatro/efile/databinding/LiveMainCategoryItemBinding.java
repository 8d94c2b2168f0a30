/*
 * Abstract binding for the live_main_category_item layout, a row with a title, a position number,
 * an image, an info text and a favourite icon inside a LinearLayout. It keeps the Category given
 * to setOkListCategory for getOkListCategory. Its static inflate and bind overloads all resolve to
 * R.layout.live_main_category_item and use DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

public abstract class LiveMainCategoryItemBinding extends ViewDataBinding {

    /**
     * Assigned only by the subclass setter; it starts null.
     */
    protected Category mOkListCategory;
    public final ImageView programFav;
    public final ImageView programImg;
    public final TextView programInfo;
    public final TextView programName;
    public final TextView programNum;
    public final LinearLayout programParent;

    /**
     * The views arrive in the order the subclass reads them from its bindings array and are kept
     * as public fields for callers to use directly.
     */
    protected LiveMainCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView programFav, ImageView programImg, TextView programInfo, TextView programName, TextView programNum, LinearLayout programParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.programFav = programFav;
        this.programImg = programImg;
        this.programInfo = programInfo;
        this.programName = programName;
        this.programNum = programNum;
        this.programParent = programParent;
    }

    public abstract void setOkListCategory(Category OkListCategory);

    public Category getOkListCategory() {
        return mOkListCategory;
    }

    /**
     * root supplies layout parameters and becomes the parent only when attachToRoot is true.
     */
    public static LiveMainCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument goes straight to inflateInternal; the overload above routes here with
     * the default component.
     */
    @Deprecated
    public static LiveMainCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LiveMainCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_main_category_item, root, attachToRoot, component);
    }

    public static LiveMainCategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveMainCategoryItemBinding inflate(LayoutInflater inflater, Object component) {
        return (LiveMainCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_main_category_item, null, false, component);
    }

    /**
     * Attaches to a view already inflated from live_main_category_item rather than inflating a new
     * one.
     */
    public static LiveMainCategoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveMainCategoryItemBinding bind(View view, Object component) {
        return (LiveMainCategoryItemBinding) ViewDataBinding.bind(component, view, R.layout.live_main_category_item);
    }
}
