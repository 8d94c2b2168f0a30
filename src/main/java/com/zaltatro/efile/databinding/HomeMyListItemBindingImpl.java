/*
 * Fills a list row from one Live value: the FrameImageView gets its image and the TextView its
 * text, each through a helper call that receives the whole entry. setMovie stores the value,
 * watches it through observer slot 0 and schedules a rebind. onFieldChange reacts only when the
 * watched value reports that all its properties changed. executeBindings reads and clears the
 * dirty bits (0x1 for a new or changed value, 0x2 for a full refresh) and runs both helpers when
 * either is set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.FrameImageView;

public class HomeMyListItemBindingImpl extends HomeMyListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomeMyListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the RelativeLayout root at index 0, the image at 1 and the name at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeMyListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemBg.setTag(null);
        this.itemName.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 103 is routed to setMovie; other ids are rejected with false.
        if (103 == variableId) {
            setMovie((Live) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMovie(@Nullable Live Movie) {
        // Switches the change listener from the previous entry to this one before storing it.
        updateRegistration(0, Movie);
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0, a change of all properties, marks the row dirty; changes to a
                // single property are ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live movie = mMovie;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both helpers are called even when movie is null, including on the first pass after
            // construction.
            DateBindingProgramUtil.bindLoadMovieImage(this.itemBg, movie);
            DateBindingProgramUtil.bindFavHisText(this.itemName, movie);
        }
    }
}
