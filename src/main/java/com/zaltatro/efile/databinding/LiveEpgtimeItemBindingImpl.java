/*
 * Binds one programme-guide row from an EpgData: its start and end times and title fill the two
 * text views, and its start time measured against the current clock picks the icon.
 * setCurrEpgTime, or a watched property change, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and writes only the affected views. The
 * EpgData is observed as local field 0, and the Live found through SeparateS1Product by the
 * entry's live id is observed as local field 1, so change notifications from either can redraw the
 * icon.
 */
package com.zaltatro.efile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveEpgtimeItemBindingImpl extends LiveEpgtimeItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; epgtime_icon lands at index 4 of the array
     * filled by mapBindings and is handed to the base class untouched.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltatro.efile.R.id.epgtime_icon, 4);
    }
    /**
     * Pending-change bits: 0x1 is a new or wholly changed EpgData, 0x2 a changed Live, 0x4 the
     * EpgData field id 83, and 0x8 a full invalidation. The initial -1 is overwritten when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LiveEpgtimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are scanned: the root at 0, the bound views at 1 to 3 and the id-only icon at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveEpgtimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observed local fields, the EpgData and the Live.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that marked these views for mapBindings; epgtimeIcon is not bound, so
        // its tag is left alone.
        this.epgtimeIconEarlier.setTag(null);
        this.epgtimeParent.setTag(null);
        this.epgtimeTime.setTag(null);
        this.epgtimeTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before any
        // EpgData is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x8 alone means recompute everything; it falls
                // inside both the 0xf and 0x9 masks tested in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 belongs to this layout; any other id returns false, so the caller
        // can tell the variable was not taken.
        if (16 == variableId) {
            setCurrEpgTime((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrEpgTime(com.zaltatro.efile.data.epg.EpgData CurrEpgTime) {
        // Registering first moves the field-0 listener from the previous EpgData to this one, so
        // property changes of the new object reach onFieldChange.
        updateRegistration(0, CurrEpgTime);
        this.mCurrEpgTime = CurrEpgTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the EpgData and 1 is the Live; returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgTime((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 1 :
                return onChangeSeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrEpgTime(com.zaltatro.efile.data.epg.EpgData object, int fieldId) {
        // Field id 0 counts as a whole-object change and is treated like a new EpgData, redrawing
        // text and icon; id 83 sets 0x4, which redraws only the icon; every other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId(com.zaltatro.efile.data.live.Live object, int fieldId) {
        // Only a whole-object change of the Live counts; its bit 0x2 redraws the icon but not the
        // text.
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
            // Bits are copied and cleared under the lock, so changes that arrive during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpgData currEpgTime = mCurrEpgTime;
        java.lang.String currEpgTimeTimeEndEpgtimeTimeCurrEpgTimeTimeStart = null;
        java.lang.String currEpgTimeTitle = null;
        long currEpgTimeStart = 0;
        boolean startsLater = false;
        boolean currEpgTimeIsSub = false;
        boolean liveBack = false;
        Drawable timerDrawable = null;
        Drawable playbackDrawable = null;

        // Any of the four source bits recomputes the icon choice; the text is rebuilt only for a
        // new EpgData or a full invalidation (0x9).
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    // For timeStart "20:00" and timeEnd "21:00" the text becomes "20:00-21:00";
                    // with a null EpgData both parts stay null and string concatenation yields
                    // "null-null".
                    java.lang.String currEpgTimeTimeStart = null;
                    java.lang.String currEpgTimeTimeEnd = null;
                    if (currEpgTime != null) {
                        // read currEpgTime.timeStart
                        currEpgTimeTimeStart = currEpgTime.getTime_start();
                        // read currEpgTime.title
                        currEpgTimeTitle = currEpgTime.getTitle();
                        // read currEpgTime.timeEnd
                        currEpgTimeTimeEnd = currEpgTime.getTime_end();
                    }
                    // read (((currEpgTime.timeStart) + "-") + (currEpgTime.timeEnd))
                    currEpgTimeTimeEndEpgtimeTimeCurrEpgTimeTimeStart = (((currEpgTimeTimeStart) + "-") + (currEpgTimeTimeEnd));
                }
                // A null EpgData leaves the start at 0, which is never later than the current
                // time, so the playback branch is taken.
                if (currEpgTime != null) {
                    // read currEpgTime.start
                    currEpgTimeStart = currEpgTime.getStart();
                }
                // the programme has not started yet (start is in seconds)
                startsLater = currEpgTimeStart > System.currentTimeMillis() / 1000L;
                // Exactly one of 0x20 and 0x10 is set, so only one drawable is loaded below.
                // Example: a start of 6000 with the clock at 5,000,000 ms (5000 s) makes
                // startsLater true and selects the timer branch.
                if(startsLater) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        // For a programme still to come, the EpgData's isSub flag chooses between the checked and
        // the normal timer drawable.
        if ((dirtyFlags & 0x20L) != 0) {
                if (currEpgTime != null) {
                    // read currEpgTime.isSub
                    currEpgTimeIsSub = currEpgTime.getIsSub();
                }
                if(currEpgTimeIsSub) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read currEpgTime.isSub ? ic_timer_checked : ic_timer_normal
                timerDrawable = AppCompatResources.getDrawable(epgtimeIconEarlier.getContext(), currEpgTimeIsSub ? R.drawable.ic_timer_checked : R.drawable.ic_timer_normal);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // The Live is looked up again on each pass through this branch, and registering it
                // as field 1 moves the listener to the current result; a null result leaves back
                // false and picks the trans drawable.
                Live separateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId = SeparateS1Product.getLiveByLiveId(currEpgTime != null ? currEpgTime.getLiveId() : null);
                updateRegistration(1, separateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId);
                if (separateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId != null) {
                    // read separateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId.back
                    liveBack = separateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId.getBack();
                }
                if(liveBack) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read live.back ? ollist_playback : trans
                playbackDrawable = AppCompatResources.getDrawable(epgtimeIconEarlier.getContext(), liveBack ? R.drawable.ollist_playback : R.drawable.trans);
        }

        // startsLater selects whichever drawable was loaded above; the other one is still null at
        // this point.
        if ((dirtyFlags & 0xfL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.epgtimeIconEarlier, startsLater ? timerDrawable : playbackDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.epgtimeTime, currEpgTimeTimeEndEpgtimeTimeCurrEpgTimeTimeStart);
            TextViewBindingAdapter.setText(this.epgtimeTitle, currEpgTimeTitle);
        }
    }
}
