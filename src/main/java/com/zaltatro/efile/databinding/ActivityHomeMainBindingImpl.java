/*
 * Binds the home screen's status bar and main container to five variables: it shows or hides the
 * setting and shop icons, fills the weather icon, text and layout, and loads the background image.
 * Each setter that affects a view stores its value, sets one bit in mDirtyFlags, notifies
 * listeners and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the views whose mask matches. Bit 0x20 means a full refresh and is part of
 * every mask, so the first pass after construction writes every bound view. No observable objects
 * are registered, so only setter calls cause updates.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.weather.WeatherResultInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityHomeMainBindingImpl extends ActivityHomeMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found by id to slots 6 to 11 of the array that mapBindings fills; the
     * other six slots are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_home_statusbar, 6);
        sViewsWithIds.put(R.id.home_statusbar_time, 7);
        sViewsWithIds.put(R.id.home_statusbar_network, 8);
        sViewsWithIds.put(R.id.home_statusbar_search, 9);
        sViewsWithIds.put(R.id.hom_top_custom_list, 10);
        sViewsWithIds.put(R.id.view_pager_home, 11);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass;
     * invalidateAll in the constructor replaces it with 0x20.
     */
    private long mDirtyFlags = -1;

    public ActivityHomeMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and collects 12 views into an array whose slots must match
        // the indices the private constructor reads, 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 0 observable slots, which is why onFieldChange has nothing to handle, and casts
        // each slot to the declared view type; a slot holding another view type would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.zaltatro.efile.controls.tab.TvTabLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextClock) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Clears the binding tags these six views were located by.
        this.homeStatusbarSetting.setTag(null);
        this.homeStatusbarShop.setTag(null);
        this.homeStatusbarWeatherIv.setTag(null);
        this.homeStatusbarWeatherLayout.setTag(null);
        this.homeStatusbarWeatherTv.setTag(null);
        this.llMain.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view; invalidateAll
        // runs last because it schedules the first full pass and needs every field set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them, since every mask includes 0x20 and finer bits
     * would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use; any nonzero value, including the
     * initial -1, counts as pending.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setIsShowSetting((Boolean) variable);
        }
        else if (52 == variableId) {
            setFreshStatus((Boolean) variable);
        }
        else if (143 == variableId) {
            setWeatherInfo((WeatherResultInfo) variable);
        }
        else if (77 == variableId) {
            setIsShowQrWeb((Boolean) variable);
        }
        else if (55 == variableId) {
            setHomeBg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowSetting(Boolean IsShowSetting) {
        this.mIsShowSetting = IsShowSetting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setFreshStatus(Boolean FreshStatus) {
        this.mFreshStatus = FreshStatus;
    }
    @Override
    public void setWeatherInfo(WeatherResultInfo WeatherInfo) {
        this.mWeatherInfo = WeatherInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setIsShowQrWeb(Boolean IsShowQrWeb) {
        this.mIsShowQrWeb = IsShowQrWeb;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setHomeBg(String HomeBg) {
        this.mHomeBg = HomeBg;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsShowSetting = mIsShowSetting;
        com.zaltatro.efile.data.weather.WeatherResultInfo WeatherInfo = mWeatherInfo;
        java.lang.Boolean IsShowQrWeb = mIsShowQrWeb;
        java.lang.String HomeBg = mHomeBg;

        int isShowSettingViewVISIBLEViewGONE = 0;
        java.lang.String weatherInfoWeatherText = null;
        int weatherInfoNullViewGONEViewVISIBLE = 0;
        int isShowQrWebViewVISIBLEViewGONE = 0;
        java.lang.String weatherInfoWeatherSign = null;
        java.lang.String weatherInfoWeatherTextSpace = null;
        java.lang.String weatherInfoWeatherTextSpaceWeatherTemp = null;
        java.lang.String weatherInfoWeatherTextSpaceWeatherTempWeatherSign = null;
        java.lang.String weatherInfoWeatherTextSpaceWeatherTempWeatherSignSpace = null;
        java.lang.String weatherInfoWeatherTextSpaceWeatherTempWeatherSignSpaceWeatherCity = null;
        boolean isShowQrWeb = false;
        java.lang.String weatherInfoWeatherCity = null;
        java.lang.String weatherInfoWeatherTemp = null;
        boolean weatherInfoNull = false;
        android.graphics.Bitmap weatherInfoWeatherBitmap = null;
        boolean isShowSetting = false;
        if ((dirtyFlags & 0x21L) != 0) {
            // A null Boolean stays false, so a missing value hides the setting icon instead of
            // failing on unboxing.
            if (IsShowSetting != null) {
                // read isShowSetting
                isShowSetting = IsShowSetting;
            }


            if ((dirtyFlags & 0x21L) != 0) {
                if (isShowSetting) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read isShowSetting ? View.VISIBLE : View.GONE
            isShowSettingViewVISIBLEViewGONE = (isShowSetting) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // With no weather info every part stays null and the weather layout is set GONE
                // below.
                if (WeatherInfo != null) {
                    // read weatherInfo.getWeatherTemp()
                    weatherInfoWeatherTemp = WeatherInfo.getWeatherTemp();
                    // read weatherInfo.getWeatherCity()
                    weatherInfoWeatherCity = WeatherInfo.getWeatherCity();
                    // read weatherInfo.getWeatherBitmap()
                    weatherInfoWeatherBitmap = WeatherInfo.getWeatherBitmap();
                    // read weatherInfo.getWeatherText()
                    weatherInfoWeatherText = WeatherInfo.getWeatherText();
                    // read weatherInfo.getWeatherSign()
                    weatherInfoWeatherSign = WeatherInfo.getWeatherSign();
                }


                // read weatherInfo == null
                weatherInfoNull = WeatherInfo == null;
            if ((dirtyFlags & 0x24L) != 0) {
                if (weatherInfoNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                    // read weatherInfo.getWeatherText() + " "
                    weatherInfoWeatherTextSpace = (weatherInfoWeatherText) + (" ");
                // read weatherInfo == null ? View.GONE : View.VISIBLE
                weatherInfoNullViewGONEViewVISIBLE = ((weatherInfoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read weatherInfo.getWeatherText() + " " + weatherInfo.getWeatherTemp()
                    weatherInfoWeatherTextSpaceWeatherTemp = (weatherInfoWeatherTextSpace) + (weatherInfoWeatherTemp);
                    // read weatherInfo.getWeatherText() + " " + weatherInfo.getWeatherTemp() + weatherInfo.getWeatherSign()
                    weatherInfoWeatherTextSpaceWeatherTempWeatherSign = (weatherInfoWeatherTextSpaceWeatherTemp) + (weatherInfoWeatherSign);
                    // read weatherInfo.getWeatherText() + " " + weatherInfo.getWeatherTemp() + weatherInfo.getWeatherSign() + " "
                    weatherInfoWeatherTextSpaceWeatherTempWeatherSignSpace = (weatherInfoWeatherTextSpaceWeatherTempWeatherSign) + (" ");
                    // read weatherInfo.getWeatherText() + " " + weatherInfo.getWeatherTemp() + weatherInfo.getWeatherSign() + " " + weatherInfo.getWeatherCity()
                    weatherInfoWeatherTextSpaceWeatherTempWeatherSignSpaceWeatherCity = (weatherInfoWeatherTextSpaceWeatherTempWeatherSignSpace) + (weatherInfoWeatherCity);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Null counts as false here too, so the shop icon is GONE unless the value is true.
            if (IsShowQrWeb != null) {
                // read isShowQrWeb
                isShowQrWeb = IsShowQrWeb;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (isShowQrWeb) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read isShowQrWeb ? View.VISIBLE : View.GONE
            isShowQrWebViewVISIBLEViewGONE = ((isShowQrWeb) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after all values are computed, each under the same mask as its
        // computation; this matters because the locals default to 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {

            this.homeStatusbarSetting.setVisibility(isShowSettingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.homeStatusbarShop.setVisibility(isShowQrWebViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.showBitmap(this.homeStatusbarWeatherIv, weatherInfoWeatherBitmap);
            this.homeStatusbarWeatherLayout.setVisibility(weatherInfoNullViewGONEViewVISIBLE);
            // The text is weather text, a space, temperature, sign, a space and city; for example
            // parts "Rain", "12", "°C" and "Town" give "Rain 12°C Town".
            TextViewBindingAdapter.setText(this.homeStatusbarWeatherTv, weatherInfoWeatherTextSpaceWeatherTempWeatherSignSpaceWeatherCity);
        }
        // Bit 0x10 or 0x20 reloads the background, and HomeBg is passed unchanged, including null.
        if ((dirtyFlags & 0x30L) != 0) {
            com.zaltatro.efile.activity.HomeS1Activity.loadbackgroundImage(this.llMain, HomeBg);
        }
    }
}
