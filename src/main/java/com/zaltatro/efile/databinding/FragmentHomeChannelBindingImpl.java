/*
 * Concrete binding for fragment_home_channel that maps seven data slots onto the player, list,
 * title and EPG views through dirty bits. Every setter except setShowPromotion stores its value,
 * ORs its bit into mDirtyFlags under the lock, notifies listeners and requests a rebind.
 * setCurrHomeProgram also registers the Live object, so that object's own property changes come
 * back through onFieldChange. executeBindings snapshots and clears the bits, derives the title,
 * EPG list, unboxed flag and visibilities only when their inputs are dirty, then calls each
 * adapter whose mask intersects the snapshot.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentHomeChannelBindingImpl extends FragmentHomeChannelBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are found by id: home_liv_left_channel goes
        // to slot 10 and epg_bottom_layout to slot 11, after the ten tagged views in slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_liv_left_channel, 10);
        sViewsWithIds.put(R.id.epg_bottom_layout, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentHomeChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observable slot, index 0, which setCurrHomeProgram
        // uses for the Live object.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zaltatro.efile.view.horizontal.HListView) bindings[2]
            , (com.zaltatro.efile.view.HomeLivingLeftListView) bindings[4]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.VideoView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only the tagged views have their tags cleared; the two id-mapped views, epgBottomLayout
        // and homeLivLeftChannel, are left alone.
        this.epgBottomContent.setTag(null);
        this.epgBottomTitle.setTag(null);
        this.homeLivIjkPlayer.setTag(null);
        this.homeLivLeftListCate.setTag(null);
        this.homeLivLeftListChannel.setTag(null);
        this.homeLivLeftTitleChannel.setTag(null);
        this.homeLivPlayerRl.setTag(null);
        this.homeLivVvPlayer.setTag(null);
        this.homeRlParentLiv.setTag(null);
        // bindings[1] is a RelativeLayout with no id, kept privately because executeBindings sets
        // its visibility.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty value to 0x100, the invalidate bit, which is part of every mask
        // executeBindings tests, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (56 == variableId) {
            setHomeCateList((List) variable);
        }
        else if (141 == variableId) {
            setUseBakUrl((Boolean) variable);
        }
        else if (128 == variableId) {
            setShowPromotion((Boolean) variable);
        }
        else if (18 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else if (140 == variableId) {
            setUrlPlay((String) variable);
        }
        else if (17 == variableId) {
            setCurrHomeCategory((Category) variable);
        }
        else if (59 == variableId) {
            setHomeProgramList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeCateList(@Nullable List homeCateList) {
        this.mHomeCateList = homeCateList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setUseBakUrl(@Nullable Boolean useBakUrl) {
        this.mUseBakUrl = useBakUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeProgram(@Nullable Live currHomeProgram) {
        // Registering before storing moves the slot-0 listener from the previous Live, if any, to
        // this one; passing null only drops the listener.
        updateRegistration(0, currHomeProgram);
        this.mCurrHomeProgram = currHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setUrlPlay(@Nullable String urlPlay) {
        this.mUrlPlay = urlPlay;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeCategory(@Nullable Category currHomeCategory) {
        this.mCurrHomeCategory = currHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHomeProgramList(@Nullable List homeProgramList) {
        this.mHomeProgramList = homeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setShowPromotion(@Nullable Boolean showPromotion) {
        this.mShowPromotion = showPromotion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(Live currHomeProgram, int fieldId) {
        // Field id 0 signals a change to all of the object's properties and marks the whole
        // currHomeProgram bit 0x1; id 48 marks only 0x80, so just the EPG text is rebound. Any
        // other property id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting under the lock keeps bits set by setters or callbacks
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List homeCateList = mHomeCateList;
        boolean androidxDatabindingViewDataBindingSafeUnboxUseBakUrl = false;
        int homeLivPlayerRlVisibility = 0;
        java.lang.Boolean useBakUrl = mUseBakUrl;
        java.lang.String currHomeProgramTitle = null;
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.lang.String urlPlay = mUrlPlay;
        com.zaltatro.efile.data.live.Category currHomeCategory = mCurrHomeCategory;
        java.util.List homeProgramList = mHomeProgramList;
        int mboundView1Visibility = 0;
        boolean homeProgramListEmpty = false;
        java.util.List currHomeProgramEpgList = null;

        // 0x105 is invalidate, useBakUrl or currHomeProgram; safeUnbox turns a null useBakUrl into
        // false.
        if ((dirtyFlags & 0x105L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxUseBakUrl = androidx.databinding.ViewDataBinding.safeUnbox(useBakUrl);
        }
        // An outer guard for the two inner reads; a null currHomeProgram leaves both the title and
        // the EPG list null, and those nulls are what get bound.
        if ((dirtyFlags & 0x1c5L) != 0) {


            if ((dirtyFlags & 0x101L) != 0) {

                    if (currHomeProgram != null) {
                        // read currHomeProgram.title
                        currHomeProgramTitle = currHomeProgram.getTitle();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (currHomeProgram != null) {
                        // read currHomeProgram.epgList
                        currHomeProgramEpgList = currHomeProgram.getEpgList();
                    }
            }
        }
        // Only null counts as empty here: a non-null but empty list makes homeLivPlayerRl
        // INVISIBLE and mboundView1 VISIBLE, while a null list makes the player container VISIBLE
        // and mboundView1 GONE.
        if ((dirtyFlags & 0x151L) != 0) {

                if ((dirtyFlags & 0x140L) != 0) {

                        // read homeProgramList == null
                        homeProgramListEmpty = (homeProgramList) == (null);
                    if((dirtyFlags & 0x140L) != 0) {
                        if(homeProgramListEmpty) {
                                // 0x1400 sets flags 10 and 12, and 0xa00 sets flags 9 and 11, on
                                // the local copy only, so they never carry over into mDirtyFlags.
                                dirtyFlags |= 0x1400L;
                        }
                        else {
                                dirtyFlags |= 0xa00L;
                        }
                    }


                        // read homeProgramList == null ? View.VISIBLE : View.INVISIBLE
                        homeLivPlayerRlVisibility = ((homeProgramListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read homeProgramList == null ? View.GONE : View.VISIBLE
                        mboundView1Visibility = ((homeProgramListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // For example, a Live property change with id 48 leaves only 0x80 set: 0x181 matches
            // here, while 0x101, 0x105, 0x122, 0x141 and 0x150 do not, so the title, players and
            // lists keep their current state.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgLiveTextView(this.epgBottomContent, currHomeProgramEpgList);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.epgBottomTitle, currHomeProgramTitle);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Runs when the program or the backup flag changes, passing the unboxed flag, which
            // stays false while useBakUrl is null.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomePlayer(this.homeLivIjkPlayer, currHomeProgram, androidxDatabindingViewDataBindingSafeUnboxUseBakUrl);
        }
        // 0x122 covers homeCateList and currHomeCategory, since this adapter receives both the
        // list and the selected category.
        if ((dirtyFlags & 0x122L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveCateListAdapter(this.homeLivLeftListCate, homeCateList, currHomeCategory);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveListAdapter(this.homeLivLeftListChannel, homeProgramList, currHomeProgram);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeCategoryTitle(this.homeLivLeftTitleChannel, currHomeCategory);
        }
        // Written under the same 0x140 condition under which they were computed; otherwise their
        // starting zeros would overwrite the real visibilities.
        if ((dirtyFlags & 0x140L) != 0) {
            this.homeLivPlayerRl.setVisibility(homeLivPlayerRlVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // 0x150 is urlPlay or homeProgramList. After setUrlPlay alone the snapshot is 0x10, which
        // passes the 0x151 guard above but not its inner 0x140 test, so only this call runs and
        // the visibilities stay untouched.
        if ((dirtyFlags & 0x150L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindWelcomPlayer(this.homeLivVvPlayer, urlPlay, homeProgramList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currHomeProgram
        flag 1 (0x2L): homeCateList
        flag 2 (0x4L): useBakUrl
        flag 4 (0x10L): urlPlay
        flag 5 (0x20L): currHomeCategory
        flag 6 (0x40L): homeProgramList
        flag 7 (0x80L): currHomeProgram.epgList
        flag 8 (0x100L): null
        flag 9 (0x200L), flag 11 (0x800L): homeProgramList != null
        flag 10 (0x400L), flag 12 (0x1000L): homeProgramList == null
    flag mapping end*/
}
