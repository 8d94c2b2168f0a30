/*
 * Concrete binding for fragment_fav that turns a change of the fav list into a call that sets up
 * the grid's adapter. setFavList stores the list, ORs dirty bit 0x4 under the object lock and
 * requests a rebind. executeBindings later snapshots and clears the bits, then calls
 * FragmentFav.bindMyFavListAdapter. The other four setters only store their values, and
 * setVariable routes numeric variable ids to the matching setter.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

import java.util.List;

public class FragmentFavBindingImpl extends FragmentFavBinding  {

    /**
     * Both are null, so there are no included layouts and no id-only views: mapBindings fills just
     * two slots, the root RelativeLayout at 0 and the grid at 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentFavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags mapBindings read to find these views; setRootTag then stores this
        // binding on the root so later lookups on that view return it.
        this.mboundView0.setTag(null);
        this.myFavlist.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x20, which the 0x24 mask in executeBindings
        // matches, so the first pass binds the grid.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Dirty bits are cleared only in executeBindings, so this stays true from the moment
        // setFavList or invalidateAll marks a bit until that pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids this layout does not use return false; a known id given a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setHisList((List) variable);
        }
        else if (102 == variableId) {
            setMoreList((List) variable);
        }
        else if (50 == variableId) {
            setFavList((List) variable);
        }
        else if (38 == variableId) {
            setCurrUrl((String) variable);
        }
        else if (1 == variableId) {
            setAccountInfo((AccountSuccessInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHisList(@Nullable List hisList) {
        this.mHisList = hisList;
    }
    @Override
    public void setMoreList(@Nullable List moreList) {
        this.mMoreList = moreList;
    }
    @Override
    public void setFavList(@Nullable List favList) {
        this.mFavList = favList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 50 that setVariable maps to favList, then asks the framework to
        // schedule a rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setCurrUrl(@Nullable String currUrl) {
        this.mCurrUrl = currUrl;
    }
    @Override
    public void setAccountInfo(@Nullable AccountSuccessInfo accountInfo) {
        this.mAccountInfo = accountInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setter running during this pass marks bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List favList = mFavList;

        // 0x24 is the favList bit 0x4 or the invalidate bit 0x20. For example, after setFavList
        // alone the snapshot is 0x4, and 0x4 & 0x24 is nonzero, so the adapter is rebound with the
        // current list, which may be null.
        if ((dirtyFlags & 0x24L) != 0) {
            com.zaltatro.efile.activity.fragments.FragmentFav.bindMyFavListAdapter(this.myFavlist, favList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): favList
        flag 5 (0x20L): null
    flag mapping end*/
}
