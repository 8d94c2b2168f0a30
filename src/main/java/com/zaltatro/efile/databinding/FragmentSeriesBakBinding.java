/*
 * Declares the typed view holder for the fragment_series_bak layout: six numbered slots, each a
 * RelativeLayout container holding an ImageView and a TextView, plus one bindable List named
 * reclist. Instances come from inflate or bind. Callers pass a list through setReclist, and the
 * concrete subclass schedules the slot updates.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import java.util.List;

public abstract class FragmentSeriesBakBinding extends ViewDataBinding {
  /**
   * Slots run from 0 to 5, and the digit pairs each container homeItemN with its homeItemPicN
   * image and homeItemTextN text.
   */
  public final RelativeLayout homeItem0;

  public final RelativeLayout homeItem1;

  public final RelativeLayout homeItem2;

  public final RelativeLayout homeItem3;

  public final RelativeLayout homeItem4;

  public final RelativeLayout homeItem5;

  public final ImageView homeItemPic0;

  public final ImageView homeItemPic1;

  public final ImageView homeItemPic2;

  public final ImageView homeItemPic3;

  public final ImageView homeItemPic4;

  public final ImageView homeItemPic5;

  public final TextView homeItemText0;

  public final TextView homeItemText1;

  public final TextView homeItemText2;

  public final TextView homeItemText3;

  public final TextView homeItemText4;

  public final TextView homeItemText5;

  /**
   * Last list passed to setReclist; null until one is passed.
   */
  @Bindable
  protected List mReclist;

  /**
   * Only assigns the eighteen views the subclass picks from its binding array. The parent takes
   * the component, the root and the observed local field count.
   */
  protected FragmentSeriesBakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout homeItem0,
      RelativeLayout homeItem1,
      RelativeLayout homeItem2,
      RelativeLayout homeItem3,
      RelativeLayout homeItem4,
      RelativeLayout homeItem5,
      ImageView homeItemPic0,
      ImageView homeItemPic1,
      ImageView homeItemPic2,
      ImageView homeItemPic3,
      ImageView homeItemPic4,
      ImageView homeItemPic5,
      TextView homeItemText0,
      TextView homeItemText1,
      TextView homeItemText2,
      TextView homeItemText3,
      TextView homeItemText4,
      TextView homeItemText5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeItem0 = homeItem0;
    this.homeItem1 = homeItem1;
    this.homeItem2 = homeItem2;
    this.homeItem3 = homeItem3;
    this.homeItem4 = homeItem4;
    this.homeItem5 = homeItem5;
    this.homeItemPic0 = homeItemPic0;
    this.homeItemPic1 = homeItemPic1;
    this.homeItemPic2 = homeItemPic2;
    this.homeItemPic3 = homeItemPic3;
    this.homeItemPic4 = homeItemPic4;
    this.homeItemPic5 = homeItemPic5;
    this.homeItemText0 = homeItemText0;
    this.homeItemText1 = homeItemText1;
    this.homeItemText2 = homeItemText2;
    this.homeItemText3 = homeItemText3;
    this.homeItemText4 = homeItemText4;
    this.homeItemText5 = homeItemText5;
  }

  /**
   * Implementations store the list in mReclist and queue a rebind so the six slots show it.
   */
  public abstract void setReclist(@Nullable List reclist);

  /**
   * Gives back the stored list, or null before any set.
   */
  @Nullable
  public List getReclist() {
    return mReclist;
  }

  @NonNull
  public static FragmentSeriesBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<FragmentSeriesBakBinding>inflateInternal(inflater, R.layout.fragment_series_bak, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSeriesBakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBakBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (FragmentSeriesBakBinding) bind(null, view, R.layout.fragment_series_bak);
  }
}
