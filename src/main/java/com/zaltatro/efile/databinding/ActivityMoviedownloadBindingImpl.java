/*
 * Updates the download screen from five values through one dirty mask. Each setter stores its
 * value, ORs its bit (curfile 0x1, curPlayFile 0x2, duration 0x4, playurl 0x8, progress 0x10),
 * fires its property id and schedules a rebind. executeBindings snapshots and clears the mask,
 * then runs each view update whose mask shares a bit with the snapshot. Bit 0x20 is the full
 * refresh that invalidateAll sets and every mask includes. Several setter calls made before a pass
 * collapse into that single pass.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.moviedownload.FileInfo;
import com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity;

import java.io.File;

public class ActivityMoviedownloadBindingImpl extends ActivityMoviedownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id occupy slots 5 to 10. Slots 1 to 4 hold the tagged player, progress
        // text, seek bar and name text, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 5);
        sViewsWithIds.put(R.id.layout_downloading, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.iv_pause, 8);
        sViewsWithIds.put(R.id.downloaded_listview, 9);
        sViewsWithIds.put(R.id.play_infobar, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMoviedownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indexes 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMoviedownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass fields. For example, mSeekbar comes from slot 3, and
        // tvStatus comes from slot 7, its id slot above.
        super(bindingComponent, root, 0
            , (ListView) bindings[9]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (SeekBar) bindings[3]
            , (IjkVideoView) bindings[1]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears tags only on the views located by tag; the id-found layouts, list, icon and
        // status text keep theirs.
        this.mboundView0.setTag(null);
        this.movieDownloadPlayer.setTag(null);
        this.tvProgress.setTag(null);
        this.mSeekbar.setTag(null);
        this.tvPlayName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, replacing pending bits, since it triggers every
            // update anyway.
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
        // Each id here equals the one its setter passes to notifyPropertyChanged. When no id
        // matches, the method returns false without storing anything.
        if (6 == variableId) {
            setCurfile((FileInfo) variable);
        }
        else if (5 == variableId) {
            setCurPlayFile((File) variable);
        }
        else if (45 == variableId) {
            setDuration((Integer) variable);
        }
        else if (116 == variableId) {
            setPlayurl((String) variable);
        }
        else if (118 == variableId) {
            setProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurfile(@Nullable FileInfo Curfile) {
        this.mCurfile = Curfile;
        // The bit is ORed under the same lock executeBindings takes, so a change during a pass
        // triggers another pass instead of vanishing.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCurPlayFile(@Nullable File CurPlayFile) {
        this.mCurPlayFile = CurPlayFile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable Integer Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setPlayurl(@Nullable String Playurl) {
        this.mPlayurl = Playurl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together; later setters start a new mask.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileInfo curfile = mCurfile;
        File curPlayFile = mCurPlayFile;
        Integer duration = mDuration;
        String playurl = mPlayurl;
        Integer progress = mProgress;
        // 0x28 is the play address or a full refresh. A null address is still passed to the player
        // helper.
        if ((dirtyFlags & 0x28L) != 0) {
            MovieDownloadActivity.downloadMoviePlayUrl(this.movieDownloadPlayer, playurl);
        }
        // 0x21 is the download entry or a full refresh; the entry drives the progress text.
        if ((dirtyFlags & 0x21L) != 0) {
            MovieDownloadActivity.setFileProgress(this.tvProgress, curfile);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null duration unboxes to 0, which makes the bar's max 0.
            this.mSeekbar.setMax(ViewDataBinding.safeUnbox(duration));
        }
        // 0x34 includes the duration bit as well as the progress bit, because a seek bar clamps
        // its position to its max. For example, with progress 90 and max 60 the bar shows 60; when
        // duration becomes 120 this step reapplies 90. It must stay after setMax.
        if ((dirtyFlags & 0x34L) != 0) {
            SeekBarBindingAdapter.setProgress(this.mSeekbar, ViewDataBinding.safeUnbox(progress));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Shows only the file's name, not its path. A null file clears the text.
            TextViewBindingAdapter.setText(this.tvPlayName, curPlayFile != null ? curPlayFile.getName() : null);
        }
    }
}
