/*
 * Exposes the views of the activity_home_main layout as public final fields and holds five
 * nullable bindable values: a settings flag, a QR-web flag, a refresh status, weather info and a
 * home background string. A concrete subclass implements the abstract setters and decides which
 * views react to them. The getters here only return the stored fields. Callers get an instance
 * from inflate or bind, which go through ViewDataBinding with the activity_home_main layout id,
 * and then push values through the setters.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.tab.TvTabLayout;
import com.zaltatro.efile.data.weather.WeatherResultInfo;

public abstract class ActivityHomeMainBinding extends ViewDataBinding {
  public final TvTabLayout homTopCustomList;

  public final ImageView homeStatusbarNetwork;

  public final ImageView homeStatusbarSearch;

  public final ImageView homeStatusbarSetting;

  public final ImageView homeStatusbarShop;

  public final TextClock homeStatusbarTime;

  public final ImageView homeStatusbarWeatherIv;

  public final RelativeLayout homeStatusbarWeatherLayout;

  public final TextView homeStatusbarWeatherTv;

  public final LinearLayout llMain;

  public final RelativeLayout rlHomeStatusbar;

  public final ViewPager viewPagerHome;

  /**
   * The fields are protected so the subclass's setters can write them directly; each getter below
   * returns the last value written, or null before any setter has run.
   */
  @Bindable
  protected Boolean mIsShowSetting;

  @Bindable
  protected Boolean mFreshStatus;

  @Bindable
  protected WeatherResultInfo mWeatherInfo;

  @Bindable
  protected Boolean mIsShowQrWeb;

  @Bindable
  protected String mHomeBg;

  /**
   * The view references arrive already resolved from the inflated hierarchy. _localFieldCount
   * tells the ViewDataBinding base how many observable slots the subclass will register, so it
   * must match the subclass's own count.
   */
  protected ActivityHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvTabLayout homTopCustomList,
      ImageView homeStatusbarNetwork,
      ImageView homeStatusbarSearch,
      ImageView homeStatusbarSetting,
      ImageView homeStatusbarShop,
      TextClock homeStatusbarTime,
      ImageView homeStatusbarWeatherIv,
      RelativeLayout homeStatusbarWeatherLayout,
      TextView homeStatusbarWeatherTv,
      LinearLayout llMain,
      RelativeLayout rlHomeStatusbar,
      ViewPager viewPagerHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homTopCustomList = homTopCustomList;
    this.homeStatusbarNetwork = homeStatusbarNetwork;
    this.homeStatusbarSearch = homeStatusbarSearch;
    this.homeStatusbarSetting = homeStatusbarSetting;
    this.homeStatusbarShop = homeStatusbarShop;
    this.homeStatusbarTime = homeStatusbarTime;
    this.homeStatusbarWeatherIv = homeStatusbarWeatherIv;
    this.homeStatusbarWeatherLayout = homeStatusbarWeatherLayout;
    this.homeStatusbarWeatherTv = homeStatusbarWeatherTv;
    this.llMain = llMain;
    this.rlHomeStatusbar = rlHomeStatusbar;
    this.viewPagerHome = viewPagerHome;
  }

  public abstract void setIsShowSetting(@Nullable Boolean isShowSetting);

  @Nullable
  public Boolean getIsShowSetting() {
    return mIsShowSetting;
  }

  public abstract void setFreshStatus(@Nullable Boolean freshStatus);

  @Nullable
  public Boolean getFreshStatus() {
    return mFreshStatus;
  }

  public abstract void setWeatherInfo(@Nullable WeatherResultInfo weatherInfo);

  @Nullable
  public WeatherResultInfo getWeatherInfo() {
    return mWeatherInfo;
  }

  public abstract void setIsShowQrWeb(@Nullable Boolean isShowQrWeb);

  @Nullable
  public Boolean getIsShowQrWeb() {
    return mIsShowQrWeb;
  }

  public abstract void setHomeBg(@Nullable String homeBg);

  @Nullable
  public String getHomeBg() {
    return mHomeBg;
  }

  /**
   * Inflates activity_home_main with a null binding component. When attachToRoot is false, root
   * only supplies layout parameters for the new view and does not receive it as a child.
   */
  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is discarded, and inflateInternal below is passed null instead.
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ActivityHomeMainBinding>inflateInternal(inflater, R.layout.activity_home_main, root, attachToRoot, null);
  }

  /**
   * Passes no parent and attachToRoot false, so the new root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view that was already inflated; the cast assumes the view came from
   * activity_home_main.
   */
  @NonNull
  public static ActivityHomeMainBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ActivityHomeMainBinding) bind(null, view, R.layout.activity_home_main);
  }
}
