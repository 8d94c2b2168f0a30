/*
 * Shows the title of a SubtitleSearchRequestResultData in programName. setResultData stores the
 * item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the
 * bits and clears them under the lock, reads the title only when the item is non-null, and writes
 * the text when either bit was set. The constructor's invalidateAll guarantees one pass, even
 * before an item arrives.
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

import com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResultData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OnlinesubtitleMoveItemBindingImpl extends OnlinesubtitleMoveItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public OnlinesubtitleMoveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two entries with no id table: index 0 is the LinearLayout root and index 1 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OnlinesubtitleMoveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags on both views now that mapping has found them.
        this.programName.setTag(null);
        this.programParent.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 124 is handled, and other ids return false without side effects. An object of
        // another type throws ClassCastException at the cast.
        if (124 == variableId) {
            setResultData((SubtitleSearchRequestResultData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultData(@Nullable SubtitleSearchRequestResultData ResultData) {
        this.mResultData = ResultData;
        synchronized(this) {
            // The OR keeps a pending invalidateAll bit, so both bits are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 124 are notified first, and then the rebind is scheduled.
        notifyPropertyChanged(124);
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
            // Taking and zeroing the bits in one locked step means a setResultData that runs
            // afterwards triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultDataTitle = null;
        // Read once, so the null check and getTitle use the same reference even if setResultData
        // runs during this pass.
        SubtitleSearchRequestResultData resultData = mResultData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves resultDataTitle null, and setText then receives null instead
                // of the previous title.
                if (resultData != null) {
                    // read resultData.title
                    resultDataTitle = resultData.getTitle();
                }
        }
        // For example, an item whose getTitle() is "Movie" sets bit 0x1, and 0x1 & 0x3 is
        // non-zero, so programName shows "Movie".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.programName, resultDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultData
        flag 1 (0x2L): null
    flag mapping end*/
}
