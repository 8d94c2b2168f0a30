/*
 * Fills the six slots of fragment_kids from the recommendation list. mDirtyFlags uses bit 0x1 for
 * a list change and bit 0x4 for a full invalidation, which the constructor triggers.
 * executeBindings takes and clears the flags under the lock. Bit 0x4 attaches the click and focus
 * handling for each container. Either bit refreshes each slot's image and text from the list at
 * indexes 0 to 5. The JsonMovieAll value is only stored: its setter sets no flag, and
 * executeBindings never reads it.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.activity.fragments.FragmentKids;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.JsonMovieAll;

import java.util.List;

public class FragmentKidsBindingImpl extends FragmentKidsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentKidsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 views are mapped: index 0 is the root LinearLayout, and slot i uses container 1+3i,
        // image 2+3i and text 3+3i. For example, slot 4 maps to 13, 14 and 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentKidsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[16]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags served only to let mapBindings locate these views. Clearing them returns each
        // tag to normal use.
        this.mboundView0.setTag(null);
        this.homeItem0.setTag(null);
        this.homeItemPic0.setTag(null);
        this.homeItemText0.setTag(null);
        this.homeItem1.setTag(null);
        this.homeItemPic1.setTag(null);
        this.homeItemText1.setTag(null);
        this.homeItem2.setTag(null);
        this.homeItemPic2.setTag(null);
        this.homeItemText2.setTag(null);
        this.homeItem3.setTag(null);
        this.homeItemPic3.setTag(null);
        this.homeItemText3.setTag(null);
        this.homeItem4.setTag(null);
        this.homeItemPic4.setTag(null);
        this.homeItemText4.setTag(null);
        this.homeItem5.setTag(null);
        this.homeItemPic5.setTag(null);
        this.homeItemText5.setTag(null);
        // Lets this binding be retrieved later from the root view.
        setRootTag(root);
        // Schedules the first bind as a full one, so it includes click and focus setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags. A pending 0x1 is still covered, because the
            // 0x5 mask also matches 0x4.
            mDirtyFlags = 0x4L;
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
        // 121 selects reclist and 91 selects the JsonMovieAll value. Any other id returns false
        // and changes nothing.
        if (121 == variableId) {
            setReclist((List) variable);
        }
        else if (91 == variableId) {
            setMJsonMovieAll((JsonMovieAll) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, notifies property 121 and schedules a rebind. The next pass then refreshes
     * only image and text.
     */
    @Override
    public void setReclist(@Nullable List Reclist) {
        this.mReclist = Reclist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    /**
     * Only assigns the field. With no dirty bit, notification or rebind request, changing this
     * value alone updates none of the views.
     */
    @Override
    public void setMJsonMovieAll(@Nullable JsonMovieAll MJsonMovieAll) {
        this.mMJsonMovieAll = MJsonMovieAll;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable local fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under one lock, so any setter running during the bind raises bits
        // that the next pass will handle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List reclist = mReclist;
        // Full invalidation only. A later setReclist leaves the flags at 0x1, so the handlers are
        // not attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            FragmentKids.homeKidsClick(this.homeItem0, 0);
            DateBindingProgramUtil.homeFocus(this.homeItem0, 0);
        }
        // 0x5 combines the list bit and the invalidation bit, so this block runs after either a
        // setReclist or an invalidateAll. For example, flags of 0x1 skip the block above but run
        // this one.
        if ((dirtyFlags & 0x5L) != 0) {
            DateBindingProgramUtil.bindHomeRecImage(this.homeItemPic0, reclist, 0);
            DateBindingProgramUtil.bindHomeRecText(this.homeItemText0, reclist, 0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FragmentKids.homeKidsClick(this.homeItem1, 1);
            DateBindingProgramUtil.homeFocus(this.homeItem1, 1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            DateBindingProgramUtil.bindHomeRecImage(this.homeItemPic1, reclist, 1);
            DateBindingProgramUtil.bindHomeRecText(this.homeItemText1, reclist, 1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FragmentKids.homeKidsClick(this.homeItem2, 2);
            DateBindingProgramUtil.homeFocus(this.homeItem2, 2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            DateBindingProgramUtil.bindHomeRecImage(this.homeItemPic2, reclist, 2);
            DateBindingProgramUtil.bindHomeRecText(this.homeItemText2, reclist, 2);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FragmentKids.homeKidsClick(this.homeItem3, 3);
            DateBindingProgramUtil.homeFocus(this.homeItem3, 3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            DateBindingProgramUtil.bindHomeRecImage(this.homeItemPic3, reclist, 3);
            DateBindingProgramUtil.bindHomeRecText(this.homeItemText3, reclist, 3);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FragmentKids.homeKidsClick(this.homeItem4, 4);
            DateBindingProgramUtil.homeFocus(this.homeItem4, 4);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            DateBindingProgramUtil.bindHomeRecImage(this.homeItemPic4, reclist, 4);
            DateBindingProgramUtil.bindHomeRecText(this.homeItemText4, reclist, 4);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FragmentKids.homeKidsClick(this.homeItem5, 5);
            DateBindingProgramUtil.homeFocus(this.homeItem5, 5);
        }
        // Slot 5 ends the pass, and the content for all six slots has now been refreshed from the
        // same reclist snapshot.
        if ((dirtyFlags & 0x5L) != 0) {
            DateBindingProgramUtil.bindHomeRecImage(this.homeItemPic5, reclist, 5);
            DateBindingProgramUtil.bindHomeRecText(this.homeItemText5, reclist, 5);
        }
    }
}
