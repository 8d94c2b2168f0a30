/*
 * Binds a record-list dialog layout. It keeps the current home program, the home program list and
 * two other values, and pushes the list plus the current home program into the channel list view
 * through DateBindingProgramUtil.bindRecordListAdapter. Setters and observer callbacks set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits in one step, and runs the adapter call only when bit 0x2, 0x8 or 0x10 is set. The
 * constructor runs invalidateAll last, so the first pass binds the list view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class DialogRecordlistBindingImpl extends DialogRecordlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 hold views found by id only; slots 0 and 1 are the root and the list view,
        // which the layout marks with binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_view_rela, 2);
        sViewsWithIds.put(R.id.channel_fav_tips, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogRecordlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 4-entry array indexed by those slot numbers,
        // and the private constructor then casts it into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRecordlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the localFieldId values 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.channelListListview.setTag(null);
        this.mboundView0 =  (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0x10 alone, which passes the 0x1a
                // mask in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id this layout does not use, so a caller can tell the variable was
        // ignored.
        if (33 == variableId) {
            setCurrSelectProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (18 == variableId) {
            setCurrHomeProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (67 == variableId) {
            setIsPhone((java.lang.Boolean) variable);
        }
        else if (59 == variableId) {
            setHomeProgramList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrSelectProgram(@Nullable com.zaltatro.efile.data.live.Live CurrSelectProgram) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mCurrSelectProgram = CurrSelectProgram;
    }
    @Override
    public void setCurrHomeProgram(@Nullable com.zaltatro.efile.data.live.Live CurrHomeProgram) {
        // Ties observable slot 1 to the new object, so its property notifications arrive in
        // onFieldChange as localFieldId 1.
        updateRegistration(1, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsPhone(@Nullable java.lang.Boolean IsPhone) {
        this.mIsPhone = IsPhone;
    }
    @Override
    public void setHomeProgramList(@Nullable java.util.List HomeProgramList) {
        // The list is not observed: replacing it sets bit 0x8, but changes made inside the same
        // list object set no bit.
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrSelectProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrSelectProgram(com.zaltatro.efile.data.live.Live CurrSelectProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs on another thread during
        // binding leaves fresh bits for the next pass rather than having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.util.List homeProgramList = mHomeProgramList;

        // Example: after setHomeProgramList the flags are 0x8, and 0x8 & 0x1a is nonzero, so the
        // adapter is rebound with the current list and home program.
        if ((dirtyFlags & 0x1aL) != 0) {



                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindRecordListAdapter(this.channelListListview, homeProgramList, currHomeProgram);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
