/*
 * Binds a Live item to a row made of a RelativeLayout root, a FrameImageView background and a
 * TextView name. setMovie registers the Live in observable slot 0, sets dirty bit 0x1 and requests
 * a rebind. A later change on that object reaches onChangeMovie through onFieldChange and sets the
 * same bit. executeBindings takes and clears the flags under the lock, and when bit 0x1 or the
 * invalidate bit 0x4 is set it passes the movie to both views through DateBindingProgramUtil.
 * setIsDelStatus only stores its value, and executeBindings never reads it.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.live.Live;

public class PresenterItemTypeSixBindingImpl extends PresenterItemTypeSixBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor then narrows the flags to 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PresenterItemTypeSixBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array: 0 is the root layout, 1 the image and 2 the name text.
        // With a null id map, only tagged views fill the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PresenterItemTypeSixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setMovie registers
        // with updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.zaltatro.efile.view.FrameImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags after mapping leaves the view tags free for other uses once the slots
        // are filled.
        this.itemBg.setTag(null);
        this.itemName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside executeBindings' 0x5 mask, so the first pass binds both views
                // even when no movie was set and movie is null.
                mDirtyFlags = 0x4L;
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
        // 61 and 103 are the binding variable ids this layout accepts. Any other id leaves the
        // state untouched and returns false.
        if (61 == variableId) {
            setIsDelStatus((Boolean) variable);
        }
        else if (103 == variableId) {
            setMovie((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDelStatus(Boolean IsDelStatus) {
        this.mIsDelStatus = IsDelStatus;
    }
    @Override
    public void setMovie(Live Movie) {
        // Registering before the assignment moves observation from the previous Live to the new
        // one. Property changes on the new object then arrive at onFieldChange with localFieldId
        // 0.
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
                return onChangeMovie((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovie(Live MovieObj, int fieldId) {
        // fieldId 0 means the whole object changed. Any other property id returns false and sets
        // no dirty bit.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live movie = mMovie;
        // For example, after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 4 is not 0, so both
        // views bind.
        if ((dirtyFlags & 0x5L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLoadMovieImage(this.itemBg, movie);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFavHisText(this.itemName, movie);
        }
    }
}
