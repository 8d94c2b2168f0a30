/*
 * Keeps one EpgData item and writes it into two text views: the time view gets the start and end
 * joined by a hyphen, and the title view gets the title. setEpgTime and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and rewrites both views if any bit was set. No listener is registered on the item,
 * so changes inside it appear only after setEpgTime or invalidateAll is called again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.data.epg.EpgData;

public class MenuEpgtimeItemBindingImpl extends MenuEpgtimeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a new EpgData and bit 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MenuEpgtimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root layout at index 0 and the time and title views at indexes 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuEpgtimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no objects, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mapBindings has already found the views by their tags, so clearing the tags frees each
        // view's tag slot.
        this.mboundView0.setTag(null);
        this.epgtimeTime.setTag(null);
        this.epgtimeTitle.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Forces a first pass even if no item is ever set; in that case both views get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it drops any pending 0x1 bit; 0x2 alone still
            // passes the 0x3 mask in executeBindings.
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
        // This is the same id that setEpgTime passes to notifyPropertyChanged; any other id
        // returns false to show the variable is not part of this layout.
        if (49 == variableId) {
            setEpgTime((EpgData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEpgTime(@Nullable EpgData EpgTime) {
        this.mEpgTime = EpgTime;
        synchronized(this) {
            // Guarded by the same lock that executeBindings uses to read and clear the flags, so a
            // bit set during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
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
            // Clearing the flags before the views are written means a setter called during this
            // pass schedules another pass.
            mDirtyFlags = 0;
        }
        EpgData epgTime = mEpgTime;
        // 0x3 matches either a new item (0x1) or a full invalidation (0x2); both cases rewrite
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a start of "10:00" and an end of "11:00" give "10:00-11:00"; a null
            // item sets both views to null.
            TextViewBindingAdapter.setText(this.epgtimeTime, epgTime != null ? epgTime.getTime_start() + "-" + epgTime.getTime_end() : null);
            TextViewBindingAdapter.setText(this.epgtimeTitle, epgTime != null ? epgTime.getTitle() : null);
        }
    }
}
