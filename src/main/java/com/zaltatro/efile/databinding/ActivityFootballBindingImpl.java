/*
 * Keeps the football screen's date text and its three lists in step with five bound values,
 * handing each view to a static MatchActivity helper. Each setter stores its field, sets one dirty
 * bit (currData 0x1, currLeague 0x2, datelist 0x4, leaguelist 0x8, matchlist 0x10), notifies
 * listeners and requests a rebind. executeBindings takes and clears the bits under the lock and
 * runs only the helpers whose inputs changed. Bit 0x20, set by invalidateAll, runs them all.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.activity.MatchActivity;
import com.zaltatro.efile.data.match.MatchesListAllLeague;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

public class ActivityFootballBindingImpl extends ActivityFootballBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone. All five slots are views whose tags are cleared
     * below, with the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityFootballBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFootballBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 1 date text, 2 date list, 3 league list and 4 match list. The base constructor
        // takes them in the order league, date list, match list, text.
        super(bindingComponent, root, 0
            , (HListView) bindings[3]
            , (ListView) bindings[2]
            , (ListView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.lvDate.setTag(null);
        this.hlvLeague.setTag(null);
        this.matchListview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask in executeBindings, so a full invalidate reruns all four
            // helpers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and leaves every field as it is. A value of the wrong class
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setCurrData((String) variable);
        }
        else if (19 == variableId) {
            setCurrLeague((MatchesListAllLeague) variable);
        }
        else if (41 == variableId) {
            setDatelist((List) variable);
        }
        else if (85 == variableId) {
            setLeaguelist((List) variable);
        }
        else if (99 == variableId) {
            setMatchlist((List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrData(@Nullable String CurrData) {
        this.mCurrData = CurrData;
        synchronized(this) {
            // 0x1 is in masks 0x21 and 0x25, so a new currData refreshes both the date text and
            // the date list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCurrLeague(@Nullable MatchesListAllLeague CurrLeague) {
        this.mCurrLeague = CurrLeague;
        synchronized(this) {
            // 0x2 is only in mask 0x2a, so changing the league refreshes just the league list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setDatelist(@Nullable List Datelist) {
        this.mDatelist = Datelist;
        synchronized(this) {
            // 0x4 is only in mask 0x25, so the date list alone is rebuilt.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setLeaguelist(@Nullable List Leaguelist) {
        this.mLeaguelist = Leaguelist;
        synchronized(this) {
            // 0x8 is only in mask 0x2a, which it shares with currLeague.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setMatchlist(@Nullable List Matchlist) {
        this.mMatchlist = Matchlist;
        synchronized(this) {
            // 0x10 is only in mask 0x30, so only the match list is rebuilt.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step. A setter running during the pass sets
            // its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String currData = mCurrData;
        MatchesListAllLeague currLeague = mCurrLeague;
        List datelist = mDatelist;
        List leaguelist = mLeaguelist;
        List matchlist = mMatchlist;
        if ((dirtyFlags & 0x21L) != 0) {
            MatchActivity.setMatchData(this.tvDate, currData);
        }
        // For example, setDatelist alone gives 0x4. 0x4 & 0x21 is 0 and 0x4 & 0x25 is 0x4, so only
        // the date list is rebuilt, still using the current currData.
        if ((dirtyFlags & 0x25L) != 0) {
            MatchActivity.setMatchDateListAdapter(this.lvDate, datelist, currData);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            MatchActivity.setMatchLeagueListAdapter(this.hlvLeague, leaguelist, currLeague);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            MatchActivity.setMatchListAdapter(this.matchListview, matchlist);
        }
    }
}
