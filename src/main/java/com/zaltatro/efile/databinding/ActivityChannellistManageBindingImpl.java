/*
 * Keeps the channel-list screen's two lists and its title in step with four bound values. Each
 * setter stores its field, sets its own dirty bit (currType 0x1, skipProList 0x2, textProList 0x4,
 * textSkipList 0x8), notifies listeners and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and calls only the DateBindingProgramUtil helpers whose inputs
 * changed. Bit 0x10, set by invalidateAll, forces all three helpers to run.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.view.HomeLivingLeftListView;

import java.util.List;

public class ActivityChannellistManageBindingImpl extends ActivityChannellistManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two search boxes are found by id. The two lists and the title, which
        // executeBindings writes, fill slots 1 to 3, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_prolist_search, 4);
        sViewsWithIds.put(R.id.et_removelist_search, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityChannellistManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, lvProlist, tvRemovelistTitle, lvRemovelist and the two search boxes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChannellistManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (HomeLivingLeftListView) bindings[1]
            , (HomeLivingLeftListView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lvProlist.setTag(null);
        this.tvRemovelistTitle.setTag(null);
        this.lvRemovelist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x10 alone. Nothing is lost, because 0x10 is part of
            // every mask checked in executeBindings.
            mDirtyFlags = 0x10L;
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
        // Returns false for an id this binding does not handle, so the caller can tell the value
        // was ignored. A value of the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (36 == variableId) {
            setCurrType((Integer) variable);
        }
        else if (130 == variableId) {
            setSkipProList((List) variable);
        }
        else if (132 == variableId) {
            setTextProList((String) variable);
        }
        else if (133 == variableId) {
            setTextSkipList((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrType(@Nullable Integer CurrType) {
        this.mCurrType = CurrType;
        synchronized(this) {
            // 0x1 is in all three masks (0x17, 0x13, 0x1b), so a new currType reruns every helper.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setSkipProList(@Nullable List SkipProList) {
        this.mSkipProList = SkipProList;
        synchronized(this) {
            // skipProList is likewise in all three masks, so changing the list rebuilds both lists
            // and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setTextProList(@Nullable String TextProList) {
        this.mTextProList = TextProList;
        synchronized(this) {
            // 0x4 appears only in mask 0x17, so a new filter text reruns just the pro-list helper.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setTextSkipList(@Nullable String TextSkipList) {
        this.mTextSkipList = TextSkipList;
        synchronized(this) {
            // 0x8 appears only in mask 0x1b, so only the removed-list helper reruns.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step. A setter that runs during the binding pass
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer currType = mCurrType;
        List skipProList = mSkipProList;
        String textProList = mTextProList;
        String textSkipList = mTextSkipList;
        // 0x17 covers currType, skipProList, textProList or a full refresh. For example,
        // setTextProList alone gives 0x4, and 0x4 & 0x17 is 0x4, so this helper runs.
        if ((dirtyFlags & 0x17L) != 0) {
            DateBindingProgramUtil.bindSkipPListAdapter(this.lvProlist, skipProList, textProList);
        }
        // 0x13 covers currType, skipProList or a full refresh. With textProList alone, 0x4 & 0x13
        // is 0, so the title is left as it is.
        if ((dirtyFlags & 0x13L) != 0) {
            DateBindingProgramUtil.bindSkipListTitle(this.tvRemovelistTitle, skipProList, ViewDataBinding.safeUnbox(currType));
        }
        // 0x1b covers currType, skipProList, textSkipList or a full refresh.
        if ((dirtyFlags & 0x1bL) != 0) {
            DateBindingProgramUtil.bindSkipListAdapter(this.lvRemovelist, skipProList, ViewDataBinding.safeUnbox(currType), textSkipList);
        }
    }
}
