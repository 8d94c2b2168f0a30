/*
 * Concrete binding for activity_service that holds the root layout and the image view, and on a
 * full refresh loads a background into the root. There are no observed slots, and the url setter
 * only stores its value, so invalidateAll is the only path that sets the dirty bit.
 * executeBindings then reads and clears the mask under the lock and runs the background load when
 * that bit is set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;

public class ActivityServiceBindingImpl extends ActivityServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the image view's id to array slot 1 so that mapBindings can find it by id, while the
    // root takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qrcode_iv_android, 1);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityServiceBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With zero observed slots nothing listens to model objects, which is why onFieldChange has no
    // cases.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this class uses, and only this method sets it, so the background
        // load runs on the first pass and after each later invalidateAll.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 38 is accepted; any other id returns false.
    if (38 == variableId) {
      setCurrUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrUrl(@Nullable String CurrUrl) {
    // Stores the url only: it sets no bit, and executeBindings does not read the url, so the views
    // stay as they are.
    this.mCurrUrl = CurrUrl;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    if ((dirtyFlags & 0x2L) != 0) {

        // Loads the root's background with the fixed argument 0, whatever url is bound.
        DateBindingProgramUtil.loadbackgroundImage(this.mboundView0, 0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
