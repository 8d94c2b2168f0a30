/*
 * Renders one Live channel in a tv_channel_item row: image, title, one-based number, a highlight
 * colour while playing and the playback icon's visibility. setOkListLive registers the item as
 * observed field 0, so a change the item notifies reaches onFieldChange, sets dirty bit 0x1 and
 * leads to a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags,
 * reads four item properties once, derives the display values and then writes every view when
 * either bit is set. A null item renders with defaults rather than failing.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TvChannelItemBindingImpl extends TvChannelItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public TvChannelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, as the casts show: container at 0, number at 1, image at 2, name at 3,
        // playback icon at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TvChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observed slot that updateRegistration(0, ...) uses
        // for the Live item.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            );
        this.channelProgramImg.setTag(null);
        this.channelProgramName.setTag(null);
        this.channelProgramNum.setTag(null);
        this.channelProgramParent.setTag(null);
        this.channelProgramPlayback.setTag(null);
        setRootTag(root);
        // Runs after all tags are cleared so the first rebind fills every view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 113 is the only variable id accepted; others return false and change nothing.
        if (113 == variableId) {
            setOkListLive((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOkListLive(Live OkListLive) {
        // Moves the change listener from any previous item to the new one in slot 0, so a replaced
        // item no longer triggers rebinds of this row.
        updateRegistration(0, OkListLive);
        this.mOkListLive = OkListLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 113 changed.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, so the Live item is the only source of
            // field-change callbacks.
            case 0 :
                return onChangeOkListLive((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOkListLive(Live OkListLive, int fieldId) {
        // field id 0 means any property of the live item changed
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so changes arriving during binding set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live okListLive = mOkListLive;
        boolean isPlaying = false;
        java.lang.String okListLiveTitle = null;
        int okListLivePlay = 0;
        boolean okListLiveBack = false;
        int valueInt = 0;
        int numColor = 0;
        java.lang.String numText = null;
        int playbackVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item keeps the defaults: not playing, null title, index 0 and no
                // playback, so the row shows number "1", white text and a hidden playback icon.
                if (okListLive != null) {
                    // read okListLive.isPlaying
                    isPlaying = okListLive.isPlaying();
                    // read okListLive.title
                    okListLiveTitle = okListLive.getTitle();
                    // read okListLive.indexNative
                    valueInt = okListLive.getIndexNative();
                    // read okListLive.back
                    okListLiveBack = okListLive.getBack();
                }
            // These bits only record which branch of the colour and visibility choices applies;
            // they are set on the local copy, not on mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(isPlaying) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read valueInt + 1
            valueInt = (valueInt) + (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(okListLiveBack) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (isPlaying) ? R.color.myYellow : R.color.mywhite2
                okListLivePlay = isPlaying ? getColorFromResource(channelProgramName, R.color.myYellow) : getColorFromResource(channelProgramName, R.color.mywhite2);
                // read (isPlaying) ? R.color.myYellow : R.color.mywhite2
                numColor = isPlaying ? getColorFromResource(channelProgramNum, R.color.myYellow) : getColorFromResource(channelProgramNum, R.color.mywhite2);
                // read String.valueOf(valueInt + 1)
                numText = String.valueOf(valueInt);
                // read (okListLiveBack) ? View.VISIBLE : View.INVISIBLE
                playbackVisibility = okListLiveBack ? View.VISIBLE : View.INVISIBLE;
        }
        // All six view updates happen together whenever the item or a full invalidation is dirty;
        // no property is skipped individually.
        if ((dirtyFlags & 0x3L) != 0) {

            // Image loading goes to DateBindingProgramUtil with the whole item, which may be null.
            DateBindingProgramUtil.bindHomeLiveImage(this.channelProgramImg, okListLive);
            TextViewBindingAdapter.setText(this.channelProgramName, okListLiveTitle);
            // Both name and number use myYellow when the item is playing and mywhite2 otherwise.
            this.channelProgramName.setTextColor(okListLivePlay);
            TextViewBindingAdapter.setText(this.channelProgramNum, numText);
            this.channelProgramNum.setTextColor(numColor);
            // INVISIBLE keeps the icon's space in the layout when there is no playback, so the
            // other views do not shift.
            this.channelProgramPlayback.setVisibility(playbackVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
