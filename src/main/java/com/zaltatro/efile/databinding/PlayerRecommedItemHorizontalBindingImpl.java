/*
 * Drives the six horizontal item views from one observed Live item, using mDirtyFlags as a record
 * of what has changed since the last pass. setRecMovie and property-change callbacks only set bits
 * and request a rebind. executeBindings then swaps the mask out and updates the views whose masks
 * match. Bits: 0x1 means the item changed, 0x2 and 0x4 mean one of two watched properties changed,
 * and 0x8 means a full refresh. Texts use mask 0x9, the isLocked image uses 0xb and the isFav
 * image uses 0xd.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlayerRecommedItemHorizontalBindingImpl extends PlayerRecommedItemHorizontalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Every bit is set at first. invalidateAll in the constructor replaces this with 0x8, so nothing
   * depends on the other initial bits.
   */
  private long mDirtyFlags = -1L;

  public PlayerRecommedItemHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects six views from the layout into an array, in the index order the private constructor
    // expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PlayerRecommedItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed slot is reserved, used for the item. Array positions must agree with the
    // layout: 0 is the root LinearLayout, 1 the image filled by the loader, and 4 and 5 the rating
    // and name texts.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.LinearLayout) bindings[0]
      );
    // Drops the per-view tags once the views are found. setRootTag then ties this binding to its
    // root, and invalidateAll forces the first complete pass.
    this.itemBg.setTag(null);
    this.itemBgFav.setTag(null);
    this.itemBgLock.setTag(null);
    this.itemName.setTag(null);
    this.itemRating.setTag(null);
    this.layoutItemRecommend.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of 0x9, 0xb and 0xd, so a full invalidation repaints every view.
        mDirtyFlags = 0x8L;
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
    // Variable id 120 is the only one handled. Anything else returns false, telling the caller the
    // variable did not belong here.
    if (120 == variableId) {
      setRecMovie((Live) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRecMovie(@Nullable Live RecMovie) {
    // Registers the new item in slot 0, replacing whatever was observed there before, so later
    // changes on it come back through onFieldChange.
    updateRegistration(0, RecMovie);
    this.mRecMovie = RecMovie;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear about the new item first. The views are redrawn only when the
    // scheduled executeBindings runs.
    notifyPropertyChanged(120);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Only slot 0 is in use, so every other slot id returns false.
      case 0 :
        return onChangeRecMovie((Live) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRecMovie(Live RecMovie, int fieldId) {
    // Id 0 behaves like a new item and sets 0x1. Id 65 sets 0x2, seen only by the isLocked mask
    // 0xb. Id 62 sets 0x4, seen only by the isFav mask 0xd. Unknown ids return false and leave the
    // mask unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 65) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 62) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is swapped for 0 inside the lock, so bits set by another thread during this pass
      // survive for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean recMovieIsLocked = false;
    java.lang.String recMovieTitle = null;
    java.lang.String recMovieScore = null;
    android.graphics.drawable.Drawable recMovieIsLockedItemBgLockAndroidDrawableLockedSmallR0Drawabletrans = null;
    boolean recMovieIsFav = false;
    android.graphics.drawable.Drawable recMovieIsFavItemBgFavAndroidDrawableFavoritosR1Drawabletrans = null;
    // A single read of the field keeps all views in this pass bound to the same item.
    com.zaltatro.efile.data.live.Live recMovie = mRecMovie;

    if ((dirtyFlags & 0xfL) != 0) {


        // Example: a change reported with id 62 leaves only 0x4 set. 0x4 misses 0x9 and 0xb but
        // hits 0xd, so the texts and the isLocked image are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
          // A null item leaves the texts null and both booleans false. That clears the name and
          // rating and shows R.drawable.trans in both image slots.
          if (recMovie != null) {
            // read RecMovie.title
            recMovieTitle = recMovie.getTitle();
            // read RecMovie.score
            recMovieScore = recMovie.getScore();
          }
        }
        if ((dirtyFlags & 0xbL) != 0) {
          if (recMovie != null) {
            // read RecMovie.isLocked
            recMovieIsLocked = recMovie.getIsLocked();
          }
        if((dirtyFlags & 0xbL) != 0) {
          if(recMovieIsLocked) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
        // Picks the isLocked image from the item's state. The context of itemBgLock is used so
        // that view's resources supply the drawable.
        if(recMovieIsLocked) {
          recMovieIsLockedItemBgLockAndroidDrawableLockedSmallR0Drawabletrans = AppCompatResources.getDrawable(itemBgLock.getContext(), R.drawable.locked_small);
        }
        else {
          recMovieIsLockedItemBgLockAndroidDrawableLockedSmallR0Drawabletrans = AppCompatResources.getDrawable(itemBgLock.getContext(), R.drawable.trans);
        }
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if (recMovie != null) {
            // read RecMovie.isFav
            recMovieIsFav = recMovie.getIsFav();
          }
        if((dirtyFlags & 0xdL) != 0) {
          if(recMovieIsFav) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
        if(recMovieIsFav) {
          recMovieIsFavItemBgFavAndroidDrawableFavoritosR1Drawabletrans = AppCompatResources.getDrawable(itemBgFav.getContext(), R.drawable.favoritos);
        }
        else {
          recMovieIsFavItemBgFavAndroidDrawableFavoritosR1Drawabletrans = AppCompatResources.getDrawable(itemBgFav.getContext(), R.drawable.trans);
        }
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // The whole item, which may be null, goes to the image loader whenever bit 0x1 or 0x8 is
      // present.
      com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindLoadMovieImage(this.itemBg, recMovie);
      TextViewBindingAdapter.setText(this.itemName, recMovieTitle);
      TextViewBindingAdapter.setText(this.itemRating, recMovieScore);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.itemBgFav, recMovieIsFavItemBgFavAndroidDrawableFavoritosR1Drawabletrans);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.itemBgLock, recMovieIsLockedItemBgLockAndroidDrawableLockedSmallR0Drawabletrans);
    }
  }
}
