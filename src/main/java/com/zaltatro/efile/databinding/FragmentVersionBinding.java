/*
 * Gives typed access to the fragment_version layout: two TextViews, the RelativeLayout container
 * and an OkListCategoryListView. Static factories either inflate the layout or attach to an
 * already inflated view. Every inflate path ends in ViewDataBinding.inflateInternal and every bind
 * path in ViewDataBinding.bind, both with R.layout.fragment_version. No bindable variables are
 * declared, so the four public final fields are everything the binding exposes.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.OkListCategoryListView;

public abstract class FragmentVersionBinding extends ViewDataBinding {
  public final TextView btnCheckVersion;

  public final RelativeLayout clVersion;

  public final OkListCategoryListView versionListview;

  public final TextView versionText;

  /**
   * The views arrive in alphabetical field order after the three ViewDataBinding arguments.
   * btnCheckVersion and versionText are both TextViews, so swapping them would still compile.
   */
  protected FragmentVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCheckVersion, RelativeLayout clVersion, OkListCategoryListView versionListview,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckVersion = btnCheckVersion;
    this.clVersion = clVersion;
    this.versionListview = versionListview;
    this.versionText = versionText;
  }

  @NonNull
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up and discarded; a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (LayoutInflater, Object) overload with a null component, so the
    // result has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // root is the parent only when attachToRoot is true; otherwise it only supplies layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVersionBinding>inflateInternal(inflater, R.layout.fragment_version, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVersionBinding>inflateInternal(inflater, R.layout.fragment_version, null, false, component);
  }

  public static FragmentVersionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_version and casts the result to this type.
    return (FragmentVersionBinding)bind(component, view, R.layout.fragment_version);
  }
}
