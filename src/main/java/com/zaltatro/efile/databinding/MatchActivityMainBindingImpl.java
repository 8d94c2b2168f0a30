/*
 * Binds the match screen header: the currLogo string decides whether the league image or the
 * league text is shown and also loads the image, and the currDate string fills the date text.
 * Setters set bits in mDirtyFlags (0x1 for the logo, 0x4 for the date), invalidateAll sets 0x8,
 * and executeBindings applies the logo group under mask 0x9 and the date group under mask 0xc.
 * setMatcheslist only stores its list; executeBindings does not read it.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MatchActivityMainBindingImpl extends MatchActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 4 to 8; the date text, the league image and the league text
        // are found by tags in slots 1 to 3, with the root in slot 0.
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.date_layout, 5);
        sViewsWithIds.put(R.id.league_layout, 6);
        sViewsWithIds.put(R.id.listview, 7);
        sViewsWithIds.put(R.id.menu_info, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;
    public MatchActivityMainBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 9-slot array, which the private constructor casts into the typed
        // view fields.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }
    private MatchActivityMainBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[6]
            , (ListView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextClock) bindings[4]
            );
        this.ivLeague.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvLeague.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0x9 and 0xc masks, so a full invalidation refreshes the logo
                // and date groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Handles ids 25, 98 and 13; a value of the wrong type for one of them throws
            // ClassCastException, and any other id returns false.
            if (25 == variableId) {
                setCurrLogo((java.lang.String) variable);
            }
            else if (98 == variableId) {
                setMatcheslist((List) variable);
            }
            else if (13 == variableId) {
                setCurrDate((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCurrDate(@Nullable java.lang.String CurrDate) {
        this.mCurrDate = CurrDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCurrLogo(@Nullable java.lang.String CurrLogo) {
        this.mCurrLogo = CurrLogo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setMatcheslist(@Nullable List Matcheslist) {
        // Only stores the list; it sets no dirty bit and requests no rebind.
        this.mMatcheslist = Matcheslist;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so updates that arrive during this
            // pass cause another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String CurrDate = mCurrDate;
        java.lang.String CurrLogo = mCurrLogo;
        boolean currLogoIsNull = false;
        int ivLeagueVisibility = 0;
        int tvLeagueVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {


                    // read CurrLogo == null
                currLogoIsNull = ((CurrLogo == null));
                if((dirtyFlags & 0x9L) != 0) {
                    if((currLogoIsNull)) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }

                    // read (CurrLogo == null) ? View.GONE : View.VISIBLE
                ivLeagueVisibility = ((currLogoIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read (CurrLogo == null) ? View.VISIBLE : View.GONE
                tvLeagueVisibility = ((currLogoIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x9L) != 0) {

            this.ivLeague.setVisibility(ivLeagueVisibility);
            // 设置ICON
            DateBindingProgramUtil.bindMatchImage(this.ivLeague, CurrLogo);
            this.tvLeague.setVisibility(tvLeagueVisibility);
        }
        // Runs on the date bit 0x4 or on a full invalidation, so a date change does not reload the
        // logo.
        if ((dirtyFlags & 0xcL) != 0) {

            // 设置TextView文字
            TextViewBindingAdapter.setText(this.tvDate, CurrDate);
        }
    }
}
