/*
 * Defines the match screen binding, with public final references to its date and league layouts,
 * league image and text, list view, menu info text and clock, plus three variables: currDate,
 * currLogo and matcheslist. Subclasses implement the three setters, the getters return the stored
 * fields, and the static inflate and bind methods produce the binding for
 * R.layout.match_activity_main.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import java.util.List;

public abstract class MatchActivityMainBinding extends ViewDataBinding {

    public final RelativeLayout dateLayout;
    public final ImageView ivLeague;
    public final RelativeLayout leagueLayout;
    public final ListView listview;
    public final TextView menuInfo;
    public final TextView tvDate;
    public final TextView tvLeague;
    public final TextClock tvTime;

    /**
     * The stored values behind the three getters; mMatcheslist is a raw List, so element types are
     * not checked.
     */
    protected String mCurrDate;
    protected String mCurrLogo;
    protected List mMatcheslist;

    protected MatchActivityMainBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout dateLayout
        , ImageView ivLeague
        , RelativeLayout leagueLayout
        , ListView listview
        , TextView menuInfo
        , TextView tvDate
        , TextView tvLeague
        , TextClock tvTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateLayout = dateLayout;
        this.ivLeague = ivLeague;
        this.leagueLayout = leagueLayout;
        this.listview = listview;
        this.menuInfo = menuInfo;
        this.tvDate = tvDate;
        this.tvLeague = tvLeague;
        this.tvTime = tvTime;
    }

    public abstract void setCurrDate(@Nullable java.lang.String CurrDate);
    @Nullable
    public String getCurrDate() {
        return mCurrDate;
    }

    public abstract void setCurrLogo(@Nullable java.lang.String CurrLogo);
    @Nullable
    public String getCurrLogo() {
        return mCurrLogo;
    }

    public abstract void setMatcheslist(@Nullable java.util.List Matcheslist);
    @Nullable
    public List getMatcheslist() {
        return mMatcheslist;
    }

    /**
     * Inflates into root only when attachToRoot is true; otherwise root only supplies layout
     * parameters.
     */
    public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @Deprecated
    public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MatchActivityMainBinding>inflateInternal(inflater, R.layout.match_activity_main, root, attachToRoot, component);
    }

    public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching; the caller adds binding.getRoot() to a
        // view tree.
        return inflate(inflater, null);
    }


    @Deprecated
    public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MatchActivityMainBinding>inflateInternal(inflater, R.layout.match_activity_main, null, false, component);
    }

    /**
     * Expects a view inflated from match_activity_main, because the result is cast to
     * MatchActivityMainBinding.
     */
    public static MatchActivityMainBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    public static MatchActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (MatchActivityMainBinding)bind(component, view, R.layout.match_activity_main);
    }



}
