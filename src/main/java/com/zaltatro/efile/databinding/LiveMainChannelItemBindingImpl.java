/*
 * Binds one Live channel row, copying the item's title, index, playing, EPG, lock and favourite
 * state into the row's views and reloading its image and EPG text through DateBindingProgramUtil.
 * Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the view
 * groups whose bits are set. Bit 0x1 stands for the whole item, 0x2 for the EPG list, 0x4 for the
 * lock state, 0x8 for the favourite state and 0x10 for a full invalidation, so each group mask
 * (0x11, 0x13, 0x15, 0x19) includes 0x1 and 0x10.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveMainChannelItemBindingImpl extends LiveMainChannelItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the program container is found by its id, in slot 9; slots 0 to 8 are the views
        // found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oklist_ll_program, 9);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    public LiveMainChannelItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 10-slot array, slots 0 to 9, and slot 0 is the root RelativeLayout;
        // the private constructor casts each slot to its view type.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }
    private LiveMainChannelItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot (slot 0) that setOkListLive
        // uses for the Live item.
        super(component, view, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[9]
            );
        // Clears the tags that were used to find these views, now that the array has resolved
        // them.
        this.channelNowPlayImg.setTag(null);
        this.channelProgramFav.setTag(null);
        this.channelProgramImg.setTag(null);
        this.channelProgramInfo.setTag(null);
        this.channelProgramLock.setTag(null);
        this.channelProgramName.setTag(null);
        this.channelProgramNum.setTag(null);
        this.channelProgramParent.setTag(null);
        this.channelProgramPlayback.setTag(null);
        setRootTag(view);
        // Ensures the first executeBindings pass fills every view, even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because 0x10 is part of every group mask, so this
                // single bit already forces a refresh of all views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (113 == variableId) {
                setOkListLive((Live) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOkListLive(@Nullable Live OkListLive) {
        // Moves observer slot 0 from the previous item to this one, so later property changes on
        // the new item arrive in onFieldChange; null just unregisters.
        updateRegistration(0, OkListLive);
        this.mOkListLive = OkListLive;
        synchronized(this) {
            // Bit 0x1 is in every group mask, so a new item refreshes all views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOkListLive((Live) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 means every property changed and marks the whole item. Ids 48, 65 and 62
     * mark only the EPG, lock and favourite groups. Any other id returns false and triggers no
     * rebind.
     */
    private boolean onChangeOkListLive(Live OkListLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Works from a local reference, so a setter running during the pass cannot swap the item
        // partway through.
        Live okListLive = mOkListLive;
        String okListLiveTitle = null;
        String okListLiveIndexText = null;
        List<EpgData> okListLiveEpgList = null;
        boolean okListLiveBack = false;
        boolean okListLiveIsPlaying = false;
        boolean okListLiveIsEpg = false;
        boolean okListLiveIsLocked = false;
        boolean okListLiveIsFav = false;
        int indexNative = 0;
        int nowPlayImgVisibility = 0;
        int programInfoVisibility = 0;
        int programNameColor = 0;
        int programNumColor = 0;
        int programNumVisibility = 0;
        int playbackVisibility = 0;
        int lockVisibility = 0;
        int favVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {
                    // read okListLive
                if (okListLive != null) {
                    okListLiveIndexNativeRead: {
                        indexNative = okListLive.getIndexNative();
                    }
                    okListLiveBack = okListLive.getBack();
                    okListLiveTitle = okListLive.getTitle();
                    okListLiveIsPlaying = okListLive.isPlaying();
                    okListLiveIsEpg = okListLive.isEpg();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(okListLiveBack) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(okListLiveIsPlaying) {
                            dirtyFlags |= 0x140140L;
                    }
                    else {
                            dirtyFlags |= 0xa00a0L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(okListLiveIsEpg) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read okListLive.indexNative + 1
                okListLiveIndexText = ((indexNative) + (1)) + ".";
                playbackVisibility = ((okListLiveBack) ? (View.VISIBLE) : (View.INVISIBLE));
                // A playing channel shows its name and number in myYellow, and other channels use
                // mywhite2. The colour is resolved from each view's own resources.
                programNameColor = ((okListLiveIsPlaying) ? (getColorFromResource(this.channelProgramName, R.color.myYellow)) : (getColorFromResource(this.channelProgramName, R.color.mywhite2)));
                // The now-playing image and the channel number swap visibility: when the channel
                // is playing the image is shown and the number is hidden, and the reverse
                // otherwise.
                nowPlayImgVisibility = ((okListLiveIsPlaying) ? (View.VISIBLE) : (View.INVISIBLE));
                programNumColor = ((okListLiveIsPlaying) ? (getColorFromResource(this.channelProgramNum, R.color.myYellow)) : (getColorFromResource(this.channelProgramNum, R.color.mywhite2)));
                programNumVisibility = ((okListLiveIsPlaying) ? (View.INVISIBLE) : (View.VISIBLE));
                // Uses GONE rather than INVISIBLE, so a channel without EPG gives up the info
                // line's space instead of leaving a gap.
                programInfoVisibility = ((okListLiveIsEpg) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    // read okListLive.isLocked
                if (okListLive != null) {
                    // Reread when the whole item changes or when field id 65 sets bit 0x4, so a
                    // lock toggle leaves the other views alone.
                    okListLiveIsLocked = okListLive.getIsLocked();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(okListLiveIsLocked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read okListLive.isLocked ? View.VISIBLE : View.INVISIBLE
                lockVisibility = ((okListLiveIsLocked) ? ((android.view.View.VISIBLE)) : ((android.view.View.INVISIBLE)));
            }
            if ((dirtyFlags & 0x13L) != 0) {


                    // read okListLive.epgList
                if (okListLive != null) {
                    // A null item leaves the list null, and it is passed as null to
                    // bindEpgLiveTextView.
                    okListLiveEpgList = okListLive.getEpgList();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    // read okListLive.isFav
                if (okListLive != null) {
                    // Reread when the whole item changes or when field id 62 sets bit 0x8.
                    okListLiveIsFav = okListLive.getIsFav();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(okListLiveIsFav) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read okListLive.isFav ? View.VISIBLE : View.INVISIBLE
                favVisibility = ((okListLiveIsFav) ? ((android.view.View.VISIBLE)) : ((android.view.View.INVISIBLE)));
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.channelNowPlayImg.setVisibility(nowPlayImgVisibility);
            // The whole item, possibly null, is passed on, so the image is reloaded only on item
            // or full refreshes, not on lock, favourite or EPG changes.
            DateBindingProgramUtil.bindHomeLiveImage(this.channelProgramImg, okListLive);
            this.channelProgramInfo.setVisibility(programInfoVisibility);

            // 设置TextView文字
            TextViewBindingAdapter.setText(this.channelProgramName, okListLiveTitle);
            this.channelProgramName.setTextColor(programNameColor);

            // 设置TextView文字
            TextViewBindingAdapter.setText(this.channelProgramNum, okListLiveIndexText);
            this.channelProgramNum.setTextColor(programNumColor);
            this.channelProgramNum.setVisibility(programNumVisibility);

            this.channelProgramPlayback.setVisibility(playbackVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // 设置节目TextView
            DateBindingProgramUtil.bindEpgLiveTextView(this.channelProgramInfo, okListLiveEpgList);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.channelProgramLock.setVisibility(lockVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.channelProgramFav.setVisibility(favVisibility);
        }
    }
}
