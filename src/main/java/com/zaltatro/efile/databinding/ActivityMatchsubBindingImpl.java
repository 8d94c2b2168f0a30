/*
 * Pushes the single match value into the match text view. The setter stores it, sets bit 0x1,
 * fires property 97 and schedules a rebind. executeBindings clears the mask and calls
 * MatchSubActivity.setMatchData when bit 0x1 or the full-refresh bit 0x2 is set. The constructor
 * sets 0x2, so the first pass runs with whatever value is held, null included.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.activity.MatchSubActivity;
import com.zaltatro.efile.data.match.MatchesListAllMatches;

public class ActivityMatchsubBindingImpl extends ActivityMatchsubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both kept views carry binding tags, so none has to be found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMatchsubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the match text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMatchsubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMatch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with the full-refresh bit, which every binding mask
            // includes.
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
        // 97 is the same id the setter passes to notifyPropertyChanged; any other id returns false
        // and stores nothing.
        if (97 == variableId) {
            setMatchesListAllMatches((MatchesListAllMatches) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatchesListAllMatches(@Nullable MatchesListAllMatches MatchesListAllMatches) {
        this.mMatchesListAllMatches = MatchesListAllMatches;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets under the lock, so a setter called during the pass leaves its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchesListAllMatches matchesListAllMatches = mMatchesListAllMatches;
        // 0x3 covers the value bit and the full-refresh bit. setMatchData can receive null when no
        // value has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            MatchSubActivity.setMatchData(this.tvMatch, matchesListAllMatches);
        }
    }
}
