/*
 * Formats a SubtitlesRequestResultData as one line of text in programName, combining its title,
 * language and download count. setResultData stores the entry and sets bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings swaps the bits out under the lock, and if either was set it reads
 * the three values, joins them and sets the text. The constructor's invalidateAll makes sure a
 * first pass runs before any entry is given.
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

import com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResultData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OnlinesubtitleSubtitleItemBindingImpl extends OnlinesubtitleSubtitleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public OnlinesubtitleSubtitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two entries with no id table: index 0 is the LinearLayout root and index 1 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OnlinesubtitleSubtitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags on both views after mapping has found them.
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
        // Only id 124 is handled, and any other id returns false with no effect. A value of
        // another type throws ClassCastException at the cast.
        if (124 == variableId) {
            setResultData((SubtitlesRequestResultData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultData(@Nullable SubtitlesRequestResultData ResultData) {
        this.mResultData = ResultData;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so one pass covers both bits.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 124 hear of the change before the rebind is scheduled.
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
            // The snapshot and reset share one lock, so a setResultData that comes later causes a
            // new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the entry is null: the count stays 0, and the title and language
        // stay null.
        int resultDataDownload_num = 0;
        java.lang.String stringValueOfresultDataDownload_num = null;
        java.lang.String resultDataTitle = null;
        java.lang.String resultDataLanguage = null;
        // Read once, so every getter below uses the same entry even if setResultData runs during
        // this pass.
        SubtitlesRequestResultData resultData = mResultData;
        java.lang.String resultDataText = null;

        // Either bit triggers the rebuild. For example, title "Movie", language "en" and
        // download_num 12 give "Movie(en)(12)". With a null entry, Java string concatenation turns
        // the nulls into "null", giving "null(null)(0)".
        if ((dirtyFlags & 0x3L) != 0) {



                if (resultData != null) {
                    // read resultData.download_num
                    resultDataDownload_num = resultData.getDownload_num();
                    // read resultData.title
                    resultDataTitle = resultData.getTitle();
                    // read resultData.language
                    resultDataLanguage = resultData.getLanguage();
                }


                // read String.valueOf(resultData.download_num)
                stringValueOfresultDataDownload_num = java.lang.String.valueOf(resultDataDownload_num);


                // title(language)(download_num)
                resultDataText = (((((resultDataTitle + ("(")) + (resultDataLanguage)) + (")")) + ("(")) + (stringValueOfresultDataDownload_num)) + (")");
        }
        // Same mask as above, so the text is only written in a pass that rebuilt it.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.programName, resultDataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultData
        flag 1 (0x2L): null
    flag mapping end*/
}
