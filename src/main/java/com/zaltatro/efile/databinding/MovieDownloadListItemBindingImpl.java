/*
 * Shows one File in a list row: the name view gets the file name and the length view is filled by
 * MovieDownloadActivity.setFileLength. setFile and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the object lock and refreshes
 * both views if any bit was set. Nothing is observed, so the row changes only when setFile or
 * invalidateAll is called.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity;

import java.io.File;

public class MovieDownloadListItemBindingImpl extends MovieDownloadListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means a new file and bit 0x2 a full invalidation; the constructor's invalidateAll
     * sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MovieDownloadListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the root at index 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MovieDownloadListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are crossed: index 2 becomes tvLength and index 1 becomes tvName, following
        // the order of the base constructor's parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag was used to locate it in mapBindings and is cleared afterwards.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvLength.setTag(null);
        // Links this binding to the root view for later lookup by the library.
        setRootTag(root);
        // Schedules the first pass; with no file set, the name view gets null text and
        // setFileLength receives null.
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
        // Matches the id that setFile reports through notifyPropertyChanged; other ids return
        // false.
        if (51 == variableId) {
            setFile((File) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFile(@Nullable File File) {
        this.mFile = File;
        synchronized(this) {
            // The lock pairs with executeBindings, which reads and resets the flags as one step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        File file = mFile;
        // Either bit in 0x3 triggers a refresh, so after invalidateAll alone the same file is
        // written again.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null file clears the name view's text.
            TextViewBindingAdapter.setText(this.tvName, file != null ? file.getName() : null);
            // The null check applies only to the name; the file is passed to setFileLength
            // unchanged, even when it is null.
            MovieDownloadActivity.setFileLength(this.tvLength, file);
        }
    }
}
