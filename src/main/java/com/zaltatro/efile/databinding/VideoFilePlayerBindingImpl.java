/*
 * Implements the video player screen binding. It finds the 23 views of the layout, keeps the
 * included menu layout as a nested binding, and pushes IsFav and IsLock down into that nested
 * binding whenever they change. The setters, and a change reported by the nested binding, raise
 * bits in mDirtyFlags. executeBindings clears those bits, forwards only the dirty values, and then
 * runs the nested binding's own pending work in the same pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are each extended so the nested binding follows the outer one.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class VideoFilePlayerBindingImpl extends VideoFilePlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots in the bindings array. The view in slot 2 contains an include of
        // jointv_premium_menu_layout, and that include's binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, 
            new String[] {"jointv_premium_menu_layout"},
            new int[] {4},
            new int[] {R.layout.jointv_premium_menu_layout});
        // Views listed here are found by id and placed in slots 3 and 5 to 22; slots 0, 1 and 2
        // are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_media_control, 3);
        sViewsWithIds.put(R.id.premium_player, 5);
        sViewsWithIds.put(R.id.re_infobar, 6);
        sViewsWithIds.put(R.id.tv_infobar_num, 7);
        sViewsWithIds.put(R.id.tv_infobar_img, 8);
        sViewsWithIds.put(R.id.linearlayout_infobar, 9);
        sViewsWithIds.put(R.id.tv_infobar_channel_name, 10);
        sViewsWithIds.put(R.id.tv_infobar_info, 11);
        sViewsWithIds.put(R.id.tv_infobar_num_series, 12);
        sViewsWithIds.put(R.id.premium_player_stop, 13);
        sViewsWithIds.put(R.id.rl_video_file_oklist, 14);
        sViewsWithIds.put(R.id.channel_list_listview, 15);
        sViewsWithIds.put(R.id.rl_loading, 16);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 17);
        sViewsWithIds.put(R.id.flow_rate, 18);
        sViewsWithIds.put(R.id.tv_buffer, 19);
        sViewsWithIds.put(R.id.RelativeLayout_ChannelNumber, 20);
        sViewsWithIds.put(R.id.TextView_ChannelNumber, 21);
        sViewsWithIds.put(R.id.video_title, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VideoFilePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VideoFilePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the nested menu binding, which onFieldChange handles as
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[3]
            , (com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            );
        this.RelativeLayoutMenuList.setTag(null);
        // Registers includeMenuLayout as a child of this binding before the first invalidateAll
        // runs.
        setContainedBinding(this.includeMenuLayout);
        // Slot 0 is the root RelativeLayout; it is held here because the base class has no field
        // for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPremiumPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8L is flag 3, invalidate-all; it lies inside both masks 0xa and 0xc, so the next
            // pass forwards both variables.
            mDirtyFlags = 8L;
        }
        // The nested binding is invalidated as well, so its own views are fully refreshed when
        // executeBindingsOn runs it.
        includeMenuLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings is
        // what runs it.
        if (includeMenuLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 and 64 are the generated ids of IsFav and IsLock; any other id returns false.
        if (62 == variableId) {
            setIsFav((Boolean) variable);
        }
        else if (64 == variableId) {
            setIsLock((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFav(@Nullable Boolean IsFav) {
        // A Boolean cannot be observed, so there is no updateRegistration here; only this setter
        // marks the value dirty.
        this.mIsFav = IsFav;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setIsLock(@Nullable Boolean IsLock) {
        this.mIsLock = IsLock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so any LiveData it observes follows
        // this screen's lifecycle.
        includeMenuLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMenuLayout((com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The 0x1 bit raised here lies outside 0xa and 0xc, so it forwards neither variable and only
     * leads to another executeBindingsOn call on the nested binding.
     */
    private boolean onChangeIncludeMenuLayout(com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding IncludeMenuLayout, int fieldId) {
        // 0 is the "all properties" id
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
        java.lang.Boolean isFav = mIsFav;
        java.lang.Boolean isLock = mIsLock;
        // Example: after setIsFav(true) alone, the copy is 0x2; 0x2 & 0xa is nonzero, so IsFav is
        // forwarded, while 0x2 & 0xc is 0, so IsLock is not.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeMenuLayout.setIsFav(isFav);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeMenuLayout.setIsLock(isLock);
        }
        // Runs the nested binding's pending bindings now, so forwarded values reach its views in
        // this same pass rather than in a later one.
        executeBindingsOn(includeMenuLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMenuLayout
        flag 1 (0x2L): IsFav
        flag 2 (0x4L): IsLock
        flag 3 (0x8L): null
    flag mapping end*/
}
