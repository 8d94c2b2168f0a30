/*
 * Binds the views of a dialog that lists EPG programs by date to a set of observable inputs: a
 * showing program, a playing program, four date entries, the current EPG program, a page count, a
 * page index and a program list. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies listeners and asks for a rebind. Observable inputs registered through
 * updateRegistration report later property changes through onFieldChange, which sets the same
 * bits. executeBindings takes and clears the bits under a lock, derives text, colors and
 * visibilities only for the groups whose bits are set, and then writes them into the views.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public class DialogLiveEpglistBindingImpl extends DialogLiveEpglistBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that take no binding expression to their slots in the bindings
     * array; slots 22 to 27 follow slots 0 to 21, which hold the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_epg_content, 22);
        sViewsWithIds.put(R.id.epg_rl_pagesel, 23);
        sViewsWithIds.put(R.id.epg_tv_pre, 24);
        sViewsWithIds.put(R.id.epg_tv_next, 25);
        sViewsWithIds.put(R.id.epg_bottom_rl, 26);
        sViewsWithIds.put(R.id.inforbar_date, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Public entry point: mapBindings walks the view tree under root and fills a 28-slot array,
     * indices 0 to 27, which the private constructor then unpacks.
     */
    public DialogLiveEpglistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of observable slots, 0 to 6, that updateRegistration and
     * onFieldChange use below; a new observable input needs a new slot and a larger count.
     */
    private DialogLiveEpglistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextClock) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[8]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[11]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[14]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[17]
            );
        // The layout tags mapBindings used to find these views are cleared once the array is
        // filled.
        this.epgBottomDes.setTag(null);
        this.epgBottomIv.setTag(null);
        this.epgBottomProgramname.setTag(null);
        this.epgBottomTime.setTag(null);
        this.epgChannelListListview.setTag(null);
        this.epgDate1.setTag(null);
        this.epgDate2.setTag(null);
        this.epgDate3.setTag(null);
        this.epgDate4.setTag(null);
        this.epgTvPage1.setTag(null);
        this.epgTvPage2.setTag(null);
        this.epgTvPage3.setTag(null);
        this.epgTvPage4.setTag(null);
        this.epgWeek1.setTag(null);
        this.epgWeek2.setTag(null);
        this.epgWeek3.setTag(null);
        this.epgWeek4.setTag(null);
        this.lvEpgTime1.setTag(null);
        this.lvEpgTime2.setTag(null);
        this.lvEpgTime3.setTag(null);
        this.lvEpgTime4.setTag(null);
        // Slot 0 is the root RelativeLayout, which the superclass constructor does not receive as
        // a named view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so the binding can be found again from it.
        setRootTag(root);
        // Marks every expression dirty so the first pass fills every view, even if no setter is
        // ever called.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x1000 alone. Every group mask tested in executeBindings
     * includes 0x1000, so the next pass recomputes and rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True when any dirty bit is set; this layout has no child bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for an unknown id. A value of the
     * wrong type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (111 == variableId) {
            setMyShowingProgram((Live) variable);
        }
        else if (46 == variableId) {
            setEpgDataList((List) variable);
        }
        else if (106 == variableId) {
            setMyEpgDate1((EpgData) variable);
        }
        else if (110 == variableId) {
            setMyPlayingProgram((Live) variable);
        }
        else if (108 == variableId) {
            setMyEpgDate3((EpgData) variable);
        }
        else if (100 == variableId) {
            setMaxEpgPage((Integer) variable);
        }
        else if (107 == variableId) {
            setMyEpgDate2((EpgData) variable);
        }
        else if (60 == variableId) {
            setIndexEpgPage((Integer) variable);
        }
        else if (35 == variableId) {
            setCurrShowingEpgProgram((EpgData) variable);
        }
        else if (109 == variableId) {
            setMyEpgDate4((EpgData) variable);
        }
        else if (117 == variableId) {
            setProgramList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The same pattern holds for every observable setter below: register the object in its slot,
     * set its bit, notify with the id that setVariable uses, then request a rebind.
     */
    @Override
    public void setMyShowingProgram(@Nullable Live MyShowingProgram) {
        // Slot 0 links this object to onFieldChange case 0. Passing a new object in that slot
        // moves the listener from the old one to the new one.
        updateRegistration(0, MyShowingProgram);
        this.mMyShowingProgram = MyShowingProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    /**
     * Only stores the list; it sets no dirty bit and requests no rebind, so on its own it changes
     * nothing on screen.
     */
    @Override
    public void setEpgDataList(@Nullable List EpgDataList) {
        this.mEpgDataList = EpgDataList;
    }
    @Override
    public void setMyEpgDate1(@Nullable EpgData MyEpgDate1) {
        updateRegistration(1, MyEpgDate1);
        this.mMyEpgDate1 = MyEpgDate1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setMyPlayingProgram(@Nullable Live MyPlayingProgram) {
        updateRegistration(2, MyPlayingProgram);
        this.mMyPlayingProgram = MyPlayingProgram;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setMyEpgDate3(@Nullable EpgData MyEpgDate3) {
        updateRegistration(3, MyEpgDate3);
        this.mMyEpgDate3 = MyEpgDate3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    /**
     * Integer is not observable, so no slot is registered; bit 0x100 drives only the four
     * page-button visibilities.
     */
    @Override
    public void setMaxEpgPage(@Nullable Integer MaxEpgPage) {
        this.mMaxEpgPage = MaxEpgPage;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setMyEpgDate2(@Nullable EpgData MyEpgDate2) {
        updateRegistration(4, MyEpgDate2);
        this.mMyEpgDate2 = MyEpgDate2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives only the four page-button colors.
     */
    @Override
    public void setIndexEpgPage(@Nullable Integer IndexEpgPage) {
        this.mIndexEpgPage = IndexEpgPage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setCurrShowingEpgProgram(@Nullable EpgData CurrShowingEpgProgram) {
        updateRegistration(5, CurrShowingEpgProgram);
        this.mCurrShowingEpgProgram = CurrShowingEpgProgram;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setMyEpgDate4(@Nullable EpgData MyEpgDate4) {
        updateRegistration(6, MyEpgDate4);
        this.mMyEpgDate4 = MyEpgDate4;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x400, together with 0x4 from the playing program, decides when the channel list adapter
     * is bound again.
     */
    @Override
    public void setProgramList(@Nullable List ProgramList) {
        this.mProgramList = ProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; the local slot chooses the handler. A
     * true result makes the base class schedule a rebind, and an unknown slot returns false, so
     * nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyShowingProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeMyEpgDate1((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 2 :
                return onChangeMyPlayingProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 3 :
                return onChangeMyEpgDate3((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 4 :
                return onChangeMyEpgDate2((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 5 :
                return onChangeCurrShowingEpgProgram((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 6 :
                return onChangeMyEpgDate4((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets the full bit 0x1. fieldId 47 sets only
     * 0x800. That bit is in the masks of the four time lists (0x1803, 0x1811, 0x1809, 0x1841) but
     * not in 0x1001, so such a change rebinds the lists without touching the title or the image.
     */
    private boolean onChangeMyShowingProgram(Live MyShowingProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The date and program handlers react only to a whole-object change; any other property id
     * returns false and is ignored.
     */
    private boolean onChangeMyEpgDate1(EpgData MyEpgDate1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyPlayingProgram(Live MyPlayingProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate3(EpgData MyEpgDate3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate2(EpgData MyEpgDate2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrShowingEpgProgram(EpgData CurrShowingEpgProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate4(EpgData MyEpgDate4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind the setters request and applies only the groups whose bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock that the setters also take, so a setter
        // arriving during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that one pass uses one consistent set of values, even if
        // a setter runs meanwhile.
        com.zaltatro.efile.data.live.Live myShowingProgram = mMyShowingProgram;
        com.zaltatro.efile.data.epg.EpgData myEpgDate1 = mMyEpgDate1;
        com.zaltatro.efile.data.live.Live myPlayingProgram = mMyPlayingProgram;
        com.zaltatro.efile.data.epg.EpgData myEpgDate3 = mMyEpgDate3;
        java.lang.Integer maxEpgPage = mMaxEpgPage;
        com.zaltatro.efile.data.epg.EpgData myEpgDate2 = mMyEpgDate2;
        java.lang.Integer indexEpgPage = mIndexEpgPage;
        com.zaltatro.efile.data.epg.EpgData currShowingEpgProgram = mCurrShowingEpgProgram;
        com.zaltatro.efile.data.epg.EpgData myEpgDate4 = mMyEpgDate4;
        java.util.List programList = mProgramList;

        // These defaults reach a view only through an apply block guarded by the same mask that
        // would have computed them.
        java.lang.String myShowingProgramTitle = null;
        com.zaltatro.efile.data.epg.EpgInfo myShowingProgramEpgInfo = null;
        java.lang.String myEpgDate1TimeDate = null;
        java.lang.String myEpgDate1TimeWeek = null;
        java.lang.String myEpgDate2TimeDate = null;
        java.lang.String myEpgDate2TimeWeek = null;
        java.lang.String myEpgDate3TimeDate = null;
        java.lang.String myEpgDate3TimeWeek = null;
        java.lang.String myEpgDate4TimeDate = null;
        java.lang.String myEpgDate4TimeWeek = null;
        java.lang.String currShowingEpgProgramDesc = null;
        boolean currShowingEpgProgramNull = false;
        java.lang.String currShowingEpgProgramSummary = null;
        java.lang.String epgBottomTimeText = null;

        int epgTvPage1Visibility = 0;
        int epgTvPage2Visibility = 0;
        int epgTvPage3Visibility = 0;
        int epgTvPage4Visibility = 0;
        int epgTvPage1Color = 0;
        int epgTvPage2Color = 0;
        int epgTvPage3Color = 0;
        int epgTvPage4Color = 0;

        // 0x185b is 0x1000, 0x800, 0x40, 0x10, 0x8, 0x2 and 0x1. epgInfo is read when the showing
        // program, any date, property 47 or all changes, because all four time lists need it; the
        // title is read only under 0x1001.
        if ((dirtyFlags & 0x185bL) != 0) {
            if ((dirtyFlags & 0x1001L) != 0 && myShowingProgram != null) {
                    // read myShowingProgram.title
                    myShowingProgramTitle = myShowingProgram.getTitle();
            }
            if (myShowingProgram != null) {
                    // read myShowingProgram.epgInfo
                    myShowingProgramEpgInfo = myShowingProgram.getEpgInfo();
            }
        }
        // time_date is read under the wider mask because both the date text (0x1002) and the first
        // time list (0x1803) use it; time_week feeds only the text.
        if ((dirtyFlags & 0x1803L) != 0) {
            if (myEpgDate1 != null) {
                    myEpgDate1TimeDate = myEpgDate1.getTime_date();
            }
            if ((dirtyFlags & 0x1002L) != 0 && myEpgDate1 != null) {
                    myEpgDate1TimeWeek = myEpgDate1.getTime_week();
            }
        }
        if ((dirtyFlags & 0x1809L) != 0) {
            if ((dirtyFlags & 0x1008L) != 0 && myEpgDate3 != null) {
                    myEpgDate3TimeWeek = myEpgDate3.getTime_week();
            }
            if (myEpgDate3 != null) {
                    myEpgDate3TimeDate = myEpgDate3.getTime_date();
            }
        }
        // safeUnbox turns null into 0, which hides all four buttons. For example, maxEpgPage 2
        // shows pages 1 and 2 and hides 3 and 4.
        if ((dirtyFlags & 0x1100L) != 0) {
            // a page button is shown only when maxEpgPage reaches it
            int maxEpgPageValue = safeUnbox(maxEpgPage);
            boolean showPage2 = maxEpgPageValue > 1;
            boolean showPage3 = maxEpgPageValue > 2;
            boolean showPage1 = maxEpgPageValue > 0;
            boolean showPage4 = maxEpgPageValue > 3;
            // record which branch each condition took
            if ((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= showPage2 ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= showPage3 ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= showPage1 ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= showPage4 ? 0x40000L : 0x20000L;
            }
            // INVISIBLE, unlike GONE, keeps each hidden button's space, so the visible buttons do
            // not move.
            epgTvPage2Visibility = showPage2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            epgTvPage3Visibility = showPage3 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            epgTvPage1Visibility = showPage1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            epgTvPage4Visibility = showPage4 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x1811L) != 0) {
            if (myEpgDate2 != null) {
                    myEpgDate2TimeDate = myEpgDate2.getTime_date();
            }
            if ((dirtyFlags & 0x1010L) != 0 && myEpgDate2 != null) {
                    myEpgDate2TimeWeek = myEpgDate2.getTime_week();
            }
        }
        // The index counts from zero: index 0 colors the first button and index 2 colors
        // epgTvPage3. A null index unboxes to 0 and highlights the first button, and an index such
        // as 5 leaves all four white.
        if ((dirtyFlags & 0x1200L) != 0) {
            // the selected page is drawn in yellow, the others in white
            int indexEpgPageValue = safeUnbox(indexEpgPage);
            boolean indexEpgPageInt3 = indexEpgPageValue == 3;
            boolean indexEpgPageInt1 = indexEpgPageValue == 1;
            boolean indexEpgPageInt2 = indexEpgPageValue == 2;
            boolean indexEpgPageInt0 = indexEpgPageValue == 0;
            if ((dirtyFlags & 0x1200L) != 0) {
                    dirtyFlags |= indexEpgPageInt3 ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x1200L) != 0) {
                    dirtyFlags |= indexEpgPageInt1 ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x1200L) != 0) {
                    dirtyFlags |= indexEpgPageInt2 ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x1200L) != 0) {
                    dirtyFlags |= indexEpgPageInt0 ? 0x10000000L : 0x8000000L;
            }
            // Each color is resolved from a resource through the view it will be applied to.
            epgTvPage4Color = ((indexEpgPageInt3) ? (getColorFromResource(epgTvPage4, R.color.yellow)) : (getColorFromResource(epgTvPage4, R.color.white)));
            epgTvPage2Color = ((indexEpgPageInt1) ? (getColorFromResource(epgTvPage2, R.color.yellow)) : (getColorFromResource(epgTvPage2, R.color.white)));
            epgTvPage3Color = ((indexEpgPageInt2) ? (getColorFromResource(epgTvPage3, R.color.yellow)) : (getColorFromResource(epgTvPage3, R.color.white)));
            epgTvPage1Color = ((indexEpgPageInt0) ? (getColorFromResource(epgTvPage1, R.color.yellow)) : (getColorFromResource(epgTvPage1, R.color.white)));
        }
        // The description and the null test are recomputed whenever the current program changes or
        // everything is invalidated.
        if ((dirtyFlags & 0x1020L) != 0) {
            if (currShowingEpgProgram != null) {
                    // read currShowingEpgProgram.desc
                    currShowingEpgProgramDesc = currShowingEpgProgram.getDesc();
            }
            // read currShowingEpgProgram == null
            currShowingEpgProgramNull = (currShowingEpgProgram) == (null);
            // Branch bit 0x2000000 is set only when a program exists, and it gates the summary
            // string built below in this same pass.
            if ((dirtyFlags & 0x1020L) != 0) {
                if (currShowingEpgProgramNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        if ((dirtyFlags & 0x1841L) != 0) {
            if ((dirtyFlags & 0x1040L) != 0 && myEpgDate4 != null) {
                    myEpgDate4TimeWeek = myEpgDate4.getTime_week();
            }
            if (myEpgDate4 != null) {
                    myEpgDate4TimeDate = myEpgDate4.getTime_date();
            }
        }
        // set above when a current program exists
        if ((dirtyFlags & 0x2000000L) != 0) {
            // When a program exists, the summary is built from the duration string, start and end
            // joined by a dash, a space, the program string and the title. With start 20:00, end
            // 21:00 and title News, the middle part reads 20:00-21:00 News. A null field in the
            // program is joined as the text null.
            java.lang.String currShowingEpgProgramTime_start = null;
            java.lang.String currShowingEpgProgramTime_end = null;
            java.lang.String currShowingEpgProgramTitle = null;
            if (currShowingEpgProgram != null) {
                    currShowingEpgProgramTime_start = currShowingEpgProgram.getTime_start();
                    currShowingEpgProgramTime_end = currShowingEpgProgram.getTime_end();
                    currShowingEpgProgramTitle = currShowingEpgProgram.getTitle();
            }
            currShowingEpgProgramSummary = epgBottomTime.getResources().getString(R.string.duration) + currShowingEpgProgramTime_start + "-" + currShowingEpgProgramTime_end + " " + epgBottomTime.getResources().getString(R.string.program) + currShowingEpgProgramTitle;
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // Without a current program, the bottom time line shows the epg_nodata string instead
            // of the summary.
            epgBottomTimeText = ((currShowingEpgProgramNull) ? (epgBottomTime.getResources().getString(R.string.epg_nodata)) : (currShowingEpgProgramSummary));
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // When no program exists, the description set here is the null default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgBottomDes, currShowingEpgProgramDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgBottomTime, epgBottomTimeText);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // The image and the program name change only when the showing program object changes
            // or everything is invalidated, not on property 47.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveImage(this.epgBottomIv, (myShowingProgram));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgBottomProgramname, myShowingProgramTitle);
        }
        // 0x1404 covers all, the program list and the playing program, so changing either of the
        // last two binds the channel list adapter again with both.
        if ((dirtyFlags & 0x1404L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindFullLiveListAdapter(this.epgChannelListListview, (programList), (myPlayingProgram), null, false, true);
        }
        // Each date column rewrites its date and weekday text only when its own EpgData object
        // changes or everything is invalidated.
        if ((dirtyFlags & 0x1002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgDate1, myEpgDate1TimeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgWeek1, myEpgDate1TimeWeek);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgDate2, myEpgDate2TimeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgWeek2, myEpgDate2TimeWeek);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgDate3, myEpgDate3TimeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgWeek3, myEpgDate3TimeWeek);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgDate4, myEpgDate4TimeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgWeek4, myEpgDate4TimeWeek);
        }
        // Colors and visibilities are applied separately, so a change of index does not reset
        // visibility, and a change of the page count does not reset colors.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.epgTvPage1.setTextColor(epgTvPage1Color);
            this.epgTvPage2.setTextColor(epgTvPage2Color);
            this.epgTvPage3.setTextColor(epgTvPage3Color);
            this.epgTvPage4.setTextColor(epgTvPage4Color);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.epgTvPage1.setVisibility(epgTvPage1Visibility);
            this.epgTvPage2.setVisibility(epgTvPage2Visibility);
            this.epgTvPage3.setVisibility(epgTvPage3Visibility);
            this.epgTvPage4.setVisibility(epgTvPage4Visibility);
        }
        // Each time list is bound with the showing program's epgInfo and its own column's date. It
        // rebinds when any of these changes: the showing program, its property 47, that column's
        // date, or everything.
        if ((dirtyFlags & 0x1803L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgTimeListAdapter(this.lvEpgTime1, (myShowingProgramEpgInfo), myEpgDate1TimeDate, false);
        }
        if ((dirtyFlags & 0x1811L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgTimeListAdapter(this.lvEpgTime2, (myShowingProgramEpgInfo), myEpgDate2TimeDate, false);
        }
        if ((dirtyFlags & 0x1809L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgTimeListAdapter(this.lvEpgTime3, (myShowingProgramEpgInfo), myEpgDate3TimeDate, false);
        }
        if ((dirtyFlags & 0x1841L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindEpgTimeListAdapter(this.lvEpgTime4, (myShowingProgramEpgInfo), myEpgDate4TimeDate, false);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1000
     * before the first pass. The mapping below gives the bit each input uses.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myShowingProgram
        flag 1 (0x2L): myEpgDate1
        flag 2 (0x4L): myPlayingProgram
        flag 3 (0x8L): myEpgDate3
        flag 4 (0x10L): myEpgDate2
        flag 5 (0x20L): currShowingEpgProgram
        flag 6 (0x40L): myEpgDate4
        flag 8 (0x100L): maxEpgPage
        flag 9 (0x200L): indexEpgPage
        flag 10 (0x400L): programList
        flag 11 (0x800L): myShowingProgram property 47
        flag 12 (0x1000L): all
    flag mapping end*/
}
