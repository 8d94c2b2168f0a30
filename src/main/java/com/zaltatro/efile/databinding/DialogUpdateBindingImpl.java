/*
 * Drives the update dialog from an UpdateInfo. Its text goes through
 * DateBindingProgramUtil.bindUpdateText, its current and maximum sizes feed the progress bar, and
 * its percentage string fills the progress label. setUpdateInfo registers the object in observable
 * slot 0, so both replacing it and property changes it reports set bit 0x1, while invalidateAll
 * sets bit 0x2. executeBindings clears the flags under the lock and, when either bit is set, reads
 * all three values and applies them in one pass.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class DialogUpdateBindingImpl extends DialogUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 11 are views found only by id; slots 1 to 3 are the message text, the
        // progress text and the progress bar, which carry binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_title, 4);
        sViewsWithIds.put(R.id.update_title_iv, 5);
        sViewsWithIds.put(R.id.update_title_tv, 6);
        sViewsWithIds.put(R.id.update_message, 7);
        sViewsWithIds.put(R.id.update_progress, 8);
        sViewsWithIds.put(R.id.update_button, 9);
        sViewsWithIds.put(R.id.update_button_skip, 10);
        sViewsWithIds.put(R.id.update_button_true, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array, one entry per slot, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot used by setUpdateInfo and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 =  (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags from the root and the three bound views once they have been
        // mapped.
        this.mboundView0.setTag(null);
        this.updateMessageTv.setTag(null);
        this.updateProgressPb.setTag(null);
        this.updateProgressTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones flags with 0x2, which passes the 0x3 mask, so
                // the first pass binds every bound view.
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
        // Only id 136 is accepted; any other id returns false and leaves the binding unchanged.
        if (136 == variableId) {
            setUpdateInfo((com.zaltatro.efile.controls.update.UpdateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateInfo(@Nullable com.zaltatro.efile.controls.update.UpdateInfo UpdateInfo) {
        // Registers the new object in slot 0 before storing it, so a property change it reports
        // reaches onChangeUpdateInfo.
        updateRegistration(0, UpdateInfo);
        this.mUpdateInfo = UpdateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateInfo((com.zaltatro.efile.controls.update.UpdateInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdateInfo(com.zaltatro.efile.controls.update.UpdateInfo UpdateInfo, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id is ignored and reports
        // false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.controls.update.UpdateInfo updateInfo = mUpdateInfo;
        // These defaults stay when updateInfo is null: the bar gets max 0 and progress 0, and the
        // label text stays null.
        int updateProgressProgress = 0;
        int updateProgressPbMax = 0;
        java.lang.String updateInfoUpdateSizePer = null;
        long updateInfoUpdateSizeCurrInt0 = 0;
        long updateInfoUpdateSizeMaxInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // The sizes are held as long and narrowed with (int) below, so a size above
                // Integer.MAX_VALUE wraps; for example, 5,000,000,000 becomes 705,032,704.
                if (updateInfo != null) {
                    // read updateInfo.updateSizePer
                    updateInfoUpdateSizePer = updateInfo.getUpdateSizePer();
                    // read updateInfo.updateSizeCurr
                    updateInfoUpdateSizeCurrInt0 = updateInfo.getUpdateSizeCurr();
                    // read updateInfo.updateSizeMax
                    updateInfoUpdateSizeMaxInt0 = updateInfo.getUpdateSizeMax();
                }


                // read (int) updateInfo.updateSizeCurr
                updateProgressProgress = ((int)(updateInfoUpdateSizeCurrInt0));
                // read (int) updateInfo.updateSizeMax
                updateProgressPbMax = ((int)(updateInfoUpdateSizeMaxInt0));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindUpdateText(this.updateMessageTv, updateInfo);
            // Max is set before progress because ProgressBar clamps progress to the current max;
            // with a current size of 40 and a max of 100, the reverse order could cap progress at
            // the old max.
            this.updateProgressPb.setMax(updateProgressPbMax);
            this.updateProgressPb.setProgress(updateProgressProgress);
            // Receives the percentage string, which is null when no UpdateInfo is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateProgressTv, updateInfoUpdateSizePer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
