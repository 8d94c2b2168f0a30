/*
 * Fills one programme-guide row from an EpgData: a time-range text, a title, and a third text. For
 * a programme that has not started yet, the third text offers subscribe or unsubscribe. Otherwise
 * it shows a playback label when the channel's Live, found through
 * SeparateS1Product.getLiveByLiveId, reports back. Setting the variable registers the EpgData in
 * observable slot 0, and executeBindings registers the looked-up Live in slot 1, so a change in
 * either raises bits in mDirtyFlags and schedules a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose inputs they cover.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TvEpgtimeItemBindingImpl extends TvEpgtimeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public TvEpgtimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated row and fills a four-slot array; sIncludes and
        // sViewsWithIds are both null, so each of the four views is located through its binding
        // tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TvEpgtimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the EpgData and 1 for the Live looked up
        // in executeBindings. Slot 3 holds the icon text, 0 the parent layout, 1 the time and 2
        // the title.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Once mapBindings has run, the layout's binding tags have done their job and are cleared;
        // setRootTag then tags the root with this binding.
        this.epgtimeIconEarlier.setTag(null);
        this.epgtimeParent.setTag(null);
        this.epgtimeTime.setTag(null);
        this.epgtimeTitle.setTag(null);
        setRootTag(root);
        // Raises only the invalidate-all bit, so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8L is flag 3, the invalidate-all bit; assigning rather than OR-ing is enough because
            // that bit lies inside both masks executeBindings tests, 0xf and 0x9.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by an observed EpgData or Live, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the generated id of the CurrEpgTime variable; any other id returns false, so the
        // caller can tell this layout does not declare it.
        if (16 == variableId) {
            setCurrEpgTime((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrEpgTime(@Nullable com.zaltatro.efile.data.epg.EpgData CurrEpgTime) {
        // Moves the slot-0 listener from the previous EpgData to the new one before storing it, so
        // property changes on the old object no longer reach this row.
        updateRegistration(0, CurrEpgTime);
        this.mCurrEpgTime = CurrEpgTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable itself changed; requestRebind then
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration: 0 comes from
        // setCurrEpgTime, 1 from executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgTime((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 1 :
                return onChangeSeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    /**
     * Any other EpgData property id returns false, so a change reported only for, say, the title
     * does not refresh the row.
     */
    private boolean onChangeCurrEpgTime(com.zaltatro.efile.data.epg.EpgData CurrEpgTime, int fieldId) {
        // 0 is the "all properties" id, 83 the liveId property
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
    private boolean onChangeSeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId(com.zaltatro.efile.data.live.Live SeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId, int fieldId) {
        // Only a whole-object change of the Live counts; the 0x2 bit it raises lies inside 0xf but
        // outside 0x9, so the icon text is recomputed but time and title are not.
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
        // The bits are copied and cleared under the lock, so a setter that runs while this pass is
        // in progress raises fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpgData CurrEpgTime = mCurrEpgTime;
        java.lang.String timeText = null;
        java.lang.String currEpgTimeTitle = null;
        boolean currEpgTimeStartsLater = false;
        boolean SeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveIdBack = false;
        java.lang.String subscribeText = null;
        java.lang.String playbackText = null;
        java.lang.String iconText = null;

        // 0xf covers the variable, the Live, liveId and invalidate-all, so any of them recomputes
        // the icon text; 0x9 narrows the time and title to the variable or invalidate-all.
        // Example: a liveId change raises only 0x4, and 0x4 & 0x9 is 0, so the time text is left
        // alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With timeStart "20:00" and timeEnd "21:00", the time text becomes "20:00-21:00".
                java.lang.String currEpgTimeTimeStart = null;
                java.lang.String currEpgTimeTimeEnd = null;
                if (CurrEpgTime != null) {
                    // read CurrEpgTime.timeStart
                    currEpgTimeTimeStart = CurrEpgTime.getTime_start();
                    // read CurrEpgTime.title
                    currEpgTimeTitle = CurrEpgTime.getTitle();
                    // read CurrEpgTime.timeEnd
                    currEpgTimeTimeEnd = CurrEpgTime.getTime_end();
                }

                // read ((CurrEpgTime.timeStart)+("-"))+(CurrEpgTime.timeEnd)
                timeText = ((currEpgTimeTimeStart)+("-"))+(currEpgTimeTimeEnd);
            }

            // the programme starts after the current time (in seconds)
            currEpgTimeStartsLater = (CurrEpgTime != null ? CurrEpgTime.getStart() : 0) > System.currentTimeMillis() / 1000L;
            // The start is compared with the clock only when a pass runs; nothing observes the
            // clock, so a row keeps its label until some dirty bit is raised. With a null EpgData
            // the start counts as 0 and the playback branch is taken. The 0x20 or 0x10 bit is
            // added only to the local copy, to pick which of the next two blocks runs.
            if (currEpgTimeStartsLater) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // IsSub stays false for a null EpgData, which selects the subscribe string.
            boolean currEpgTimeIsSub = false;
            if (CurrEpgTime != null) {
                // read CurrEpgTime.IsSub
                currEpgTimeIsSub = CurrEpgTime.getIsSub();
            }
            // The 0x80 or 0x40 bit records the IsSub choice in the local copy only; the string
            // itself is resolved through the icon view's resources.
            dirtyFlags |= currEpgTimeIsSub ? 0x80L : 0x40L;

            // read CurrEpgTime.IsSub ? oklist_epg_unsubscribe : oklist_epg_subscribe
            subscribeText = epgtimeIconEarlier.getResources().getString(currEpgTimeIsSub ? R.string.oklist_epg_unsubscribe : R.string.oklist_epg_subscribe);
        }
        // The Live for the programme's channel is looked up again on every pass through this
        // branch, and updateRegistration moves slot 1 onto it so a later change to it raises 0x2;
        // if the lookup returns null, back stays false.
        if ((dirtyFlags & 0x10L) != 0) {
            // read SeparateS1Product.getLiveByLiveId(CurrEpgTime.liveId)
            Live SeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId = SeparateS1Product.getLiveByLiveId(CurrEpgTime != null ? CurrEpgTime.getLiveId() : null);
            updateRegistration(1, SeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId);
            if (SeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId != null) {
                // read SeparateS1Product.getLiveByLiveId(CurrEpgTime.liveId).back
                SeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveIdBack = SeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveId.getBack();
            }
            // A true back selects the playback string, otherwise the nullstring resource; the
            // 0x200 or 0x100 bit is kept only in the local copy.
            dirtyFlags |= SeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveIdBack ? 0x200L : 0x100L;

            // read SeparateS1Product.getLiveByLiveId(CurrEpgTime.liveId).back ? oklist_epg_playback : nullstring
            playbackText = epgtimeIconEarlier.getResources().getString(SeparateS1ProductGetLiveByLiveIdCurrEpgTimeLiveIdBack ? R.string.oklist_epg_playback : R.string.nullstring);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Only one of subscribeText and playbackText was filled above, chosen by the same
            // currEpgTimeStartsLater value that picks it here.
            iconText = currEpgTimeStartsLater ? subscribeText : playbackText;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.epgtimeIconEarlier, iconText);
        }
        // Time and title are written only when the variable or invalidate-all bit is set, so a
        // change touching just the Live or liveId leaves them as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.epgtimeTime, timeText);
            TextViewBindingAdapter.setText(this.epgtimeTitle, currEpgTimeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CurrEpgTime
        flag 1 (0x2L): SeparateS1Product.getLiveByLiveId(CurrEpgTime.liveId)
        flag 2 (0x4L): CurrEpgTime.liveId
        flag 3 (0x8L): null
        flag 4 (0x10L): CurrEpgTime.start > now ? ... : ...  (false)
        flag 5 (0x20L): CurrEpgTime.start > now ? ... : ...  (true)
        flag 6 (0x40L): CurrEpgTime.IsSub ? ... : ...  (false)
        flag 7 (0x80L): CurrEpgTime.IsSub ? ... : ...  (true)
        flag 8 (0x100L): SeparateS1Product.getLiveByLiveId(CurrEpgTime.liveId).back ? ... : ...  (false)
        flag 9 (0x200L): SeparateS1Product.getLiveByLiveId(CurrEpgTime.liveId).back ? ... : ...  (true)
    flag mapping end*/
}
