/*
 * Concrete binding for activity_record that keeps a dirty-bit mask, sets bits from the setters and
 * program change notices, and applies the marked updates in executeBindings. The current program
 * feeds the video view. The pause flag sets the stop icon's visibility, showing it when paused.
 * Category and list setters only store their values. The constructor maps the views, clears their
 * tags and calls invalidateAll so that the first pass binds everything.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ActivityRecordBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds three views by tag, since no id map is given: the root layout in slot 0,
    // the video view in slot 1 and the stop icon in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        );
    this.homeLivIjkPlayer.setTag(null);
    this.homeRlParentLiv.setTag(null);
    this.premiumPlayerStop.setTag(null);
    setRootTag(root);
    // The all-ones initial mask is replaced here by the full-refresh bit alone.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 appears in both checks of executeBindings (0x21 and 0x24), so a full refresh
        // rebinds the player and the icon.
        mDirtyFlags = 0x20L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Routes each known variable id to its setter and returns false for any other id.
    if (56 == variableId) {
      setHomeCateList((List) variable);
    }
    else if (66 == variableId) {
      setIsPause((Boolean) variable);
    }
    else if (18 == variableId) {
      setCurrHomeProgram((Live) variable);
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
  public void setCurrHomeCategory(@Nullable Category CurrHomeCategory) {
    // Stores the value and nothing more: it sets no bit and requests no rebind.
    this.mCurrHomeCategory = CurrHomeCategory;
  }

  @Override
  public void setCurrHomeProgram(@Nullable Live CurrHomeProgram) {
    // Observed slot 0 now tracks this program, so its change notices come back through
    // onFieldChange.
    updateRegistration(0, CurrHomeProgram);
    this.mCurrHomeProgram = CurrHomeProgram;
    synchronized(this) {
        // 0x1 marks the player for rebinding.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setHomeCateList(@Nullable List HomeCateList) {
    this.mHomeCateList = HomeCateList;
  }

  @Override
  public void setHomeProgramList(@Nullable List HomeProgramList) {
    this.mHomeProgramList = HomeProgramList;
  }

  @Override
  public void setIsPause(@Nullable Boolean IsPause) {
    this.mIsPause = IsPause;
    synchronized(this) {
        // 0x4 marks the stop icon's visibility for rebinding.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only registered slot; other slots fall through to false.
            return onChangeCurrHomeProgram((Live) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCurrHomeProgram(Live CurrHomeProgram, int fieldId) {
    // field id 0 means every property of the program changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A change to one named property of the program does not mark anything, because only the whole
    // object is bound.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and clear happen together under the lock, so bits set by setters during this
      // pass are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isPause = mIsPause;
    Live currHomeProgram = mCurrHomeProgram;
    int isPauseViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x24L) != 0) {
      // read isPause
      boolean isPauseJavaLangObjectNull = false;
      // read ViewDataBinding.safeUnbox(isPause)
      boolean isPauseBooleanUnbox = false;

      // With a null flag the unboxed value stays false and the icon is hidden.
      isPauseJavaLangObjectNull = (isPause) != (null);
      if (isPauseJavaLangObjectNull) {


        isPauseBooleanUnbox = ViewDataBinding.safeUnbox(isPause);
      }
      if((dirtyFlags & 0x24L) != 0) {
        if(isPauseBooleanUnbox) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      // This is the opposite of the Quran screen: isPause true gives VISIBLE, and false or null
      // gives GONE.
      isPauseViewVISIBLEViewGONE = isPauseBooleanUnbox ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x21L) != 0) {

        // Runs after a program change or a full refresh, and hands over the program even when it
        // is null.
        DateBindingProgramUtil.bindFreePlayer(this.homeLivIjkPlayer, currHomeProgram);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        this.premiumPlayerStop.setVisibility(isPauseViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
