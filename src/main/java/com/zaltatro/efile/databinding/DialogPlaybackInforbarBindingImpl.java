/*
 * Binds a Live channel and its EPG data onto a playback info bar: channel icon, number and title,
 * the playing programme's text, time range and visibility, the next programme's text and times,
 * and the seek bar's range and position. Setting the Live through setCurrLive or setVariable, or a
 * property change on the observed Live or on either EpgData taken from it, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * recomputes only the views whose bit mask is hit. Three observed slots are used: 0 for the
 * playing EpgData, 1 for the Live and 2 for the next EpgData.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;

public class DialogPlaybackInforbarBindingImpl extends DialogPlaybackInforbarBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views without binding expressions to their slots in the bindings array;
     * slots 9 to 17 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_date, 9);
        sViewsWithIds.put(R.id.inforbar_back_iv, 10);
        sViewsWithIds.put(R.id.inforbar_back_tv, 11);
        sViewsWithIds.put(R.id.inforbar_ok_iv, 12);
        sViewsWithIds.put(R.id.inforbar_ok_tv, 13);
        sViewsWithIds.put(R.id.inforbar_left_iv, 14);
        sViewsWithIds.put(R.id.inforbar_left_tv, 15);
        sViewsWithIds.put(R.id.inforbar_right_iv, 16);
        sViewsWithIds.put(R.id.inforbar_right_tv, 17);
    }
    /**
     * Root RelativeLayout at slot 0, held only so its binding tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    public DialogPlaybackInforbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into an 18-slot array: slots 0 to 8 are the bound
        // views found by their layout tags, the rest come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogPlaybackInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching slots 0, 1 and 2 used by
        // updateRegistration and onFieldChange. The casts must follow the superclass parameter
        // order, e.g. slot 8 becomes currentTv and slot 6 mSeekbar.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextClock) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[4]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[7]
            );
        // The layout tags were only needed by mapBindings to find these views; clearing them frees
        // each view's tag, and setRootTag then links the root back to this binding.
        this.currentTv.setTag(null);
        this.inforbarIcon.setTag(null);
        this.inforbarNumber.setTag(null);
        this.inforbarProgram.setTag(null);
        this.mSeekbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totolTimeTv.setTag(null);
        this.tvCurrepg.setTag(null);
        this.tvNextepg.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every view is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit and every mask tested in executeBindings
                // includes it, so all views are recomputed; this also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x40L;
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
        // Only id 21, the same id setCurrLive notifies, is accepted; any other id returns false to
        // say the variable is not part of this layout.
        if (21 == variableId) {
            setCurrLive((com.zaltatro.efile.data.live.Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrLive(com.zaltatro.efile.data.live.Live CurrLive) {
        // Moves slot 1's observer onto the new Live so its property changes reach
        // onChangeCurrLive; a null Live leaves the slot unobserved.
        updateRegistration(1, CurrLive);
        this.mCurrLive = CurrLive;
        synchronized(this) {
            // 0x2 is part of every mask in executeBindings, so a new Live rebuilds every derived
            // text and value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observed slot; returning true makes the framework schedule a rebind, false
        // means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrLivePlayingEpgData((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 1 :
                return onChangeCurrLive((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 2 :
                return onChangeSeparateS1ProductGetNextEpgDataCurrLiveEpgInfo((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, which reaches the time text, current text, progress and max. Field 101
     * sets 0x8, which reaches only the seek bar max; field 28 sets 0x10, which reaches only the
     * seek bar progress.
     */
    private boolean onChangeCurrLivePlayingEpgData(com.zaltatro.efile.data.epg.EpgData CurrLivePlayingEpgData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        else if (fieldId == 28) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * Field 0 counts as a full Live replacement (0x2). Field 114 sets 0x1, the same bit as a
     * playing-EpgData change, so that EpgData is re-read; field 47 sets 0x20, which reaches only
     * the next-programme block.
     */
    private boolean onChangeCurrLive(com.zaltatro.efile.data.live.Live CurrLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 114) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        else if (fieldId == 47) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Only field 0 is handled here; its bit 0x4 reaches only the next-programme block.
     */
    private boolean onChangeSeparateS1ProductGetNextEpgDataCurrLiveEpgInfo(com.zaltatro.efile.data.epg.EpgData SeparateS1ProductGetNextEpgDataCurrLiveEpgInfo, int fieldId) {
        if (fieldId == 0) {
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
        // Flags are copied and cleared under the lock so a change arriving while views are being
        // set adds fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live currLive = mCurrLive;
        java.lang.String currLiveTitle = null;
        java.lang.String currLiveNumberText = null;
        java.lang.String playingEpgTimeText = null;
        java.lang.String nextEpgTimeText = null;
        com.zaltatro.efile.data.epg.EpgData currLivePlayingEpgData = null;
        com.zaltatro.efile.data.epg.EpgData nextEpgData = null;
        boolean playingEpgDataIsNull = false;
        boolean nextEpgDataIsNull = false;
        int tvCurrepgVisibility = 0;
        int currPlaybackProgress = 0;
        int maxPlaybackProgress = 0;

        // 0x7f covers the seven input bits; the bits from 0x80 up are only ever set below, on this
        // local copy, to choose between null and non-null texts.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                int currLiveIndexNative = 0;
                if (currLive != null) {
                    // read currLive.title
                    currLiveTitle = currLive.getTitle();
                    // read currLive.indexNative
                    currLiveIndexNative = currLive.getIndexNative();
                }
                // Zero-based native index plus one and a dot, e.g. index 4 gives "5."; with no
                // Live the index stays 0 and the text is "1.".
                currLiveNumberText = java.lang.String.valueOf(currLiveIndexNative + 1) + ".";
            }
            // Mask 0x5b: the playing EpgData is read on a new Live, on Live field 114, on the
            // EpgData's fields 0, 101 or 28, or on full invalidate.
            if ((dirtyFlags & 0x5bL) != 0) {
                if (currLive != null) {
                    // read currLive.playingEpgData
                    currLivePlayingEpgData = currLive.getPlayingEpgData();
                }
                // Re-points slot 0 at whatever EpgData is playing now, so after a programme change
                // the previous one no longer marks this binding dirty.
                updateRegistration(0, currLivePlayingEpgData);
                if ((dirtyFlags & 0x43L) != 0) {
                    int currLivePlayingEpgDataStart = 0;
                    int currLivePlayingEpgDataStop = 0;
                    if (currLivePlayingEpgData != null) {
                        currLivePlayingEpgDataStart = currLivePlayingEpgData.getStart();
                        currLivePlayingEpgDataStop = currLivePlayingEpgData.getStop();
                    }
                    // With no playing data the time text is still built from zero start and stop,
                    // but the current-programme view is hidden and shows the no-data string.
                    playingEpgDataIsNull = currLivePlayingEpgData == null;
                    // choose which current-EPG text is built below
                    if (playingEpgDataIsNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        // 0x200 gates building the "current" title text further down; the null
                        // branch leaves it clear, so that text stays null.
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    java.lang.String startTime = com.zaltatro.efile.utils.TimeUtils.getHMSTime(currLivePlayingEpgDataStart);
                    java.lang.String stopTime = com.zaltatro.efile.utils.TimeUtils.getHMSTime(currLivePlayingEpgDataStop);
                    // INVISIBLE rather than GONE keeps the view's space in the layout when there
                    // is no programme data.
                    tvCurrepgVisibility = playingEpgDataIsNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    playingEpgTimeText = "(" + startTime + "-" + stopTime + ")";
                }
                if ((dirtyFlags & 0x53L) != 0) {
                    // The EpgData's long progress is narrowed to int for the SeekBar; 0 when there
                    // is no playing data.
                    currPlaybackProgress = (int) (currLivePlayingEpgData != null ? currLivePlayingEpgData.getCurrPlaybackProgress() : 0L);
                }
                if ((dirtyFlags & 0x4bL) != 0) {
                    maxPlaybackProgress = (int) (currLivePlayingEpgData != null ? currLivePlayingEpgData.getMaxPlaybackProgress() : 0L);
                }
            }
            // Mask 0x66: the next programme is recomputed on a new Live, Live field 47,
            // next-EpgData field 0, or full invalidate.
            if ((dirtyFlags & 0x66L) != 0) {
                // read SeparateS1Product.getNextEpgData(currLive.epgInfo)
                nextEpgData = SeparateS1Product.getNextEpgData(currLive != null ? currLive.getEpgInfo() : null);
                // Slot 2 follows the EpgData just found so its field-0 changes set 0x4.
                updateRegistration(2, nextEpgData);
                nextEpgDataIsNull = nextEpgData == null;
                // choose which next-EPG text is built below
                if (nextEpgDataIsNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                int nextEpgDataStart = 0;
                int nextEpgDataStop = 0;
                if (nextEpgData != null) {
                    nextEpgDataStart = nextEpgData.getStart();
                    nextEpgDataStop = nextEpgData.getStop();
                }
                java.lang.String startTime = com.zaltatro.efile.utils.TimeUtils.getHMSTime(nextEpgDataStart);
                java.lang.String stopTime = com.zaltatro.efile.utils.TimeUtils.getHMSTime(nextEpgDataStop);
                nextEpgTimeText = "(" + startTime + "-" + stopTime + ")";
            }
        }

        java.lang.String nextEpgText = null;
        // 0x80 can only be set inside the 0x66 block above, so this runs only when a non-null next
        // EpgData was just found.
        if ((dirtyFlags & 0x80L) != 0) {
            java.lang.String nextEpgTitle = nextEpgData != null ? nextEpgData.getTitle() : null;
            nextEpgText = this.tvNextepg.getResources().getString(R.string.next) + nextEpgTitle;
        }
        java.lang.String currEpgText = null;
        if ((dirtyFlags & 0x200L) != 0) {
            java.lang.String currEpgTitle = currLivePlayingEpgData != null ? currLivePlayingEpgData.getTitle() : null;
            currEpgText = this.tvCurrepg.getResources().getString(R.string.current) + currEpgTitle;
        }
        // If the next block ran and found nothing, the text becomes the nullstring resource; if it
        // did not run, the text is reset to null, but the setText below is skipped in that case
        // too.
        if ((dirtyFlags & 0x66L) != 0) {
            if (nextEpgDataIsNull) {
                nextEpgText = this.tvNextepg.getResources().getString(R.string.nullstring);
            }
        }
        else {
            nextEpgText = null;
        }
        java.lang.String tvCurrepgText = null;
        // Same 0x43 mask as the time text: no playing data shows epg_no_data, otherwise the
        // "current" title text chosen through 0x200.
        if ((dirtyFlags & 0x43L) != 0) {
            tvCurrepgText = playingEpgDataIsNull ? this.tvCurrepg.getResources().getString(R.string.epg_no_data) : currEpgText;
        }

        if ((dirtyFlags & 0x66L) != 0) {
            // currentTv receives the next programme's time range, not the playing one's.
            TextViewBindingAdapter.setText(this.currentTv, nextEpgTimeText);
            TextViewBindingAdapter.setText(this.tvNextepg, nextEpgText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The icon adapter is handed the Live even when it is null.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveImage(this.inforbarIcon, (com.zaltatro.efile.data.live.Live) currLive);
            TextViewBindingAdapter.setText(this.inforbarNumber, currLiveNumberText);
            TextViewBindingAdapter.setText(this.inforbarProgram, currLiveTitle);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            // When both masks hit, max is set before progress so the SeekBar does not clamp the
            // new position to an older, smaller max.
            this.mSeekbar.setMax((maxPlaybackProgress));
        }
        if ((dirtyFlags & 0x53L) != 0) {
            SeekBarBindingAdapter.setProgress(this.mSeekbar, currPlaybackProgress);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // totolTimeTv shows the playing programme's bracketed start-stop range.
            TextViewBindingAdapter.setText(this.totolTimeTv, playingEpgTimeText);
            TextViewBindingAdapter.setText(this.tvCurrepg, tvCurrepgText);
            this.tvCurrepg.setVisibility(tvCurrepgVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
