/*
 * Keeps a card's image and title in step with one observed Live item. setMyAppsItem, or a
 * whole-item change reported on that item, sets bit 0x1. invalidateAll sets 0x2. executeBindings
 * clears the mask and, if either bit was set, reloads the image and the title text together.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.live.Live;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PresenterCardItemBindingImpl extends PresenterCardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits are set at first. The constructor's invalidateAll reduces this to 0x2 before any
   * pass.
   */
  private long mDirtyFlags = -1L;

  public PresenterCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Gathers three views: index 0 is the root RelativeLayout, 1 the image and 2 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PresenterCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot is reserved, the one setMyAppsItem registers the item in.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.RelativeLayout) bindings[0]
      );
    // Clears the lookup tags, links the binding to its root, and forces a first full pass through
    // invalidateAll.
    this.itemBg.setTag(null);
    this.itemName.setTag(null);
    this.layoutItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only variable id 105 is handled. Other ids return false.
    if (105 == variableId) {
      setMyAppsItem((Live) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMyAppsItem(@Nullable Live MyAppsItem) {
    // Switches the observer in slot 0 to the new item, so changes on it reach onFieldChange.
    updateRegistration(0, MyAppsItem);
    this.mMyAppsItem = MyAppsItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMyAppsItem((Live) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMyAppsItem(Live MyAppsItem, int fieldId) {
    // Only field id 0 marks the item dirty. Changes reported with any other id return false and
    // leave the card unchanged.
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
      // Taking and zeroing the mask under the lock keeps any change made during the pass for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String myAppsItemTitle = null;
    com.zaltatro.efile.data.live.Live myAppsItem = mMyAppsItem;

    // Both 0x1 and 0x2 fall in mask 0x3, so a new item and a full invalidation lead to the same
    // work. With a null item the title becomes null and the loader receives null.
    if ((dirtyFlags & 0x3L) != 0) {


        if (myAppsItem != null) {
          // read myAppsItem.title
          myAppsItemTitle = myAppsItem.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLoadMovieImage(this.itemBg, myAppsItem);
      TextViewBindingAdapter.setText(this.itemName, myAppsItemTitle);
    }
  }
}
