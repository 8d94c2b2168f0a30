/*
 * Binds a Live recording and the MovieDetailEp it is playing onto the record info bar: icon and
 * title from the Live, and the playback position, length and seek bar from the episode. setDetail
 * or setVariable stores the Live and watches it in slot 1; executeBindings reads the playing
 * episode on each pass and watches it in slot 0, so its later property changes arrive through
 * onFieldChange. Each change ORs a bit into mDirtyFlags and requests a rebind, and executeBindings
 * takes the bits and updates only the views whose mask they hit.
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

public class DialogRecordInforbarBindingImpl extends DialogRecordInforbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 14 of the bindings array come from these ids, for views with no binding
     * expression.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_date, 6);
        sViewsWithIds.put(R.id.inforbar_back_iv, 7);
        sViewsWithIds.put(R.id.inforbar_back_tv, 8);
        sViewsWithIds.put(R.id.inforbar_ok_iv, 9);
        sViewsWithIds.put(R.id.inforbar_ok_tv, 10);
        sViewsWithIds.put(R.id.inforbar_left_iv, 11);
        sViewsWithIds.put(R.id.inforbar_left_tv, 12);
        sViewsWithIds.put(R.id.inforbar_right_iv, 13);
        sViewsWithIds.put(R.id.inforbar_right_tv, 14);
    }
    /**
     * Root layout at slot 0, held only so its binding tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    public DialogRecordInforbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: 0 to 5 are bound views found by their layout tags, 6 to 14 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogRecordInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for the episode, slot 1 for the Live. The casts must follow the
        // superclass parameter order, e.g. slot 4 becomes currentTv and slot 3 totolTimeTv.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextClock) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.currentTv.setTag(null);
        this.inforbarIcon.setTag(null);
        this.inforbarProgram.setTag(null);
        this.mSeekbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totolTimeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so a full invalidate refreshes every
                // bound view.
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
        // Only variable id 43, the id setDetail notifies, is accepted; others return false.
        if (43 == variableId) {
            setDetail((com.zaltatro.efile.data.live.Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(com.zaltatro.efile.data.live.Live Detail) {
        // Moves the slot 1 observer onto the new Live before storing it, so changes on the
        // previous Live no longer mark this binding dirty.
        updateRegistration(1, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // 0x2 is in every mask, so a new Live refreshes title, icon, position and length.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailPlayingMovieDetailEp((com.zaltatro.efile.data.live.MovieDetailEp) object, fieldId);
            case 1 :
                return onChangeDetail((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1, which reaches both position and length; field 101 sets 0x4, reaching only
     * the length text and seek bar max; field 28 sets 0x8, reaching only the position text and
     * progress.
     */
    private boolean onChangeDetailPlayingMovieDetailEp(com.zaltatro.efile.data.live.MovieDetailEp DetailPlayingMovieDetailEp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        else if (fieldId == 28) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail(com.zaltatro.efile.data.live.Live Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 115) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so changes made while binding are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live detail = mDetail;
        java.lang.String detailGetTitle = null;
        int playingMovieDetailEpMaxPlaybackProgress = 0;
        int playingMovieDetailEpCurrPlaybackProgress = 0;
        java.lang.String currPlaybackTimeText = null;
        java.lang.String maxPlaybackTimeText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The title is read only for a new Live or a full invalidate (mask 0x12).
            if ((dirtyFlags & 0x12L) != 0 && detail != null) {
                // read Detail.getTitle()
                detailGetTitle = detail.getTitle();
            }
            // The episode is read and registered on any dirty bit, so slot 0 always follows the
            // Live's current episode; with no Live, null is registered and the slot stops
            // observing.
            com.zaltatro.efile.data.live.MovieDetailEp detailPlayingMovieDetailEp = null;
            if (detail != null) {
                // read Detail.playingMovieDetailEp
                detailPlayingMovieDetailEp = detail.getPlayingMovieDetailEp();
            }
            updateRegistration(0, detailPlayingMovieDetailEp);

            if((dirtyFlags & 0x1bL) != 0) {
                    playingMovieDetailEpCurrPlaybackProgress = (int) (detailPlayingMovieDetailEp != null ? detailPlayingMovieDetailEp.getCurrPlaybackProgress() : 0L);
                    // The trailing slash makes currentTv and totolTimeTv read together as
                    // position/length; with no episode both sides format 0.
                    currPlaybackTimeText = com.zaltatro.efile.utils.TimeUtils.msecToTime(playingMovieDetailEpCurrPlaybackProgress) + "/";
            }
            if((dirtyFlags & 0x17L) != 0) {
                    playingMovieDetailEpMaxPlaybackProgress = (int) (detailPlayingMovieDetailEp != null ? detailPlayingMovieDetailEp.getMaxPlaybackProgress() : 0L);
                    maxPlaybackTimeText = com.zaltatro.efile.utils.TimeUtils.msecToTime(playingMovieDetailEpMaxPlaybackProgress);
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Under mask 0x1b the position text and seek bar progress change together.
            TextViewBindingAdapter.setText(this.currentTv, currPlaybackTimeText);
            SeekBarBindingAdapter.setProgress(this.mSeekbar, playingMovieDetailEpCurrPlaybackProgress);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // bindRecordImage is called even when detail is null.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindRecordImage(this.inforbarIcon, (com.zaltatro.efile.data.live.Live) detail);
            TextViewBindingAdapter.setText(this.inforbarProgram, detailGetTitle);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The seek bar's max and the length text share mask 0x17.
            this.mSeekbar.setMax((playingMovieDetailEpMaxPlaybackProgress));
            TextViewBindingAdapter.setText(this.totolTimeTv, maxPlaybackTimeText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
