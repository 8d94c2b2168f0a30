/*
 * Binds one Live entry to a list row: a channel number, an image, a title and an info line built
 * from the entry's EPG list, all under a LinearLayout root. setHomeLive stores the entry, watches
 * it through observer slot 0 and schedules a rebind. When the watched entry reports a change,
 * onFieldChange marks the row again. executeBindings then pushes every value to the views in one
 * pass. A long of dirty bits, read and cleared under the object's lock, links these steps: 0x1
 * means the entry or a watched property changed, and 0x2 means a full refresh.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;

public class HomeLivelistItemBindingImpl extends HomeLivelistItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor narrows it to the refresh bit through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeLivelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's five tagged views into an array, index 0 being the root, and the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeLivelistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observer slot, which setHomeLive uses for the bound entry.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (MarqueeTextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags the layout used to find the views; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.channelProgramNum.setTag(null);
        this.channelProgramImg.setTag(null);
        this.channelProgramName.setTag(null);
        this.channelProgramInfo.setTag(null);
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
        // 58 is the id routed to setHomeLive; any other id returns false, so the caller knows
        // nothing was set.
        if (58 == variableId) {
            setHomeLive((Live) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeLive(@Nullable Live HomeLive) {
        // Moves the property listener from the previous entry to the new one (none when null), so
        // later changes to the entry arrive in onFieldChange.
        updateRegistration(0, HomeLive);
        this.mHomeLive = HomeLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 stands for a change of all properties, and 48 is the only other id
                // that counts. Returning true makes the base class schedule a rebind.
                if (fieldId == 0 || fieldId == 48) {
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
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live homeLive = mHomeLive;
        if ((dirtyFlags & 0x3L) != 0) {
            // Shows the zero-based index plus one, e.g. index 4 displays "5"; a null entry clears
            // the text.
            TextViewBindingAdapter.setText(this.channelProgramNum, homeLive != null ? String.valueOf(homeLive.getIndexNative() + 1) : null);
            DateBindingProgramUtil.bindHomeLiveImage(this.channelProgramImg, homeLive);
            TextViewBindingAdapter.setText(this.channelProgramName, homeLive != null ? homeLive.getTitle() : null);
            // Both texts share one color: R.color.myYellow while the entry is playing, otherwise
            // R.color.mywhite2, which also covers a null entry.
            int color = getColorFromResource(this.channelProgramName, homeLive != null && homeLive.isPlaying() ? R.color.myYellow : R.color.mywhite2);
            this.channelProgramNum.setTextColor(color);
            this.channelProgramName.setTextColor(color);
            DateBindingProgramUtil.bindEpgLiveTextView(this.channelProgramInfo, homeLive != null ? homeLive.getEpgList() : null);
        }
    }
}
