/*
 * Binds the current home program to the info bar: its icon, its one-based channel number, its
 * title, the current and next EPG texts and a seek bar position. The setter registers the program
 * as an observed value, so replacing it and a change notice from it both set the same dirty bit.
 * executeBindings then clears the bits under the lock and recomputes every bound view from the
 * program. Only the icon, number, title, the two marquee views, the seek bar and the root take
 * part in binding; the remaining views are found by id alone.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;

import java.util.List;

public class DialogLiveInforbarBindingImpl extends DialogLiveInforbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression are mapped to slots 7 to 31 of the bindings
        // array; slots 1 to 6 hold the bound views and slot 0 the root, 32 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_bar_selection, 7);
        sViewsWithIds.put(R.id.info_bar_back, 8);
        sViewsWithIds.put(R.id.info_bar_fav, 9);
        sViewsWithIds.put(R.id.info_bar_epg, 10);
        sViewsWithIds.put(R.id.info_bar_timer, 11);
        sViewsWithIds.put(R.id.info_bar_subtitle, 12);
        sViewsWithIds.put(R.id.info_bar_audioswitch, 13);
        sViewsWithIds.put(R.id.info_bar_ratio, 14);
        sViewsWithIds.put(R.id.info_bar_lock, 15);
        sViewsWithIds.put(R.id.info_bar_speedtest, 16);
        sViewsWithIds.put(R.id.info_bar_record, 17);
        sViewsWithIds.put(R.id.info_bar_feedback, 18);
        sViewsWithIds.put(R.id.info_bar_match, 19);
        sViewsWithIds.put(R.id.info_bar_tip_back, 20);
        sViewsWithIds.put(R.id.info_bar_tip_fav, 21);
        sViewsWithIds.put(R.id.info_bar_tip_epg, 22);
        sViewsWithIds.put(R.id.info_bar_tip_timer, 23);
        sViewsWithIds.put(R.id.info_bar_tip_subtitle, 24);
        sViewsWithIds.put(R.id.info_bar_tip_audioswitch, 25);
        sViewsWithIds.put(R.id.info_bar_tip_ratio, 26);
        sViewsWithIds.put(R.id.info_bar_tip_lock, 27);
        sViewsWithIds.put(R.id.info_bar_tip_speedtest, 28);
        sViewsWithIds.put(R.id.info_bar_tip_record, 29);
        sViewsWithIds.put(R.id.info_bar_tip_feedback, 30);
        sViewsWithIds.put(R.id.info_bar_tip_match, 31);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogLiveInforbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DialogLiveInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed value, slot 0, used for the home program; the casts reorder
        // slots into the parent's parameter order, so infoBarAudioswitch takes bindings[13]
        // because info_bar_audioswitch was mapped to 13.
        super(bindingComponent, root, 1
            , (ImageView) bindings[13]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[18]
            , (ImageView) bindings[15]
            , (ImageView) bindings[19]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[7]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            , (TextView) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[30]
            , (TextView) bindings[27]
            , (TextView) bindings[31]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (SeekBar) bindings[6]
            , (MarqueeTextView) bindings[4]
            , (MarqueeTextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags of the root and the six bound views once mapping is done.
        this.mboundView0.setTag(null);
        this.inforbarIcon.setTag(null);
        this.inforbarNumber.setTag(null);
        this.inforbarTitle.setTag(null);
        this.tvCurrepg.setTag(null);
        this.tvNextepg.setTag(null);
        this.mSeekbar.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass fills every bound view even when no
        // program has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full invalidation and bit 0x1 for a change of the home program.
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
        if (18 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrHomeProgram(@Nullable Live CurrHomeProgram) {
        // Moves the slot 0 listener from the previous program to this one, so later property
        // changes on it arrive in onFieldChange.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the data binding id for a change to all properties, and the other
                // two ids are single properties; returning true makes the base class schedule a
                // rebind, and every other id is ignored.
                if (fieldId == 0 || fieldId == 47 || fieldId == 48) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live currHomeProgram = mCurrHomeProgram;
        // Either bit, 0x1 or 0x2, rebinds all six views together; there is no finer split.
        if ((dirtyFlags & 0x3L) != 0) {
            DateBindingProgramUtil.bindHomeLiveImage(this.inforbarIcon, currHomeProgram);
            // Shows the zero-based native index plus one, so index 0 displays as 1; a null program
            // clears the text.
            TextViewBindingAdapter.setText(this.inforbarNumber, currHomeProgram != null ? String.valueOf(currHomeProgram.getIndexNative() + 1) : null);
            TextViewBindingAdapter.setText(this.inforbarTitle, currHomeProgram != null ? currHomeProgram.getTitle() : null);
            // The EPG list is read once and shared by the three EPG bindings; a null program gives
            // a null list.
            List<EpgData> epgList = currHomeProgram != null ? currHomeProgram.getEpgList() : null;
            DateBindingProgramUtil.bindEpgInforbarTextView(this.tvCurrepg, epgList);
            DateBindingProgramUtil.bindEpgInforbarNextTextView(this.tvNextepg, epgList);
            // getCurrEpgDataByList is only called with a non-null list; otherwise the seek bar
            // helper receives null.
            DateBindingProgramUtil.bindSeekBarEpgValue(this.mSeekbar, epgList != null ? SeparateS1Product.getCurrEpgDataByList(epgList) : null);
        }
    }
}
