/*
 * Keeps the live EPG screen's player and stop icon in step with three variables. setCurrLive
 * registers the Live object in observable slot 0. Each binding pass registers that object's
 * playing EpgData in slot 1, so a change to either reaches onFieldChange, sets a dirty bit and
 * leads executeBindings to reload the player. setIsPlaying toggles the stop icon through its own
 * bit, and bit 0x10 from invalidateAll refreshes both views.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public class ActivityLiveEpgBindingImpl extends ActivityLiveEpgBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are reached by id; all three slots come from binding tags, with the root layout in
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityLiveEpgBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLiveEpgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable slots: 0 for the current Live and 1 for its playing EpgData.
        super(bindingComponent, root, 2
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.premiumPlayer.setTag(null);
        this.premiumPlayerStop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (21 == variableId) {
            setCurrLive((Live) variable);
        }
        else if (117 == variableId) {
            setProgramList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPlaying(Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setCurrLive(Live CurrLive) {
        // Registers the new Live before storing it so listening moves off the old object before
        // the bit is set.
        updateRegistration(0, CurrLive);
        this.mCurrLive = CurrLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setProgramList(List ProgramList) {
        // Stores the list only; no view here depends on it, so no rebind is requested.
        this.mProgramList = ProgramList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrLive((Live) object, fieldId);
            case 1 :
                return onChangeCurrLivePlayingEpgData((EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrLive(Live CurrLive, int fieldId) {
        // fieldId 0 is the library's code for a change of the whole object and sets the same bit
        // as replacing the Live; 114 sets 0x2, the bit shared with EpgData changes, and any other
        // property is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrLivePlayingEpgData(EpgData CurrLivePlayingEpgData, int fieldId) {
        // A whole-object change of the playing EpgData sets 0x2; flags of 0x2 pass the 0x13 test
        // and reload the player but fail 0x18, so the stop icon is left as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.Boolean isPlaying = mIsPlaying;
        com.zaltatro.efile.data.live.Live currLive = mCurrLive;

        int isPlayingViewGONEViewVISIBLE = 0;
        com.zaltatro.efile.data.epg.EpgData currLivePlayingEpgData = null;
        boolean androidBooleanIsPlaying = false;
        // Bits 0x1, 0x2 or 0x10 re-read the playing EpgData from the current Live; with no Live it
        // stays null.
        if ((dirtyFlags & 0x13L) != 0) {

                if (currLive != null) {
                    // read currLive.getPlayingEpgData()
                    currLivePlayingEpgData = currLive.getPlayingEpgData();
                }
                // Re-registering here keeps slot 1 on whichever EpgData the Live now returns, so
                // changes to an earlier one no longer arrive.
                updateRegistration(1, currLivePlayingEpgData);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Null counts as not playing, which leaves the stop icon VISIBLE.
                if (isPlaying != null) {
                    // read isPlaying
                    androidBooleanIsPlaying = isPlaying;
                }
            if ((dirtyFlags & 0x18L) != 0) {
                if (androidBooleanIsPlaying) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read isPlaying ? View.GONE : View.VISIBLE
                isPlayingViewGONEViewVISIBLE = ((androidBooleanIsPlaying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The player is loaded from the EpgData read above, which may be null.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.loadLiveEpgPlayer(this.premiumPlayer, currLivePlayingEpgData);
                }
        if ((dirtyFlags & 0x18L) != 0) {

            this.premiumPlayerStop.setVisibility(isPlayingViewGONEViewVISIBLE);
        }
    }
}
