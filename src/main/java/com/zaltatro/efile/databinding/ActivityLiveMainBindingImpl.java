/*
 * Drives the live main screen's player and record label from three of its eight variables.
 * setCurrHomeProgram registers the Live object in observable slot 0 and sets bit 0x1, setUseBakUrl
 * sets 0x4 and setIsShowRecord sets 0x40. executeBindings rebinds the player when 0x1, 0x4 or the
 * full-refresh bit 0x100 is set, and updates the record label's visibility on 0x40 or 0x100. The
 * other five setters only store their values.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public class ActivityLiveMainBindingImpl extends ActivityLiveMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Begins with all bits set so the binding counts as pending until the first pass;
     * invalidateAll then replaces it with 0x100.
     */
    private long mDirtyFlags = -1;

    public ActivityLiveMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLiveMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, used for the current home program.
        super(bindingComponent, root, 1
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.homeLivIjkPlayer.setTag(null);
        this.homeRlParentLiv.setTag(null);
        this.tvRec.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (56 == variableId) {
            setHomeCateList((List) variable);
        }
        else if (141 == variableId) {
            setUseBakUrl((Boolean) variable);
        }
        else if (18 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else if (76 == variableId) {
            setIsShowOklist((Boolean) variable);
        }
        else if (68 == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (17 == variableId) {
            setCurrHomeCategory((Category) variable);
        }
        else if (79 == variableId) {
            setIsShowRecord((Boolean) variable);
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
    public void setIsPlaying(Boolean IsPlaying) {
        // Stores the value only; no bit is set and no view here reads it.
        this.mIsPlaying = IsPlaying;
    }
    @Override
    public void setHomeCateList(List HomeCateList) {
        this.mHomeCateList = HomeCateList;
    }
    @Override
    public void setCurrHomeCategory(Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
    }
    @Override
    public void setHomeProgramList(List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
    }
    @Override
    public void setCurrHomeProgram(Live CurrHomeProgram) {
        // Registers the new program before storing it, so change callbacks move from the old Live
        // to this one.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsShowRecord(Boolean IsShowRecord) {
        this.mIsShowRecord = IsShowRecord;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setIsShowOklist(Boolean IsShowOklist) {
        this.mIsShowOklist = IsShowOklist;
    }
    @Override
    public void setUseBakUrl(Boolean UseBakUrl) {
        // Bit 0x4 rebinds the player with the new flag; flags of 0x4 pass 0x105 but not 0x140, so
        // the record label is untouched.
        this.mUseBakUrl = UseBakUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(Live CurrHomeProgram, int fieldId) {
        // Only a whole-object change (fieldId 0) of the program rebinds the player; changes to
        // single properties return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock before any work, so setters that run during
        // this pass schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean useBakUrl = mUseBakUrl;
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.lang.Boolean isShowRecord = mIsShowRecord;

        boolean androidBooleanIsShowRecord = false;
        int androidVisibilityVISIBLEAndroidVisibilityGONE = 0;

        boolean androidBooleanUseBakUrl = false;

        if ((dirtyFlags & 0x105L) != 0) {


                // A null useBakUrl reaches the player as false.
                if (useBakUrl != null) {
                    // read useBakUrl
                    androidBooleanUseBakUrl = useBakUrl;
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {

                // A null isShowRecord hides the label.
                if (isShowRecord != null) {
                    // read isShowRecord
                    androidBooleanIsShowRecord = isShowRecord;
                }
            if ((dirtyFlags & 0x140L) != 0) {
                if (androidBooleanIsShowRecord) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isShowRecord ? View.VISIBLE : View.GONE
                androidVisibilityVISIBLEAndroidVisibilityGONE = ((androidBooleanIsShowRecord) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The player is rebound with both the program and the flag from this pass, even when
            // only one of them changed.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomePlayer(this.homeLivIjkPlayer, currHomeProgram, androidBooleanUseBakUrl);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The label's visibility is set only under its own mask, since the local default 0
            // equals View.VISIBLE.
            this.tvRec.setVisibility(androidVisibilityVISIBLEAndroidVisibilityGONE);
        }
    }
}
