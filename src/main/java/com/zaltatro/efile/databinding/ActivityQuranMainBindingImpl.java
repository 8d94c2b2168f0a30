/*
 * Concrete binding for activity_quran_main that records changed inputs in a bit mask and applies
 * them when the library runs executeBindings. The setters for the current program and the playing
 * flag set a bit and request a rebind. The program is also registered as an observed object, so
 * its own change notices set the same bit through onFieldChange. executeBindings reads and clears
 * the mask under the lock, passes the program to the video view and turns the playing flag into
 * the stop icon's visibility.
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

public class ActivityQuranMainBindingImpl extends ActivityQuranMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ActivityQuranMainBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // With no id map and no includes, the three views are found by tag; slot 0 is the root layout,
    // slot 1 the video view and slot 2 the stop icon, which is what the casts below expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityQuranMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        );
    // The views are held in fields from here on, so the tags used to find them are cleared.
    this.homeLivIjkPlayer.setTag(null);
    this.homeRlParentLiv.setTag(null);
    this.premiumPlayerStop.setTag(null);
    setRootTag(root);
    // The first pass then binds the views even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit; both checks in executeBindings include it (0x21 and 0x24),
        // so the player and the stop icon are both rebound.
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
    // Each fixed id goes to its typed setter; an unknown id returns false, so the caller can tell
    // that the variable is not part of this layout.
    if (56 == variableId) {
      setHomeCateList((List) variable);
    }
    else if (18 == variableId) {
      setCurrHomeProgram((Live) variable);
    }
    else if (68 == variableId) {
      setIsPlaying((Boolean) variable);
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
    // Only stores the value: it sets no dirty bit and requests no rebind, so no view changes.
    this.mCurrHomeCategory = CurrHomeCategory;
  }

  @Override
  public void setCurrHomeProgram(@Nullable Live CurrHomeProgram) {
    // Puts the program in observed slot 0, so its later change notices reach onFieldChange; a new
    // object replaces the old one in that slot.
    updateRegistration(0, CurrHomeProgram);
    this.mCurrHomeProgram = CurrHomeProgram;
    synchronized(this) {
        // Bit 0x1 selects the player update in executeBindings.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setHomeCateList(@Nullable List HomeCateList) {
    // Like the category setter, this only stores the list and triggers no view update.
    this.mHomeCateList = HomeCateList;
  }

  @Override
  public void setHomeProgramList(@Nullable List HomeProgramList) {
    this.mHomeProgramList = HomeProgramList;
  }

  @Override
  public void setIsPlaying(@Nullable Boolean IsPlaying) {
    this.mIsPlaying = IsPlaying;
    synchronized(this) {
        // Bit 0x4 selects the stop icon visibility update.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the current program, is in use; any other slot is reported as unhandled.
    switch (localFieldId) {
        case 0 :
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
    // A notice for a single named property is ignored, because the views here take the program as
    // a whole.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask in one locked step means a setter that fires during binding
      // sets its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Live currHomeProgram = mCurrHomeProgram;
    Boolean isPlaying = mIsPlaying;
    int isPlayingViewGONE = 0;

    if ((dirtyFlags & 0x24L) != 0) {
      // read isPlaying
      boolean isPlayingJavaLangObjectNull = false;
      // read ViewDataBinding.safeUnbox(isPlaying)
      boolean isPlayingBooleanUnbox = false;

      // A null flag leaves the unboxed value false, so null and false both give VISIBLE, while
      // isPlaying true gives GONE and hides the stop icon.
      isPlayingJavaLangObjectNull = (isPlaying) != (null);
      if (isPlayingJavaLangObjectNull) {


        isPlayingBooleanUnbox = ViewDataBinding.safeUnbox(isPlaying);
      }
      if((dirtyFlags & 0x24L) != 0) {
        if(isPlayingBooleanUnbox) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      isPlayingViewGONE = isPlayingBooleanUnbox ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x21L) != 0) {

        // Runs after a program change or a full refresh; a null program is passed on as it is.
        DateBindingProgramUtil.bindFreePlayer(this.homeLivIjkPlayer, currHomeProgram);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        this.premiumPlayerStop.setVisibility(isPlayingViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
