/*
 * Fills a match row from one MatchesListAllMatches: kickoff, team logos and names, score, status,
 * and the visibility of ivSub. setMatches stores the match, watches it through observer slot 0 and
 * marks bit 0x1, and invalidateAll marks 0x2. onFieldChange marks 0x4 when the watched match
 * reports field 83. executeBindings redraws the whole row for 0x1 or 0x2, but touches only ivSub
 * when 0x4 alone is set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.activity.MatchActivity;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.match.MatchesListAllMatches;

public class MatchMatchesItemBindingImpl extends MatchMatchesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MatchMatchesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine tagged views, indexes 0 to 8, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MatchMatchesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Layout indexes differ from field order: ivSub is view 8, the kickoff text view 1, the
        // team 1 logo view 2, and so on.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvKickoff.setTag(null);
        this.ivTeam1.setTag(null);
        this.tvTeam1.setTag(null);
        this.tvScore.setTag(null);
        this.tvTeam2.setTag(null);
        this.ivTeam2.setTag(null);
        this.tvStatus.setTag(null);
        this.ivSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 96 is routed to setMatches; other ids return false.
        if (96 == variableId) {
            setMatches((MatchesListAllMatches) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatches(@Nullable MatchesListAllMatches Matches) {
        // Moves the listener to the new match, so its later property changes reach onFieldChange.
        updateRegistration(0, Matches);
        this.mMatches = Matches;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 83 on slot 0 counts. Its bit 0x4 is kept apart from 0x1, so executeBindings
        // can limit the work to ivSub.
        if (localFieldId == 0 && fieldId == 83) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchesListAllMatches matches = mMatches;
        if ((dirtyFlags & 0x3L) != 0) {
            // When matches is null, these six views are skipped and keep their previous contents.
            if (matches != null) {
                MatchActivity.setMatchKickoff(this.tvKickoff, matches.getKickoff());
                DateBindingProgramUtil.bindMatchImage(this.ivTeam1, matches.getTeam1logo());
                MatchActivity.setMatchText(this.tvTeam1, matches.getTeam1name());
                // Joins the two scores with a spaced dash, e.g. scores 2 and 1 give "2 - 1".
                TextViewBindingAdapter.setText(this.tvScore, matches.getScore1() + " - " + matches.getScore2());
                MatchActivity.setMatchText(this.tvTeam2, matches.getTeam2name());
                DateBindingProgramUtil.bindMatchImage(this.ivTeam2, matches.getTeam2logo());
            }
            // Runs even for a null match, so the status helper receives null as well.
            MatchActivity.setMatchStatus(this.tvStatus, matches);
        }
        // Mask 0x7 covers all three bits. With flags 0x4 alone, as after field 83 changes, the 0x3
        // block above is skipped and only this update runs. A null match leaves ivSub as it is.
        if ((dirtyFlags & 0x7L) != 0 && matches != null) {
            // INVISIBLE hides the icon but keeps its space in the row, unlike GONE.
            this.ivSub.setVisibility(matches.getIsSub() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
