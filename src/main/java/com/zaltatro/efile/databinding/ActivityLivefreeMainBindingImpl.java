/*
 * Tracks which values changed in a bit mask and applies only those to the views when the framework
 * calls executeBindings. The current-program and playing-flag setters each set a dirty bit and
 * request a rebind. The current program is also registered as observable slot 0, so its own change
 * notifications set the same bit through onFieldChange. executeBindings takes a snapshot of the
 * mask and clears it under the lock, then hands the program to the player and shows or hides the
 * stop image from the flag.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public class ActivityLivefreeMainBindingImpl extends ActivityLivefreeMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The bits are 0x2 for the current program, 0x4 for the playing flag and 0x20 for a full
     * invalidation. The field starts as all ones, but the constructor's invalidateAll replaces
     * that with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityLivefreeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, and the three views fill it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLivefreeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observable current program. Index 0 of
        // bindings is the parent RelativeLayout, which is the root of the hierarchy.
        super(bindingComponent, root, 1
            , (IjkVideoView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.homeRlParentLiv.setTag(null);
        this.homeLivIjkPlayer.setTag(null);
        this.premiumPlayerStop.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings pass applies every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Each id selects one setter. An unknown id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (56 == variableId) {
            setHomeCateList((List) variable);
        }
        else if (18 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else if (68 == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (17 == variableId) {
            setCurrHomeCategory((Category) variable);
        }
        else if (59 == variableId) {
            setHomeProgramList((List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeCateList(@Nullable List HomeCateList) {
        this.mHomeCateList = HomeCateList;
    }
    @Override
    public void setCurrHomeProgram(@Nullable Live CurrHomeProgram) {
        // Moves observation from the previous program to the new one in slot 0, so later changes
        // inside the program mark it dirty through onFieldChange.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeCategory(@Nullable Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
    }
    @Override
    public void setHomeProgramList(@Nullable List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 on slot 0 marks the program dirty. Returning true makes the base
                // class request a rebind, and any other field id is ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and zeroing the mask under the lock means a setter that runs during
        // binding sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live currHomeProgram = mCurrHomeProgram;
        Boolean isPlaying = mIsPlaying;
        // 0x22 is the full-invalidation bit 0x20 combined with the program bit 0x2. For example,
        // after only setIsPlaying the mask is 0x4, so the player is left untouched.
        if ((dirtyFlags & 0x22L) != 0) {
            DateBindingProgramUtil.bindFreePlayer(this.homeLivIjkPlayer, currHomeProgram);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns null into false, so with no flag set the stop image is VISIBLE; a
            // value of true hides it with GONE.
            this.premiumPlayerStop.setVisibility(ViewDataBinding.safeUnbox(isPlaying) ? View.GONE : View.VISIBLE);
        }
    }
}
