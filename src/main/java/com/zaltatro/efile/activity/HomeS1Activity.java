/*
 * Hosts the tabbed home screen of a TV client and drives the sign-in and content download chain
 * that fills it. onCreate builds the parallel fragmentList and itemList through initData, then
 * initView wires them to the pager and tab bar and selects the tab named by the homeindex extra.
 * onStart calls autoActive or autoStart, and the callbacks then run in a fixed order: activation,
 * login, update check, then a third-party or customer live download, whose success rebuilds the
 * tabs. The mHttpPost fields are set when a request starts and reset to null by its callbacks, and
 * most start methods do nothing while their field is set; failure callbacks retry the next server
 * index before showing an error dialog. The static show helpers fill a fragment's grid with
 * category rows, and onKeyUp also reads a digit-sequence menu for factory functions.
 */
package com.zaltatro.efile.activity;


import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;


import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentApps;
import com.zaltatro.efile.activity.fragments.FragmentChannel;
import com.zaltatro.efile.activity.fragments.FragmentFav;
import com.zaltatro.efile.activity.fragments.FragmentKids;
import com.zaltatro.efile.activity.fragments.FragmentMovie;
import com.zaltatro.efile.activity.fragments.FragmentMy2;
import com.zaltatro.efile.activity.fragments.FragmentRecSports;
import com.zaltatro.efile.activity.fragments.FragmentSeries;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.HomeRecContentPresenter;
import com.zaltatro.efile.controls.adapter.HomeRecHeaderPresenter;
import com.zaltatro.efile.controls.adapter.HomeRecLivePresenter;
import com.zaltatro.efile.controls.adapter.PageAdapter;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.handler.DeviceActivateHandler;
import com.zaltatro.efile.controls.handler.EmailBindHandler;
import com.zaltatro.efile.controls.handler.EmailCodeHandler;
import com.zaltatro.efile.controls.handler.EmailResetHandler;
import com.zaltatro.efile.controls.handler.LiveFreeGetHandler;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeActive;
import com.zaltatro.efile.controls.httppost.HttpPostDeviceActive;
import com.zaltatro.efile.controls.httppost.HttpPostEmailBind;
import com.zaltatro.efile.controls.httppost.HttpPostEmailCode;
import com.zaltatro.efile.controls.httppost.HttpPostEmailReset;
import com.zaltatro.efile.controls.httppost.HttpPostFreeLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostSalesGet;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.controls.interfaces.IDeviceActivate;
import com.zaltatro.efile.controls.interfaces.ILiveFreeGet;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.controls.tab.TvTabLayout;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.controls.update.UpdateCheckService;
import com.zaltatro.efile.controls.update.UpdateHandler;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.controls.update.UpdateInterface;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.account.HelpInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.data.weather.WeatherResultInfo;
import com.zaltatro.efile.databinding.ActivityHomeMainBinding;
import com.zaltatro.efile.myyahoo.Dao.BitmapUtil;
import com.zaltatro.efile.myyahoo.Data.WeatherInfo;
import com.zaltatro.efile.myyahoo.Data.YahooWeather;
import com.zaltatro.efile.myyahoo.SetWeatherActivity;
import com.zaltatro.efile.myyahoo.WeatherUtils;
import com.zaltatro.efile.myyahoo.YahooWeatherInfoListener;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GooglePlayApkUpdateUtils;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.TabVerticalGridView;
import com.zaltatro.efile.view.TimerTitleDialog;

import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;


/*首页*/
public class HomeS1Activity extends BaseActivity
		implements DtvMsgWhat, ILogin, ILiveGet, ICodeActivate, YahooWeatherInfoListener, IDeviceActivate, ISeriesGet, UpdateInterface, ILiveFreeGet {
	private static final String TAG = "HomeS1Activity";
	/**
	 * Assigned in onCreate from activity_home_main. Every view update in this class, including the
	 * status bar icon, weather and background, goes through this object, so it must be set before
	 * any of those run.
	 */
	public ActivityHomeMainBinding binding;
	/**
	 * fragmentList and itemList are parallel: entry i of each describes the same tab. initData
	 * clears and refills both in the same order, and PageAdapter receives both, so adding to one
	 * without the other would shift every later tab's title.
	 */
	private List<Fragment> fragmentList = new ArrayList<Fragment>();//顶部fragment
	private List<FunctionItem> itemList = new ArrayList<FunctionItem>();//顶部名称
	/**
	 * A single timer is shared by the bind-email and change-password dialogs. startCountDownTimer
	 * cancels the previous one before creating a new one, so only the latest button counts down.
	 */
	CountDownTimer countDownTimer;
	/**
	 * Kept so a new verification-code request can clear() the previous one before replacing it.
	 */
	HttpPostEmailCode httpPostEmailCode;
	/**
	 * Holds whichever email dialog was opened last. hiddenDialog dismisses it before another is
	 * created, so at most one of the two dialogs is showing.
	 */
	AlertDialog mBindEmailDialog;
	/**
	 * Buffer of digits typed on the remote, built in onKeyUp and compared against fixed sequences.
	 * It is null until one of the start digits has been pressed.
	 */
	StringBuffer sb_loader;
	/**
	 * Read from the startByWay extra in onStart, defaulting to 0, and handed to
	 * FragmentChannel.onBackPressed when Back is pressed.
	 */
	int startByWay = 0;
	/**
	 * Each of these request fields is non-null from the moment its start method creates it until a
	 * success, failure or network-error callback sets it back to null; the guarded start methods
	 * use that to avoid running two identical requests at once.
	 */
	private HttpPostLiveGet mHttpPostLiveGet;//直播下载对象
	private HttpPostLogin mHttpPostLogin = null;//登录对象
	private HttpPostCodeActive mHttpPostCodeActive = null;//注册对象
	private HttpPostDeviceActive mHttpPostDeviceActive = null;//设备激活对象
	private HttpPostSalesGet mHttpPostSalesGet = null;//获取二维码
	private HttpPostUpdateCheck mHttpPostUpdateCheck = null;//升级接口
	private HttpPostFreeLiveGet mHttpPostFreeLiveGet = null;//第三方直播下载对象
	/**
	 * Position of the tab last reported by onTabSelected; stays -1 until the first selection.
	 */
	private int tab_pos = -1;//当前选中的top位置
	/**
	 * Refreshes the status bar when removable storage is mounted, unmounted or ejected. It is
	 * registered in initBroadcastReceiver with a file data scheme, without which these media
	 * broadcasts would not match.
	 */
	private BroadcastReceiver mediaReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			LogsOut.v(TAG, "mediaReceiver：" + action);
			if (action != null) {
				if (Intent.ACTION_MEDIA_EJECT.equals(action)
						|| Intent.ACTION_MEDIA_UNMOUNTED.equals(action)
						|| Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
					// initStatusBarView re-reads the network state and sets the binding's refresh
					// flag, so the status bar views are redrawn after a storage change.
					initStatusBarView();
				}
			}
		}

	};
	/**
	 * Receives the weather-settings broadcast sent through LocalBroadcastManager and reloads the
	 * weather for the newly chosen place.
	 */
	private BroadcastReceiver localReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.daqi.myyahoo.SetWeatherActivity")) {
				LogsOut.v(TAG, "广播刷新天气：");
				initWeather();
			}
		}

	};
	/**
	 * Registered for ACTION_LOCALE_CHANGED; it logs the action it receives.
	 */
	private BroadcastReceiver languageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			LogsOut.v(TAG, "languageReceiver：" + action);
			if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
			}

		}
	};
	/**
	 * Handles broadcasts sent by other components: the weather refresh action, a request to open
	 * the apps tab, and a request to open the full-screen live player.
	 */
	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			LogsOut.v(TAG, "广播：" + action);
			if (action.equals("com.daqi.myyahoo.SetWeatherActivity")) {
				initWeather();
			} else if (action.equals("com.daqi.ott.HOME_STARTIPTV_F12")) {
				// Starting this activity again with homeindex set to FragmentApps lets whichever
				// of onCreate or onNewIntent receives the intent resolve that name through
				// getHomeindex and select the apps tab.
				Intent intent2 = new Intent(context, HomeS1Activity.class);
				intent2.putExtra("homeindex", "FragmentApps");
				startActivity(intent2);
			} else if (action.equals("com.daqi.ott.HOME_STARTIPTV_F10")) {
				Intent intent2 = new Intent(context, IJKPlayerS1Activity.class);
				startActivity(intent2);
			} else if (action.equals("com.daqi.ott.RESET_HOME_DATA")) {
			}
		}
	};

	/**
	 * Static, and it loads through the application context, so a caller needs only the target
	 * layout and a URL. Both sources use the same options: the bundled bg drawable as placeholder
	 * and error image, centre crop, and disk caching of the decoded resource.
	 */
	public static void loadbackgroundImage(final LinearLayout img, String url) {
		LogsOut.v(TAG, "设置背景：" + url);
		RequestOptions options = new RequestOptions()
				.placeholder(R.drawable.bg)//url为空会显示该图片
				.error(R.drawable.bg)//加载失败显示该图片
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存
		// Both branches apply the same options; only the source differs. When StringUtils.isTrimEmpty(url) holds,
		// the bundled bg drawable is loaded instead of url.
		if (StringUtils.isTrimEmpty(url)) {
			Glide.with(MyApplication.context())
					.load(R.drawable.bg)
					.apply(options)
					.into(new SimpleTarget<Drawable>() {
						@Override
						public void onResourceReady(Drawable resource, Transition transition) {
							// The target is a LinearLayout rather than an ImageView, so the loaded
							// drawable is applied as the view's background from the custom target.
							img.setBackground(resource);
						}
					});
		} else {
			Glide.with(MyApplication.context())
					.load(url)
					.apply(options)
					.into(new SimpleTarget<Drawable>() {
						@Override
						public void onResourceReady(Drawable resource, Transition transition) {
							img.setBackground(resource);
						}
					});
		}
	}

	/**
	 * Opens an external test activity by explicit package and class name; it is reached from
	 * onKeyUp when the digit buffer matches its sequence.
	 */
	private void agingTest() {
		//老化测试
		LogsOut.v(TAG, "老化测试");
		Intent intent = new Intent();
		intent.setClassName("com.rockchip.devicetest", "com.rockchip.devicetest.AgingTestActivity");
		startActivity(intent);

	}

	/**
	 * Maps a fragment class name, compared case-insensitively, to that fragment's position in
	 * fragmentList. Each branch returns the first position holding an instance of that class. When
	 * the name is unknown or the class is absent the default 1 is returned; for example with
	 * homePageType 2, homeMy and app_showlive on, the list starts My2, Channel, Movie, so
	 * FragmentChannel gives 1 and FragmentFav, never added in that layout, also gives 1.
	 */
	private int getHomeindex(String appName) {
		int index = 1;//未找到时默认序号
		if (StringUtils.equalsIgnoreCase(appName, "FragmentChannel")) {//直播
			if (!ListUtil.isEmpty(fragmentList)) {
				for (int i = 0; i < fragmentList.size(); i++) {
					if (fragmentList.get(i) instanceof FragmentChannel) {
						index = i;
						break;
					}
				}
			}
		} else if (StringUtils.equalsIgnoreCase(appName, "FragmentMovie")) {//电影
			if (!ListUtil.isEmpty(fragmentList)) {
				for (int i = 0; i < fragmentList.size(); i++) {
					if (fragmentList.get(i) instanceof FragmentMovie) {
						index = i;
						break;
					}
				}
			}
		} else if (StringUtils.equalsIgnoreCase(appName, "FragmentSeries")) {//剧集
			if (!ListUtil.isEmpty(fragmentList)) {
				for (int i = 0; i < fragmentList.size(); i++) {
					if (fragmentList.get(i) instanceof FragmentSeries) {
						index = i;
						break;
					}
				}
			}
		} else if (StringUtils.equalsIgnoreCase(appName, "FragmentKids")) {//儿童
			if (!ListUtil.isEmpty(fragmentList)) {
				for (int i = 0; i < fragmentList.size(); i++) {
					if (fragmentList.get(i) instanceof FragmentKids) {
						index = i;
						break;
					}
				}
			}
		} else if (StringUtils.equalsIgnoreCase(appName, "FragmentRecSports")) {//体育
			if (!ListUtil.isEmpty(fragmentList)) {
				for (int i = 0; i < fragmentList.size(); i++) {
					if (fragmentList.get(i) instanceof FragmentRecSports) {
						index = i;
						break;
					}
				}
			}
		} else if (StringUtils.equalsIgnoreCase(appName, "FragmentApps")) {//应用
			if (!ListUtil.isEmpty(fragmentList)) {
				for (int i = 0; i < fragmentList.size(); i++) {
					if (fragmentList.get(i) instanceof FragmentApps) {
						index = i;
						break;
					}
				}
			}
		} else if (StringUtils.equalsIgnoreCase(appName, "FragmentMy2")) {//我的
			if (!ListUtil.isEmpty(fragmentList)) {
				for (int i = 0; i < fragmentList.size(); i++) {
					if (fragmentList.get(i) instanceof FragmentMy2) {
						index = i;
						break;
					}
				}
			}
		} else if (StringUtils.equalsIgnoreCase(appName, "FragmentFav")) {//收藏
			if (!ListUtil.isEmpty(fragmentList)) {
				for (int i = 0; i < fragmentList.size(); i++) {
					if (fragmentList.get(i) instanceof FragmentFav) {
						index = i;
						break;
					}
				}
			}
		}
		LogsOut.v(TAG, "根据key=" + appName + ";获得序号:" + index);
		return index;
	}

	/**
	 * Rebuilds the tab lists from resource flags, so the number and order of tabs depend on the
	 * build configuration. Callers must follow it with initView, which creates the pager adapter
	 * from these lists.
	 */
	private void initData() {//初始化顶部数据源
		if (fragmentList != null) {
			fragmentList.clear();
		}
		if (itemList != null) {
			itemList.clear();
		}
		// Layout 1: an optional favourites tab, then channel, movie, series, kids, sports and my,
		// giving six or seven tabs; this layout has no apps tab, so FragmentApps resolves to the
		// default 1 in getHomeindex.
		if (getResources().getInteger(R.integer.homePageType) == 1) {
			if (getResources().getBoolean(R.bool.homeFav)) {
				fragmentList.add(FragmentFav.newInstance());
				FunctionItem item6 = new FunctionItem(getString(R.string.home_top_fav), R.color.red, false, true);
				itemList.add(item6);
			}
			fragmentList.add(FragmentChannel.newInstance());
			FunctionItem item1 = new FunctionItem(getString(R.string.home_top_channel), R.color.red, false, true);
			itemList.add(item1);
			//显示电影
			fragmentList.add(FragmentMovie.newInstance());
			FunctionItem item2 = new FunctionItem(getString(R.string.home_top_movie), R.color.red, false, true);
			itemList.add(item2);
			//显示剧集
			fragmentList.add(FragmentSeries.newInstance());
			FunctionItem item3 = new FunctionItem(getString(R.string.home_top_series), R.color.red, false, true);
			itemList.add(item3);
			//显示娱乐（少儿）
			fragmentList.add(FragmentKids.newInstance());
			FunctionItem item4 = new FunctionItem(getString(R.string.home_top_kids), R.color.red, false, true);
			itemList.add(item4);
			//显示体育
			fragmentList.add(FragmentRecSports.newInstance());
			FunctionItem item5 = new FunctionItem(getString(R.string.home_top_sports), R.color.red, false, true);
			itemList.add(item5);
			//显示我的
			fragmentList.add(FragmentMy2.newInstance());
			FunctionItem item7 = new FunctionItem(getString(R.string.home_top_my), R.color.red, false, true);
			itemList.add(item7);

		} else {
			// Other layouts: optional my, optional channel, then movie, series, kids and sports,
			// then optional apps, giving four to seven tabs. Since my is added first, a build with
			// homeMy on starts with the my tab at position 0.
			if (getResources().getBoolean(R.bool.homeMy)) {
				fragmentList.add(FragmentMy2.newInstance());
				FunctionItem item1 = new FunctionItem(getString(R.string.home_top_my), R.color.red, false, true);
				itemList.add(item1);
			}
			if (getResources().getBoolean(R.bool.app_showlive)) {
				//显示直播
				fragmentList.add(FragmentChannel.newInstance());
				FunctionItem item1 = new FunctionItem(getString(R.string.home_top_channel), R.color.red, false, true);
				itemList.add(item1);
			}
			//显示电影
			fragmentList.add(FragmentMovie.newInstance());
			FunctionItem item2 = new FunctionItem(getString(R.string.home_top_movie), R.color.red, false, true);
			itemList.add(item2);
			//增加剧集
			fragmentList.add(FragmentSeries.newInstance());
			FunctionItem item6 = new FunctionItem(getString(R.string.home_top_series), R.color.red, false, true);
			itemList.add(item6);
			//显示儿童
			fragmentList.add(FragmentKids.newInstance());
			FunctionItem item4;
			// With an English default locale the kids tab is built with the home_tab_kids drawable
			// and the two flags reversed; every other locale gets the same text style as the other
			// tabs.
			if (StringUtils.equals(Locale.getDefault().getLanguage(), "en")) {
				item4 = new FunctionItem(getString(R.string.home_top_kids), R.drawable.home_tab_kids, true, false);
			} else {
				item4 = new FunctionItem(getString(R.string.home_top_kids), R.color.red, false, true);
			}
			itemList.add(item4);
			//显示体育
			fragmentList.add(FragmentRecSports.newInstance());
			FunctionItem item3 = new FunctionItem(getString(R.string.home_top_sports), R.color.red, false, true);
			itemList.add(item3);
			if (getResources().getBoolean(R.bool.showApps)) {
				//显示应用
				fragmentList.add(FragmentApps.newInstance());
				FunctionItem item5 = new FunctionItem(getString(R.string.home_top_apps), R.color.red, false, true);
				itemList.add(item5);
			}
		}
	}

	/**
	 * Chooses the network icon from the current connection: ethernet, wifi, and 4G or 5G each have
	 * their own icon. A connected network of any other type leaves the icon as it was, and no
	 * connection shows the disconnected wifi icon.
	 */
	@SuppressLint("MissingPermission")
	private void initStatusBarView() {//初始化头部头部信息
		//显示network
		if (NetworkUtils.isConnected()) {//当前网络是否已连接
			NetworkUtils.NetworkType netType = NetworkUtils.getNetworkType();//当前网络类型
			// Comparing ordinals here is the same as comparing the enum constants directly.
			if (netType.ordinal() == NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()) {//以太网
				binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_eth_n);
			} else if (netType.ordinal() == NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()) {//wifi
				binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_n);
			} else if (netType.ordinal() == NetworkUtils.NetworkType.NETWORK_4G.ordinal()
					|| netType.ordinal() == NetworkUtils.NetworkType.NETWORK_5G.ordinal()) {//移动网络
				binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_4g_n);
			}
		} else {
			binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_disconnect);
		}
		//显示隐藏设置
		binding.setIsShowSetting(getResources().getBoolean(R.bool.islauncher));
		binding.setFreshStatus(true);//刷新
	}

	/**
	 * Creates a new pager adapter from the current fragmentList and itemList, so initData must run
	 * first. It is called from onCreate, liveGetSuccess and refushHomeLive, each time with the
	 * name of the page to select.
	 */
	private void initView(String appName) {//初始化视图

		LogsOut.v(TAG, "显示界面:" + appName);

		int index = getHomeindex(appName);//查询
		//1.顶部tab
		PageAdapter fragmentAdapter = new PageAdapter(getSupportFragmentManager(),
				fragmentList, itemList);
		binding.viewPagerHome.setAdapter(fragmentAdapter);
		// initData produces at most seven tabs, so a limit of seven keeps every page's fragment
		// alive; the getFragment lookups and the tab listener depend on those fragments still
		// existing when a tab is chosen.
		binding.viewPagerHome.setOffscreenPageLimit(7);
		binding.viewPagerHome.setCurrentItem(index);//焦点控制
		binding.homTopCustomList.setupWithViewPager(binding.viewPagerHome);//联动效果
		// setupWithViewPager creates one tab per adapter page, so the custom tab views can only be
		// attached after that call; getTabView(i) draws from the same itemList entry as page i.
		for (int i = 0; i < binding.homTopCustomList.getTabCount(); i++) {
			binding.homTopCustomList.getTabAt(i).setCustomView(fragmentAdapter.getTabView(i));
		}
		//监听
		binding.homTopCustomList.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TvTabLayout.Tab tab) {
				tab_pos = tab.getPosition();
				LogsOut.i(TAG, "tab.onTabSelected() = " + tab_pos);
				// Tabs are matched by their title against string resources rather than by
				// position, because positions vary with the build flags. If two tab titles were
				// equal, the first matching branch would run for both.
				if (StringUtils.equalsIgnoreCase(tab.getText(), getResources().getString(R.string.home_top_channel))) {//直播
					if (getFragmentChannel() != null) {
						getFragmentChannel().startPlayByHandler();
					}
					//刷新背景
					if (SeparateS1Product.getmJsonLiveRecData() != null) {
						String url = SeparateS1Product.getmJsonLiveRecData().getBackground();//背景图
						if (!StringUtils.isTrimEmpty(url)) {
							binding.setHomeBg(url);
						}
					}
				} else if (StringUtils.equalsIgnoreCase(tab.getText(), getResources().getString(R.string.home_top_movie))) {//电影
					//1.停止直播轮播
					if (getFragmentChannel() != null) {
						getFragmentChannel().stopHttpPostAndPlay(true);
					}
					//2.刷新电影背景
					if (SeparateS1Product.getmJsonMovieRecData() != null) {
						String url = SeparateS1Product.getmJsonMovieRecData().getBackground();//电影的背景图
						if (!StringUtils.isTrimEmpty(url)) {
							binding.setHomeBg(url);
						}
					}
					//3.重新请求电影数据
					if (getFragmentMovie() != null) {
						// The movie fragment reloads its recommendations each time its tab is
						// selected, not only once at creation.
						getFragmentMovie().initData();
					}
				} else if (StringUtils.equalsIgnoreCase(tab.getText(), getResources().getString(R.string.home_top_series))) {//剧集
					//1.停止直播轮播
					if (getFragmentChannel() != null) {
						getFragmentChannel().stopHttpPostAndPlay(true);
					}
					//2.刷新剧集背景
					if (SeparateS1Product.getmJsonSeriesRecData() != null) {
						String url = SeparateS1Product.getmJsonSeriesRecData().getBackground();//背景图
						if (!StringUtils.isTrimEmpty(url)) {
							binding.setHomeBg(url);
						}
					}

					//3.重新请求剧集数据
					if (getFragmentSeries() != null) {
						getFragmentSeries().initData();
					}
				} else if (StringUtils.equalsIgnoreCase(tab.getText(), getResources().getString(R.string.home_top_kids))) {//儿童节目
					//1.停止直播轮播
					if (getFragmentChannel() != null) {
						getFragmentChannel().stopHttpPostAndPlay(true);
					}
					//2.刷新儿童背景
					if (SeparateS1Product.getmJsonKidsRecData() != null) {
						String url = SeparateS1Product.getmJsonKidsRecData().getBackground();//背景图
						if (!StringUtils.isTrimEmpty(url)) {
							binding.setHomeBg(url);
						}
					}
					//3.重新请求数据
					if (getFragmentKids() != null) {
						getFragmentKids().initData();
					}

				} else if (StringUtils.equalsIgnoreCase(tab.getText(), getResources().getString(R.string.home_top_sports))) {//体育
					// Clears the background variable so this page does not show the image left by
					// the movie, series or kids tab.
					binding.setHomeBg(null);
					//1.停止直播轮播
					if (getFragmentChannel() != null) {
						getFragmentChannel().stopHttpPostAndPlay(true);
					}
					//2.请求体育推荐
					if (getFragmentSport() != null) {
						getFragmentSport().initData();
					}
				} else if (StringUtils.equalsIgnoreCase(tab.getText(), getResources().getString(R.string.home_top_apps))) {//应用
					binding.setHomeBg(null);
					//1.停止直播轮播
					if (getFragmentChannel() != null) {
						getFragmentChannel().stopHttpPostAndPlay(true);
					}
				} else if (StringUtils.equalsIgnoreCase(tab.getText(), getResources().getString(R.string.home_top_my))) {//我的
					binding.setHomeBg(null);//置空否则会设置背景，因为复用同一个view，造成错误
					//1.停止直播轮播
					if (getFragmentChannel() != null) {
						getFragmentChannel().stopHttpPostAndPlay(true);
					}
					//2.刷新我的
					if (getFragmentMy() != null) {
						getFragmentMy().initData();
					}
				} else {
					if (getFragmentChannel() != null) {
						getFragmentChannel().stopHttpPostAndPlay(true);
					}
				}
			}

			@Override
			public void onTabUnselected(TvTabLayout.Tab tab) {
				LogsOut.i(TAG, "tab.onTabUnselected() = " + tab.getPosition());
			}

			@Override
			public void onTabReselected(TvTabLayout.Tab tab) {
				LogsOut.i(TAG, "tab.onTabReselected() = " + tab.getPosition());
			}
		});
		// Pressing down on the tab bar while the channel page is current moves focus straight into
		// its category list and restores the saved category position. The key is consumed only in
		// that case; in every other case false lets the default focus search run.
		binding.homTopCustomList.setOnKeyListener((v, keyCode, event) -> {
			switch (event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
						//判断当前模块
						int FragmentChannelIndex = getHomeindex("FragmentChannel");
						if (binding.viewPagerHome.getCurrentItem() == FragmentChannelIndex) {//直播模块
							LogsOut.v(TAG, "直播模块焦点获取");
							if (getFragmentChannel() != null //防止空指针
									&& getFragmentChannel().binding != null
									&& getFragmentChannel().binding.homeLivLeftListCate != null
									&& getFragmentChannel().binding.homeLivLeftListCate.getChildCount() > 0) {//防止空指针
								getFragmentChannel().binding.homeLivLeftListCate.requestFocus();
								if (getFragmentChannel().binding.getCurrHomeCategory() != null) {
									getFragmentChannel().binding.homeLivLeftListCate.setSelection(getFragmentChannel().binding.getCurrHomeCategory().getIndexCategory());
								}
								return true;
							}

						}
					}
					break;
			}
			return false;
		});
		//焦点控制
		binding.homTopCustomList.postDelayed(new Runnable() {
			@Override
			public void run() {
				binding.homTopCustomList.requestFocus();
			}
		}, 100);
		// The tab listener above is already attached, so selecting the start tab here runs its
		// side effects, such as starting the live preview or loading the page's background.
		binding.homTopCustomList.selectTab(index);
	}

	/**
	 * This activity is passed both as context and as the listener, so the result arrives in
	 * gotWeatherInfo.
	 */
	private void initWeather() {
		LogsOut.v(TAG, "刷新天气WeatherUtils");
		WeatherUtils weatherUtils = new WeatherUtils();
		weatherUtils.initWeather(this, this, false);
	}

	/**
	 * Sends the ethernet MAC address to the host and port given by the factory_socket resources.
	 * The socket work runs on a new thread because network I/O is not allowed on the main thread;
	 * any failure is only printed.
	 */
	private void printSN() {//通过网络发送mac/sn
		LogsOut.v(TAG, "打印sn");
		new Thread() {
			@Override
			public void run() {
				try {
					//以下通讯用String即可
					String mac = Contant.getEthernetAddress();
					LogsOut.v(TAG, "------------mac=" + mac);
					Socket socket = new Socket(getString(R.string.factory_socket_host), getResources().getInteger(R.integer.factory_socket_port));
					PrintWriter out = new PrintWriter(socket.getOutputStream());
					out.println("MAC-" + mac + "\r");
					// The second line carries the same MAC followed by twelve zeros as the STBID
					// value.
					out.println("STBID-" + mac + "000000000000" + "\r\n");
					out.close();
					socket.close();
					ToastUtils.showLong("Get SN:" + mac);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}.start();
	}

	/**
	 * Requests a verification code for binding: the request carries the action bind and the email.
	 * The previous request is cleared before being replaced, and the reply goes to an
	 * EmailCodeHandler built around the my fragment, which is null when no such tab exists.
	 */
	private void startEmailCode(int requestCode, String email) {
		LogsOut.v(TAG, "开始邮箱验证码：" + requestCode);
		AccountSuccessInfo infoNew = new AccountSuccessInfo();
		infoNew.setAction("bind");
		infoNew.setEmail(email);//邮箱
		if (httpPostEmailCode != null) {
			httpPostEmailCode.clear();
		}
		httpPostEmailCode = new HttpPostEmailCode(this, new EmailCodeHandler(getFragmentMy()), infoNew);
		httpPostEmailCode.toActivateForPost(requestCode);
	}

	/**
	 * Same flow as startEmailCode except that the request carries the action reset, used by the
	 * change-password dialog.
	 */
	private void startEmailResetCode(int requestCode, String email) {
		LogsOut.v(TAG, "开始邮箱验证码：" + requestCode);
		AccountSuccessInfo infoNew = new AccountSuccessInfo();
		infoNew.setAction("reset");
		infoNew.setEmail(email);//邮箱
		if (httpPostEmailCode != null) {
			httpPostEmailCode.clear();
		}
		httpPostEmailCode = new HttpPostEmailCode(this, new EmailCodeHandler(getFragmentMy()), infoNew);
		httpPostEmailCode.toActivateForPost(requestCode);
	}

	/**
	 * Runs the reboot loader shell command; any exception is swallowed, so nothing is shown when
	 * the command cannot run. It is reached only from the digit-sequence menu in onKeyUp.
	 */
	private void rebootLoader() {//烧录模式
		LogsOut.v(TAG, "烧录模式");
		Runtime runtime = Runtime.getRuntime();
		try {
			runtime.exec("reboot loader");
		} catch (Exception e) {
		}
	}

	/**
	 * Opens an external reboot test activity by explicit component name, from the digit-sequence
	 * menu.
	 */
	private void rebootTest() {
		//重启测试
		LogsOut.v(TAG, "重启测试");

		Intent intent = new Intent();
		intent.setClassName("com.cghs.stresstest", "com.cghs.stresstest.test.RebootTest");
		startActivity(intent);
	}

	/**
	 * Called from onResume. It rebuilds the tabs with the channel page selected only when a token
	 * exists, the stored intent carries isflushlive true and this is a launcher build.
	 */
	private void refushHomeLive() {
		if (StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {//未登录状态
			return;
		}
		Intent fatherIntent = getIntent();
		if (fatherIntent != null) {
			boolean isFlush = fatherIntent.getBooleanExtra("isflushlive", false);
			LogsOut.v(TAG, "自动刷新节目->isFlush=" + isFlush);
			if (isFlush) {//如果需要重新刷新节目
				if (getResources().getBoolean(R.bool.islauncher)) {
					// The flag is cleared on the stored intent so later onResume calls do not
					// rebuild the tabs again.
					fatherIntent.putExtra("isflushlive", false);
					initData();//初始化数据源
					initView("FragmentChannel");
				}
			}
		}
	}

	/**
	 * Fills the grid with leanback rows, one per kids category, using at most mShowDataRow
	 * categories and at most mShowDataColumn items per row. For example five categories,
	 * mShowDataRow 3 and mShowDataColumn 10, with 25 items in each category, give three rows of
	 * ten. When jsonKidsData is null the grid is left untouched.
	 */
	public static void showKids(final TabVerticalGridView mGridView, JsonMovieAll jsonKidsData, int mShowDataRow, int mShowDataColumn) {
		LogsOut.v(TAG, "显示儿童推荐");
		if (jsonKidsData != null) {
			HomeRecContentPresenter mCardPresenter = new HomeRecContentPresenter();
			final HomeRecHeaderPresenter headerPresenter = new HomeRecHeaderPresenter();

			mCardPresenter.setHeaderPresenter(headerPresenter);
			final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(mCardPresenter);

			mCardPresenter.setOnItemViewClickedListener(new BaseOnItemViewClickedListener() {
				@Override
				public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
					// The leanback interface passes the row as Object; this overload casts it and
					// forwards to the typed method below.
					onItemClicked(itemViewHolder, item, rowViewHolder, (Row) row);
				}

				public void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
					LogsOut.v(TAG, "节目点击事件：" + item);
					// A click opens the VOD player only for a Live item whose view still has a
					// context; the chosen item is stored in SeparateS1Product first so the player
					// can read it.
					if ((item != null) && (item instanceof Live) && (viewHolder != null)
							&& (viewHolder.view != null) && viewHolder.view.getContext() != null) {
						Live live = (Live) item;
						SeparateS1Product.setCurrLive(live);
						Intent intent = new Intent();
						intent.setClass(viewHolder.view.getContext(), PremiumVodPlayerActivity.class);
						viewHolder.view.getContext().startActivity(intent);
					}
				}
			});
			headerPresenter.setOnClickTitleListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					LogsOut.v(TAG, "标题更多点击:" + view.getTag());
					// The header view's tag is read as the category id string. A category with
					// only that id and type 4 is stored, and VodAndSerialsActivity opens it; a
					// null tag does nothing.
					if (view.getTag() != null) {
						Category category = new Category();
						category.setId((String) view.getTag());//设置分组
						category.setType(4);
						SeparateS1Product.setCurrCategory(category);
						Intent intent = new Intent();
						intent.setClass(view.getContext(), VodAndSerialsActivity.class);
						view.getContext().startActivity(intent);
					}
				}
			});
			int verticalSpace = mGridView.getResources().getDimensionPixelOffset(R.dimen.x24);// 垂直方向间距
			mGridView.setVerticalSpacing(verticalSpace);
			//监听滚动
			mGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					LogsOut.v(TAG, "滚动事件:" + newState);
				}
			});
			//数据
			List<Category> categoryList = jsonKidsData.getCategory();
			if (categoryList != null) {
				// The loop stops at whichever is smaller: mShowDataRow or the number of
				// categories.
				for (int z = 0; z < mShowDataRow; z++) {
					if (categoryList.size() > z) {
						Category category = categoryList.get(z);
						HeaderItem headerItem = new HeaderItem(z, category.getTitle());
						headerItem.setContentDescription(category.getId());
						// A category whose item list is null adds no row, so fewer rows than
						// mShowDataRow can appear, and the HeaderItem ids can then have gaps.
						List<Live> liveList_movie = SeparateS1Product.getKidsListByCate(category);
						if (liveList_movie != null) {
							List<Live> liveList2_movie;
							// subList returns a view of the first mShowDataColumn items, or of the
							// whole list when it is no longer than that; the adapter below
							// receives those items.
							if (liveList_movie.size() > mShowDataColumn) {
								liveList2_movie = liveList_movie.subList(0, mShowDataColumn);
							} else {
								liveList2_movie = liveList_movie.subList(0, liveList_movie.size());
							}
							LogsOut.v(TAG, "数据长度:" + liveList2_movie.size());
							ArrayObjectAdapter listRowAdapter_column = new ArrayObjectAdapter(new HomeRecLivePresenter());
							listRowAdapter_column.addAll(0, liveList2_movie);
							rowsAdapter.add(new ListRow(headerItem, listRowAdapter_column));

						}
					}
				}
				// The bridge adapter is set once, after all rows have been added; if every
				// category was skipped it is still set, with no rows.
				mGridView.setAdapter(new ItemBridgeAdapter(rowsAdapter));
			}
		}
	}

	/**
	 * Same structure as showKids, but the items come from getMovieListByCate and the header click
	 * stores the category with type 2.
	 */
	public static void showMovie(final TabVerticalGridView mGridView, JsonMovieAll mJsonMovieData, int mShowDataRow, int mShowDataColumn) {
		LogsOut.v(TAG, "显示电影推荐1");
		if (mJsonMovieData != null) {
			LogsOut.v(TAG, "显示电影推荐2");
			HomeRecContentPresenter mCardPresenter = new HomeRecContentPresenter();
			final HomeRecHeaderPresenter headerPresenter = new HomeRecHeaderPresenter();

			mCardPresenter.setHeaderPresenter(headerPresenter);
			final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(mCardPresenter);

			mCardPresenter.setOnItemViewClickedListener(new BaseOnItemViewClickedListener() {
				@Override
				public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
					onItemClicked(itemViewHolder, item, rowViewHolder, (Row) row);
				}

				public void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
					LogsOut.v(TAG, "节目点击事件：" + item);
					if ((item != null) && (item instanceof Live) && (viewHolder != null)
							&& (viewHolder.view != null) && viewHolder.view.getContext() != null) {
						Live live = (Live) item;
						SeparateS1Product.setCurrLive(live);//进入播放页面使用
						Intent intent = new Intent();
						intent.setClass(viewHolder.view.getContext(), PremiumVodPlayerActivity.class);
						viewHolder.view.getContext().startActivity(intent);
					}
				}
			});
			headerPresenter.setOnClickTitleListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					LogsOut.v(TAG, "标题更多点击:" + view.getTag());
					if (view.getTag() != null) {
						Category category = new Category();
						category.setId((String) view.getTag());//设置分组
						category.setType(2);
						SeparateS1Product.setCurrCategory(category);
						Intent intent = new Intent();
						intent.setClass(view.getContext(), VodAndSerialsActivity.class);
						view.getContext().startActivity(intent);
					}
				}
			});
			int verticalSpace = mGridView.getResources().getDimensionPixelOffset(R.dimen.x24);// 垂直方向间距
			mGridView.setVerticalSpacing(verticalSpace);
			//数据
			List<Category> categoryList = mJsonMovieData.getCategory();
			if (categoryList != null) {
				LogsOut.v(TAG, "显示电影推荐3");
				for (int z = 0; z < mShowDataRow; z++) {
					if (categoryList.size() > z) {
						LogsOut.v(TAG, "显示电影推荐:" + z);
						Category category = categoryList.get(z);
						HeaderItem headerItem = new HeaderItem(z, category.getTitle());
						headerItem.setContentDescription(category.getId());
						List<Live> liveList_movie = SeparateS1Product.getMovieListByCate(category);
						if (liveList_movie != null) {
							List<Live> liveList2_movie;
							if (liveList_movie.size() > mShowDataColumn) {
								liveList2_movie = liveList_movie.subList(0, mShowDataColumn);
							} else {
								liveList2_movie = liveList_movie.subList(0, liveList_movie.size());
							}
							LogsOut.v(TAG, "数据长度:" + liveList2_movie.size());
							ArrayObjectAdapter listRowAdapter_column = new ArrayObjectAdapter(new HomeRecLivePresenter());
							listRowAdapter_column.addAll(0, liveList2_movie);
							rowsAdapter.add(new ListRow(headerItem, listRowAdapter_column));

						}
					}
				}
				mGridView.setAdapter(new ItemBridgeAdapter(rowsAdapter));
			}
		}
	}

	/**
	 * Same structure as showKids, but the items come from getSeriesListByCate and the header click
	 * stores the category with type 3.
	 */
	public static void showSeries(final TabVerticalGridView mGridView, JsonMovieAll mJsonSeriesData, int mShowDataRow, int mShowDataColumn) {
		LogsOut.v(TAG, "显示剧集推荐");
		if (mJsonSeriesData != null) {
			HomeRecContentPresenter mCardPresenter = new HomeRecContentPresenter();
			final HomeRecHeaderPresenter headerPresenter = new HomeRecHeaderPresenter();

			mCardPresenter.setHeaderPresenter(headerPresenter);
			final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(mCardPresenter);

			mCardPresenter.setOnItemViewClickedListener(new BaseOnItemViewClickedListener() {
				@Override
				public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
					onItemClicked(itemViewHolder, item, rowViewHolder, (Row) row);
				}

				public void onItemClicked(Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
					LogsOut.v(TAG, "节目点击事件：" + item);
					if ((item != null) && (item instanceof Live) && (viewHolder != null)
							&& (viewHolder.view != null) && viewHolder.view.getContext() != null) {
						Live live = (Live) item;
						SeparateS1Product.setCurrLive(live);
						Intent intent = new Intent();
						intent.setClass(viewHolder.view.getContext(), PremiumVodPlayerActivity.class);
						viewHolder.view.getContext().startActivity(intent);
					}
				}
			});
			headerPresenter.setOnClickTitleListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					LogsOut.v(TAG, "标题更多点击:" + view.getTag());
					if (view.getTag() != null) {
						Category category = new Category();
						category.setId((String) view.getTag());//设置分组
						category.setType(3);
						SeparateS1Product.setCurrCategory(category);
						Intent intent = new Intent();
						intent.setClass(view.getContext(), VodAndSerialsActivity.class);
						view.getContext().startActivity(intent);
					}
				}
			});
			int verticalSpace = mGridView.getResources().getDimensionPixelOffset(R.dimen.x24);// 垂直方向间距
			mGridView.setVerticalSpacing(verticalSpace);
			//数据
			List<Category> categoryList = mJsonSeriesData.getCategory();
			if (categoryList != null) {
				for (int z = 0; z < mShowDataRow; z++) {
					if (categoryList.size() > z) {
						Category category = categoryList.get(z);//栏目
						HeaderItem headerItem = new HeaderItem(z, category.getTitle());
						headerItem.setContentDescription(category.getId());
						List<Live> liveList_movie = SeparateS1Product.getSeriesListByCate(category);
						if (liveList_movie != null) {
							List<Live> liveList2_movie;
							if (liveList_movie.size() > mShowDataColumn) {
								liveList2_movie = liveList_movie.subList(0, mShowDataColumn);
							} else {
								liveList2_movie = liveList_movie.subList(0, liveList_movie.size());
							}
							LogsOut.v(TAG, "数据长度:" + liveList2_movie.size());
							ArrayObjectAdapter listRowAdapter_column = new ArrayObjectAdapter(new HomeRecLivePresenter());
							listRowAdapter_column.addAll(0, liveList2_movie);
							rowsAdapter.add(new ListRow(headerItem, listRowAdapter_column));

						}
					}
				}
				mGridView.setAdapter(new ItemBridgeAdapter(rowsAdapter));
			}
		}
	}

	/**
	 * Copies the support contact from the cached update-check result into the view. The text is
	 * changed only when that result exists and the field is not blank; otherwise the view keeps
	 * its current text.
	 */
	public static void showPhone(TextView showText, String url) {//显示联系方式
		if (HttpPostUpdateCheck.getUpdateInfo() != null) {
			if (!StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getSupport_whatsapp())) {
				showText.setText(HttpPostUpdateCheck.getUpdateInfo().getSupport_whatsapp());
			}
		}
	}

	/**
	 * Starts activation with the code or account in info against account server number index. The
	 * loading dialog stays up until activeSuccess or activeFail dismisses it, or activeSuccess
	 * moves on to login; a call made while a request is running does nothing.
	 */
	private void startActive(int index, AccountSuccessInfo info) {//开始认证
		LogsOut.v(TAG, "开始激活码激活：" + index);
		if (mHttpPostCodeActive == null) {
			String msg_loading = getString(R.string.dialog_pls_wait_register);
			MyLoadingDialog.setMessage(0, msg_loading);
			MyLoadingDialog.show(this);
			mHttpPostCodeActive = new HttpPostCodeActive(this, new CodeActivateHandler(this), info);
			mHttpPostCodeActive.toActivateForPost(index);
		}
	}

	/**
	 * Opens this app's system details page, from which the user can grant permissions; used when a
	 * permission request is denied.
	 */
	private void startAppDetailsSettings() {//打开应用详情设置
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.fromParts("package", MyApplication.context().getPackageName(), null));
		startActivity(intent);
	}

	/**
	 * Counts down count seconds with a one-second tick, showing the remaining seconds after the
	 * send label. millisUntilFinished / 1000 truncates, so the label steps down in whole seconds;
	 * onFinish re-enables the button and restores the plain label.
	 */
	private void startCountDownTimer(final Button button, int count) {
		//开启倒计时
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = new CountDownTimer(count * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				LogsOut.v(TAG, "onTick()");
				button.setText(getResources().getText(R.string.email_button_sendmail) + "(" + millisUntilFinished / 1000 + ")");
			}

			@Override
			public void onFinish() {
				LogsOut.v(TAG, "onFinish()");
				button.setEnabled(true);
				button.setText(R.string.email_button_sendmail);
				this.cancel();
			}
		};
		countDownTimer.start();// 开始计时
	}

	/**
	 * Sends the device description, details, id and sub id for device activation; the reply
	 * arrives in iDeviceActiveSuccess or iDeviceActiveFail. Calls made while a request is running
	 * do nothing.
	 */
	private void startDeviceActive(int index) {
		if (mHttpPostDeviceActive == null) {
			AccountSuccessInfo info = new AccountSuccessInfo();
			info.setDes(Contant.getDeviceDes());
			info.setDetail(Contant.getDeviceInfo(this));
			info.setId(Contant.getDeviceId(this));
			info.setSubID(Contant.getSubId(this));
			mHttpPostDeviceActive = new HttpPostDeviceActive(this, new DeviceActivateHandler(this), info);
			mHttpPostDeviceActive.toActivateForPost(index);
		}
	}

	/**
	 * Downloads the third-party live list from server number index. The version string from the
	 * update info is passed to setZipPwd, and the reply arrives in the iLiveFreeGet callbacks;
	 * nothing happens while a download is running.
	 */
	private void startFreeLiveGet(int index, String version) {//开启第三方直播下载
		if (mHttpPostFreeLiveGet == null) {
			MyLoadingDialog.setMessage(0, getString(R.string.dialog_download));
			MyLoadingDialog.show(this);
			mHttpPostFreeLiveGet = new HttpPostFreeLiveGet(this, new LiveFreeGetHandler(this));
			mHttpPostFreeLiveGet.setLiveGetByNet(true);
			mHttpPostFreeLiveGet.setZipPwd(version);
			mHttpPostFreeLiveGet.toLiveGetForPostV4(index);//多链接支持
		}
	}

	/**
	 * Downloads the customer live list from server number index; progress updates the loading
	 * dialog through liveGetShowProgress, and the result arrives in liveGetSuccess or liveGetFail.
	 */
	private void startLiveGet(int index) {//开启直播下载
		if (mHttpPostLiveGet == null) {
			MyLoadingDialog.setMessage(0, getString(R.string.dialog_download_live));
			MyLoadingDialog.show(this);
			mHttpPostLiveGet = new HttpPostLiveGet(this, new LiveGetHandler(this));
			mHttpPostLiveGet.setLiveGetByNative(true);
			mHttpPostLiveGet.toLiveGetForPostV4(index);//多链接支持
		}
	}

	/**
	 * Requests the contact details for this device's sn, always at server 0. The language is sent
	 * as the English display name of the current locale, for example French for a French locale;
	 * the reply arrives in the iSeriesGet callbacks.
	 */
	private void startSalesGet(int index) {
		if (mHttpPostSalesGet == null) {
			LogsOut.v(TAG, "开始通过sn获取联系方式");
			HelpInfo help = new HelpInfo();
			String sn = Contant.getSnId(this, "");
			help.setSn(sn);
			String web_lang = getResources().getConfiguration().locale.getDisplayLanguage(Locale.ENGLISH);//当前语言
			help.setLang(web_lang);
			mHttpPostSalesGet = new HttpPostSalesGet(this, new SeriesGetHandler(this), help);
			mHttpPostSalesGet.toGetForPost(0);
		}
	}

	/**
	 * Unlike the other start methods this one is not skipped while a check runs: the running
	 * request is cleared and replaced, so the newest check wins. R.string.app_update holds the
	 * semicolon-separated endpoint list that index selects from.
	 */
	private void startUpdateCheck(int index, boolean isByUser) {//开始升级检测
		LogsOut.v(TAG, "升级检测:" + index + ";byuser=" + isByUser);
		MyLoadingDialog.setMessage(0, getString(R.string.settings_checkversion));
		MyLoadingDialog.show(this);
		if (mHttpPostUpdateCheck != null) {
			mHttpPostUpdateCheck.clear();
		}
		mHttpPostUpdateCheck = new HttpPostUpdateCheck(this, new UpdateHandler(this), isByUser);
		mHttpPostUpdateCheck.toUpdateCheckForPost(index);
	}

	/**
	 * Calling onFinish before cancel re-enables the send button and restores its label, so the
	 * countdown pausing in onPause does not leave the button disabled.
	 */
	private void stopCountDownTimer() {
		if (countDownTimer != null) {
			countDownTimer.onFinish();
			countDownTimer.cancel();
		}
	}

	/**
	 * Codes 432, 431 and 442 go straight to login. Any other code retries activation on the next
	 * account URL; once the list is used up, for example index 2 of three URLs, login is tried
	 * only when checkIfOurCompanyBox() is true.
	 */
	@Override
	public void activeFail(int index, int errorCode) {//注册失败
		LogsOut.v(TAG, "注册失败：" + index + ";" + errorCode);
		mHttpPostCodeActive = null;
		MyLoadingDialog.dismiss();
		if (errorCode == 432 || errorCode == 431 || errorCode == 442) {
			startLogin(0, getAccountInfo());//启动认证
		} else {
			String[] accountUrls = null;
			if (SeparateS1Product.getLoginSuccessInfo() != null) {
				accountUrls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
			}
			int tempindex = index + 1;
			if (accountUrls != null && tempindex < accountUrls.length) {
				startActive(tempindex, getAccountInfo());//启动认证
			} else {
				if (Contant.checkIfOurCompanyBox()) {
					startLogin(0, getAccountInfo());//启动认证
				}
			}
		}
	}

	/**
	 * Saves registration and expiry times, the email and password when both are present, and the
	 * sn, before starting login. getAccountInfo reads those saved values, so the saving must come
	 * first.
	 */
	@Override
	public void activeSuccess(int index, AccountSuccessInfo info) {
		LogsOut.v(TAG, "注册成功：" + index + ";" + info);
		mHttpPostCodeActive = null;
		if (info != null) {
			MySharedPreferences.saveLongValue(this, "regTimeLong", info.getRegTime());
			MySharedPreferences.saveLongValue(this, "expTimeLong", info.getExpTime());
			if (!StringUtils.isTrimEmpty(info.getEmail()) && !StringUtils.isTrimEmpty(info.getPassword())) {//以后可以用邮箱
				MySharedPreferences.saveStringSec(this, "email_name1", info.getEmail());
				MySharedPreferences.saveStringSec(this, "email_pwd1", info.getPassword());
			}
			if (!StringUtils.isTrimEmpty(info.getSn())) {//用户输入的是sn
				LogsOut.v(TAG, "保存sn:" + info.getSn());
				MySharedPreferences.saveStringSec(this, "register_eidt1", info.getSn());
			}
		}
		startLogin(0, getAccountInfo());//启动认证
	}

	/**
	 * Tries activation only when no token is held and no sn, email or password is stored.
	 * autoStart logs in only when an sn or both email and password are stored, so at most one of
	 * the two starts a request.
	 */
	public void autoActive() {
		LogsOut.v(TAG, "本地没有数据则尝试自动激活");
		if (StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {//为空，则尝试自动注册
			String email = MySharedPreferences.getStringSec(this, "email_name1", "");//邮箱账号
			String password = MySharedPreferences.getStringSec(this, "email_pwd1", "");//密码
			String sn = MySharedPreferences.getStringSec(this, "register_eidt1", "");//设备号
			if (StringUtils.isTrimEmpty(sn) && StringUtils.isTrimEmpty(email) && StringUtils.isTrimEmpty(password)) {
				//本地没有账号，自动激活
				startActive(0, getAccountInfo());//启动认证
			}
		}
	}

	/**
	 * Logs in when no token is held and either an sn or both email and password are stored; a
	 * stored email without a password counts as no account unless an sn exists.
	 */
	public void autoStart() {//是否需要重新登陆，根据存储token以及登陆方式
		LogsOut.v(TAG, "本地有数据则尝试自动登录");
		if (StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {//为空，则尝试自动登录
			String email = MySharedPreferences.getStringSec(this, "email_name1", "");//邮箱账号
			String password = MySharedPreferences.getStringSec(this, "email_pwd1", "");//密码
			String sn = MySharedPreferences.getStringSec(this, "register_eidt1", "");//设备号
			MySharedPreferences.getString(this, "ID", "");
			if (StringUtils.isTrimEmpty(sn) && (StringUtils.isTrimEmpty(email) || StringUtils.isTrimEmpty(password))) {
				LogsOut.v(TAG, "本地没有账号");
			} else {
				startLogin(0, getAccountInfo());//启动认证
			}
		} else {
			LogsOut.v(TAG, "token非空,已经登录");
		}
	}

	/**
	 * Tries the next endpoint from R.string.app_update while one remains: with two entries,
	 * failure at index 0 retries at 1, and failure at 1 moves on. The live download then starts
	 * anyway, choosing the third-party list when a cached update result has a play URL.
	 */
	@Override
	public void checkFail(int index, boolean isByUser) {
		LogsOut.v(TAG, "update-->checkFail-》" + isByUser + ";" + index);
		mHttpPostUpdateCheck = null;
		String update = getResources().getString(R.string.app_update);
		if (!StringUtils.isTrimEmpty(update)) {
			String[] updateSplits = update.split(";");
			if (updateSplits != null && index + 1 < updateSplits.length) {
				startUpdateCheck(index + 1, isByUser);//启动升级接口
				return;
			}
		}
		MyLoadingDialog.dismiss();
		UpdateInfo info = HttpPostUpdateCheck.getUpdateInfo();
		//验证成功后，开始下载LiveGet
		if (info != null && !StringUtils.isTrimEmpty(info.getPlayurl())) {
			startFreeLiveGet(0, info.getVersion());//第三方直播下载
		} else {
			startLiveGet(0);//客户直播下载
		}
	}

	/**
	 * Caches the result and the show-QR-web flag. An update screen opens when newota, parsed as an
	 * integer, exceeds the installed version code and differs from runUpdateVersion: newota 105
	 * with version 104 and runUpdateVersion blank opens UpdateActivity. No live download starts on
	 * that path.
	 */
	@Override
	public void checkSuccess(UpdateInfo info, boolean isByUser) {
		LogsOut.v(TAG, "update-->checkSuccess-》" + isByUser + ";" + info);
		MyLoadingDialog.dismiss();
		mHttpPostUpdateCheck = null;
		if (info != null) {
			//升级成功后，保存
			HttpPostUpdateCheck.setUpdateInfo(info);
			MySharedPreferences.saveString(HomeS1Activity.this, "key_showqrweb", info.getShowqrweb());//二维码模式是否显示网页方案
			binding.setIsShowQrWeb(StringUtils.equalsIgnoreCase("1", info.getShowqrweb()));
			String newVersion = info.getNewota();
			if (!StringUtils.isTrimEmpty(newVersion) && Integer.parseInt(newVersion) > getAPKVersionCode(this)
					&& !StringUtils.equalsIgnoreCase(newVersion, MySharedPreferences.getString(this, "runUpdateVersion", ""))) {
				//需要升级
				Intent intent = new Intent();
				intent.setClass(HomeS1Activity.this, UpdateActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else if (!StringUtils.isTrimEmpty(info.getPlayurl())) {//验证成功后，开始下载LiveGet
				startFreeLiveGet(0, info.getVersion());//第三方直播下载
			} else {
				startLiveGet(0);//客户直播下载
			}
		} else {
			startLiveGet(0);//客户直播下载
		}
	}

	/**
	 * In builds that are not launchers, Back or Escape pressed down opens the exit confirmation
	 * dialog. The event is passed on to super in every case, so onKeyDown still sees it.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		//启动器模式不响应
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
					|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
				if (!getResources().getBoolean(R.bool.islauncher)) {
					showMySelfDialog(SELFDIALOG_TYPE_FINISH, null);
				}
			}
		}
		return super.dispatchKeyEvent(keyEvent);
	}

	/**
	 * Builds the credentials for login from stored values. QR login sends only the stored QR
	 * token; otherwise the email and password are sent when both are non-blank, and the device sn
	 * is always added.
	 */
	public AccountSuccessInfo getAccountInfo() {
		AccountSuccessInfo info = new AccountSuccessInfo();
		if (Contant.isLoginByQR(this)) {//二维码登录使用凭证
			info.setToken(MySharedPreferences.getStringSec(this, "qr_token", ""));
		} else {
			String email = MySharedPreferences.getStringSec(this, "email_name1", "");//邮箱账号
			String password = MySharedPreferences.getStringSec(this, "email_pwd1", "");//密码
			if (!StringUtils.isTrimEmpty(email) && !StringUtils.isTrimEmpty(password)) {
				info.setEmail(email);
				info.setPassword(password);
			}
			info.setSn(Contant.getSnId(this, ""));
		}
		return info;
	}

	/**
	 * Looks first among the fragments the fragment manager holds, matching toString() against the
	 * class name, so an attached instance is preferred; only when none matches does it fall back
	 * to the instance created in initData. Returns null when neither holds one. The other
	 * getFragment methods follow the same two steps.
	 */
	public FragmentChannel getFragmentChannel() {
		List<Fragment> allFrag = getSupportFragmentManager().getFragments();
		for (Fragment oneFrag : allFrag) {
			if (oneFrag != null) {
				if (oneFrag.toString().contains("FragmentChannel")) {
					return (FragmentChannel) oneFrag;
				}
			}
		}
		if (ListUtil.isEmpty(fragmentList)) {
			return null;
		}
		for (Fragment oneFrag : fragmentList) {
			if (oneFrag instanceof FragmentChannel) {
				return (FragmentChannel) oneFrag;
			}
		}
		return null;
	}

	public FragmentFav getFragmentFav() {
		List<Fragment> allFrag = getSupportFragmentManager().getFragments();
		for (Fragment oneFrag : allFrag) {
			if (oneFrag != null) {
				if (oneFrag.toString().contains("FragmentFav")) {
					return (FragmentFav) oneFrag;
				}
			}
		}
		if (ListUtil.isEmpty(fragmentList)) {
			return null;
		}
		for (Fragment oneFrag : fragmentList) {
			if (oneFrag instanceof FragmentFav) {
				return (FragmentFav) oneFrag;
			}
		}
		return null;
	}

	public FragmentKids getFragmentKids() {
		List<Fragment> allFrag = getSupportFragmentManager().getFragments();
		for (Fragment oneFrag : allFrag) {
			if (oneFrag != null) {
				if (oneFrag.toString().contains("FragmentKids")) {
					return (FragmentKids) oneFrag;
				}
			}
		}
		if (ListUtil.isEmpty(fragmentList)) {
			return null;
		}
		for (Fragment oneFrag : fragmentList) {
			if (oneFrag instanceof FragmentKids) {
				return (FragmentKids) oneFrag;
			}
		}
		return null;
	}

	public FragmentMovie getFragmentMovie() {
		List<Fragment> allFrag = getSupportFragmentManager().getFragments();
		for (Fragment oneFrag : allFrag) {
			if (oneFrag != null) {
				if (oneFrag.toString().contains("FragmentMovie")) {
					return (FragmentMovie) oneFrag;
				}
			}
		}
		if (ListUtil.isEmpty(fragmentList)) {
			return null;
		}
		for (Fragment oneFrag : fragmentList) {
			if (oneFrag instanceof FragmentMovie) {
				return (FragmentMovie) oneFrag;
			}
		}
		return null;
	}

	/**
	 * The email code, bind and reset handlers are built around the result of this lookup, so they
	 * receive null when the current layout has no my tab.
	 */
	public FragmentMy2 getFragmentMy() {
		List<Fragment> allFrag = getSupportFragmentManager().getFragments();
		for (Fragment oneFrag : allFrag) {
			if (oneFrag != null) {
				if (oneFrag.toString().contains("FragmentMy2")) {
					return (FragmentMy2) oneFrag;
				}
			}
		}
		if (ListUtil.isEmpty(fragmentList)) {
			return null;
		}
		for (Fragment oneFrag : fragmentList) {
			if (oneFrag instanceof FragmentMy2) {
				return (FragmentMy2) oneFrag;
			}
		}
		return null;
	}

	public FragmentSeries getFragmentSeries() {
		List<Fragment> allFrag = getSupportFragmentManager().getFragments();
		for (Fragment oneFrag : allFrag) {
			if (oneFrag != null) {
				if (oneFrag.toString().contains("FragmentSeries")) {
					return (FragmentSeries) oneFrag;
				}
			}
		}
		if (ListUtil.isEmpty(fragmentList)) {
			return null;
		}
		for (Fragment oneFrag : fragmentList) {
			if (oneFrag instanceof FragmentSeries) {
				return (FragmentSeries) oneFrag;
			}
		}
		return null;
	}

	public FragmentRecSports getFragmentSport() {
		List<Fragment> allFrag = getSupportFragmentManager().getFragments();
		for (Fragment oneFrag : allFrag) {
			if (oneFrag != null) {
				if (oneFrag.toString().contains("FragmentRecSports")) {
					return (FragmentRecSports) oneFrag;
				}
			}
		}
		if (ListUtil.isEmpty(fragmentList)) {
			return null;
		}
		for (Fragment oneFrag : fragmentList) {
			if (oneFrag instanceof FragmentRecSports) {
				return (FragmentRecSports) oneFrag;
			}
		}
		return null;
	}

	/**
	 * Builds the status bar weather from the search result: text, temperature, city and a unit
	 * sign taken from the weather unit setting. The icon is set only when the result has one; a
	 * bundled drawable replaces it when BitmapUtil maps the condition code to one, that is,
	 * returns anything but -1.
	 */
	@Override
	public void gotWeatherInfo(WeatherInfo weatherInfo) {
		LogsOut.v(TAG, "天气搜索完成 ");
		if (weatherInfo != null) {
			WeatherResultInfo info = new WeatherResultInfo();
			info.setWeatherText(weatherInfo.getCurrentText());
			info.setWeatherTemp(weatherInfo.getCurrentTemp() + "");
			info.setWeatherCity(weatherInfo.getLocationCity());
			if (YahooWeather.getInstance().getUnit() == YahooWeather.UNIT.CELSIUS) {
				info.setWeatherSign("ºC");
			} else {
				info.setWeatherSign("ºF");
			}
			if (weatherInfo.getCurrentConditionIcon() != null) {
				if (BitmapUtil.getLocalBitmap(weatherInfo.getCurrentCode()) != -1) {
					info.setWeatherBitmap(((BitmapDrawable) getResources().getDrawable(BitmapUtil.getLocalBitmap(weatherInfo.getCurrentCode()))).getBitmap());
				} else {
					info.setWeatherBitmap(weatherInfo.getCurrentConditionIcon());
				}
			}
			binding.setWeatherInfo(info);//显示view
		}
	}

	/**
	 * Dismisses the email dialog if it is showing; safe to call when none has been created.
	 */
	public void hiddenDialog() {
		if (mBindEmailDialog != null) {
			if (mBindEmailDialog.isShowing()) {
				mBindEmailDialog.dismiss();
			}
		}
	}

	/**
	 * Opens the bind-email dialog. The code button checks the email format, disables itself for 60
	 * seconds and requests a code; the bind button requires email, password and code, adds the
	 * device sn, and posts the bind with the reply routed to the my fragment.
	 */
	public void home_my_bindemail_onClick(View view) {//打开绑定邮箱，该方式不自动登录
		/*创建dialog对象*/
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		/*自定义布局*/
		final View emailView = getLayoutInflater().inflate(R.layout.dialog_email_bind, null);
		/*获取自定义布局中的控件，完成点击事件*/
		final EditText et_email_name = emailView.findViewById(R.id.et_email_name);
		final EditText et_email_pwd = emailView.findViewById(R.id.et_email_pwd);
		final EditText et_email_vercode = emailView.findViewById(R.id.et_email_vercode);
		final Button bt_email_vercode = emailView.findViewById(R.id.bt_email_vercode);
		Button bt_email_bind = emailView.findViewById(R.id.bt_email_bind);
		bt_email_vercode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Editable editable = et_email_name.getText();
				if (editable != null) {
					//验证邮箱
					if (RegexUtils.isEmail(editable.toString())) {
						String email = editable.toString();
						bt_email_vercode.setEnabled(false);
						startCountDownTimer(bt_email_vercode, 60);
						startEmailCode(0, email);
					} else {
						ToastUtils.showShort(R.string.email_toast_erroremail);
					}
				} else {
					ToastUtils.showShort(R.string.email_toast_erroremail);
				}
			}
		});
		bt_email_bind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fields are read at click time; each blank one stops the request with its own
				// toast, checked in the order email, password, code.
				String email = et_email_name.getText().toString();
				String pwd = et_email_pwd.getText().toString();
				String vercode = et_email_vercode.getText().toString();
				if (StringUtils.isTrimEmpty(email)) {
					ToastUtils.showShort(R.string.email_toast_erroremail);
					return;
				}
				if (StringUtils.isTrimEmpty(pwd)) {
					ToastUtils.showShort(R.string.email_toast_errorpwd);
					return;
				}
				if (StringUtils.isTrimEmpty(vercode)) {
					ToastUtils.showShort(R.string.email_toast_errorvercode);
					return;
				}
				AccountSuccessInfo info = new AccountSuccessInfo();
				info.setEmail(email);
				info.setPassword(pwd);
				info.setVercode(vercode);
				String sn = Contant.getSnId(HomeS1Activity.this, "");
				info.setSn(sn);
				new HttpPostEmailBind(HomeS1Activity.this, new EmailBindHandler(getFragmentMy()), info).toActivateForPost(0);
			}
		});
		builder.setTitle(getResources().getString(R.string.settings_bindemail));
		builder.setView(emailView);
		hiddenDialog();//先隐藏
		mBindEmailDialog = builder.create();
		mBindEmailDialog.show();
		//控制弹出框的大小
		WindowManager.LayoutParams params = mBindEmailDialog.getWindow().getAttributes();
		getWindowManager().getDefaultDisplay();
		params.dimAmount = 0.6f; // 啟動黑暗
		params.gravity = Gravity.CENTER;
		int width = (int) getResources().getDimension(R.dimen.y600);
		int height = (int) getResources().getDimension(R.dimen.x500);
		params.width = width;
		params.height = height;
		mBindEmailDialog.getWindow().setAttributes(params);
		mBindEmailDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	public void home_my_login_onClick(View view) {//打开登陆
		Intent intent = new Intent();
		intent.setClass(HomeS1Activity.this, LoginTVV5Activity.class);//新的登陆框
		startActivity(intent);
	}

	public void home_my_logout_onClick(View view) {
		showCleanDataDialog();
	}

	/**
	 * Opens the same dialog layout for a password change. The email field is filled from storage
	 * and locked, the code request uses the reset action, and the confirm button posts a reset
	 * instead of a bind; the dialog is shorter than the bind dialog.
	 */
	public void home_my_modifypwd_onClick(View view) {//修改密码

		LogsOut.v(TAG, "修改邮箱密码");
		/*创建dialog对象*/
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		/*自定义布局*/
		final View emailView = getLayoutInflater().inflate(R.layout.dialog_email_bind, null);
		/*获取自定义布局中的控件，完成点击事件*/
		final EditText et_email_name = emailView.findViewById(R.id.et_email_name);
		et_email_name.setText(MySharedPreferences.getStringSec(this, "email_name1", ""));
		et_email_name.setEnabled(false);
		et_email_name.setFocusable(false);
		final EditText et_email_pwd = emailView.findViewById(R.id.et_email_pwd);
		final EditText et_email_vercode = emailView.findViewById(R.id.et_email_vercode);
		final Button bt_email_vercode = emailView.findViewById(R.id.bt_email_vercode);
		Button bt_email_reset = emailView.findViewById(R.id.bt_email_bind);
		bt_email_vercode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Editable editable = et_email_name.getText();
				if (editable != null) {
					//验证邮箱
					if (RegexUtils.isEmail(editable.toString())) {
						String email = editable.toString();
						bt_email_vercode.setEnabled(false);
						startCountDownTimer(bt_email_vercode, 60);
						startEmailResetCode(0, email);
					} else {
						ToastUtils.showShort(R.string.email_toast_erroremail);
					}
				} else {
					ToastUtils.showShort(R.string.email_toast_erroremail);
				}
			}
		});
		bt_email_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String email = et_email_name.getText().toString();
				String pwd = et_email_pwd.getText().toString();
				String vercode = et_email_vercode.getText().toString();
				if (StringUtils.isTrimEmpty(email)) {
					ToastUtils.showShort(R.string.email_toast_erroremail);
					return;
				}
				if (StringUtils.isTrimEmpty(pwd)) {
					ToastUtils.showShort(R.string.email_toast_errorpwd);
					return;
				}
				if (StringUtils.isTrimEmpty(vercode)) {
					ToastUtils.showShort(R.string.email_toast_errorvercode);
					return;
				}
				AccountSuccessInfo info = new AccountSuccessInfo();
				info.setEmail(email);
				info.setPassword(pwd);
				info.setVercode(vercode);
				String sn = Contant.getSnId(HomeS1Activity.this, "");
				info.setSn(sn);
				new HttpPostEmailReset(HomeS1Activity.this, new EmailResetHandler(getFragmentMy()), info).toActivateForPost(0);
			}
		});
		builder.setTitle(getResources().getString(R.string.settings_function_changepwd));
		builder.setView(emailView);
		hiddenDialog();//先隐藏
		mBindEmailDialog = builder.create();
		mBindEmailDialog.show();
		//控制弹出框的大小
		WindowManager.LayoutParams params = mBindEmailDialog.getWindow().getAttributes();
		getWindowManager().getDefaultDisplay();
		params.dimAmount = 0.6f; // 啟動黑暗
		params.gravity = Gravity.CENTER;
		int width = (int) getResources().getDimension(R.dimen.y600);
		int height = (int) getResources().getDimension(R.dimen.x400);
		params.width = width;
		params.height = height;
		mBindEmailDialog.getWindow().setAttributes(params);
		mBindEmailDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/**
	 * Opens an external OTA update activity by explicit component name.
	 */
	public void home_my_otaupdate_onClick(View view) {//ota
		Intent intent = new Intent();
		intent.setClassName("android.dq.update", "android.dq.update.UpdateMainActivity");
		startActivity(intent);
	}

	/**
	 * When checkNoCode() returns true the renew screen is not opened.
	 */
	public void home_my_renew_onClick(View view) {
		if (checkNoCode()) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(HomeS1Activity.this, AccountRenewS1Activity.class);//开启Renew界面
		startActivity(intent);
	}

	/**
	 * A manual check goes through UpdateCheckService with key_checkbyuser set, not through
	 * startUpdateCheck in this activity.
	 */
	public void home_my_update_onClick(View view) {
		//手动检查更新
		Intent intent = new Intent(HomeS1Activity.this, UpdateCheckService.class);
		intent.putExtra("key_checkbyuser", true);
		HomeS1Activity.this.startService(intent);
	}

	public void home_sport_itemclick(View view) {//进入体育更多
		Intent intent = new Intent();
		intent.setClass(HomeS1Activity.this, MatchActivity.class);
		startActivity(intent);
	}

	public void home_statusbar_my_onclick(View view) {
		Intent intent = new Intent();
		intent.setClass(HomeS1Activity.this, MyActivity.class);
		startActivity(intent);
	}

	public void home_statusbar_network_onclick(View view) {
		startNetworkSet();
	}

	/**
	 * Search is blocked in the same way as renew when checkNoCode() returns true.
	 */
	public void home_statusbar_search_onclick(View view) {
		if (checkNoCode()) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(HomeS1Activity.this, SearchActivity.class);
		startActivity(intent);
	}

	public void home_statusbar_setting_onclick(View view) {
		startSettings();
	}

	public void home_statusbar_shop_onClick(View view) {//跳转在线商城
		Intent intent = new Intent();
		intent.setClass(HomeS1Activity.this, OnlineShopActivity.class);
		startActivity(intent);
	}

	public void home_statusbar_usb_onclick(View view) {
		startUsb();
	}

	public void home_statusbar_weateriv_onclick(View view) {
		Intent intent = new Intent();
		intent.setClass(HomeS1Activity.this, SetWeatherActivity.class);
		startActivity(intent);
	}

	/**
	 * A failed device activation falls back to login only when checkIfOurCompanyBox() is true;
	 * otherwise the chain stops here.
	 */
	@Override
	public void iDeviceActiveFail(int index, int errorCode) {//设备激活失败
		LogsOut.v(TAG, "设备激活失败");
		MyLoadingDialog.dismiss();
		mHttpPostDeviceActive = null;
		if (Contant.checkIfOurCompanyBox()) {
			startLogin(0, getAccountInfo());//启动认证
		}
	}

	/**
	 * The stored login info is read instead of the info argument. A product id of 0 is not saved;
	 * loginSuccess compares the saved product id with the server's to detect a plan change.
	 */
	@Override
	public void iDeviceActiveSuccess(int index, AccountSuccessInfo info) {//设备激活成功
		mHttpPostDeviceActive = null;
		AccountSuccessInfo infoNew = SeparateS1Product.getLoginSuccessInfo();
		MyLoadingDialog.dismiss();
		LogsOut.v(TAG, "设备激活成功:" + infoNew);
		if (infoNew != null) {
			MySharedPreferences.saveLongValue(this, "regTimeLong", infoNew.getRegTime());
			MySharedPreferences.saveLongValue(this, "expTimeLong", infoNew.getExpTime());
			if (!StringUtils.isTrimEmpty(infoNew.getEmail()) && !StringUtils.isTrimEmpty(infoNew.getPassword())) {//以后可以用邮箱
				MySharedPreferences.saveStringSec(this, "email_name1", infoNew.getEmail());
				MySharedPreferences.saveStringSec(this, "email_pwd1", infoNew.getPassword());
			}
			if (!StringUtils.isTrimEmpty(infoNew.getSn())) {//用户输入的是sn
				LogsOut.v(TAG, "保存sn:" + infoNew.getSn());
				MySharedPreferences.saveStringSec(this, "register_eidt1", infoNew.getSn());
			}
			if (!StringUtils.isTrimEmpty(infoNew.getSubID())) {
				LogsOut.v(TAG, "保存subid:" + infoNew.getSubID());
				MySharedPreferences.saveString(this, "ID", infoNew.getSubID());
			}
			if (infoNew.getProductID() != 0) {
				MySharedPreferences.saveIntValue(this, "productId", infoNew.getProductID());
			}
		}
		startLogin(0, getAccountInfo());//启动认证
	}

	@Override
	public void iFinishTimerTile(Object obj) {
		LogsOut.v(TAG, "iFinishTimerTile()");
	}

	/**
	 * Retries the third-party download for indexes 0 to 3, four attempts in all; when index 3
	 * fails the customer live download starts from server 0.
	 */
	@Override
	public void iLiveFreeGetFail(int index, String version) {
		LogsOut.v(TAG, "m3u文件加载失败:" + index + ";" + version);
		mHttpPostFreeLiveGet = null;
		if (index < 3) {
			startFreeLiveGet(index + 1, version);//启动下载直播接口
		} else {
			startLiveGet(0);
		}
	}

	@Override
	public void iLiveFreeGetShowProgress(int max, String str) {
		LogsOut.v(TAG, "m3u文件加载中:" + str);
	}

	/**
	 * When isReload is true the background check service for the third-party list starts. The
	 * customer download, whose success rebuilds the tabs, follows only when the freeUrl resource
	 * is blank.
	 */
	@Override
	public void iLiveFreeGetSuccess(boolean isReload) {
		LogsOut.v(TAG, "m3u文件加载完成:" + isReload);
		mHttpPostFreeLiveGet = null;
		//启动系统下载直播节目校验
		if (isReload) {
			startLiveFreeGetService();
		}
		//未配置freeUrl时加载客户直播
		if (StringUtils.isTrimEmpty(getString(R.string.freeUrl))) {
			startLiveGet(0);//客户直播下载
		}
	}

	/**
	 * The contact lookup leaves its data in SeparateS1Product; these callbacks only clear the
	 * request field so startSalesGet can run again, for example after networkResume.
	 */
	@Override
	public void iSeriesGetFail(int index, int what) {
		mHttpPostSalesGet = null;
	}

	@Override
	public void iSeriesGetShowProgress(int max, String str) {

	}

	@Override
	public void iSeriesGetSuccess(boolean isReload) {
		mHttpPostSalesGet = null;
		LogsOut.v(TAG, "通过sn获取二维码成功:" + SeparateS1Product.getHelpInfo());
	}

	@Override
	public void iStartNetSet() {
		LogsOut.v(TAG, "iStartNetSet()");
		startNetworkSet();//进入网络设置
	}

	/**
	 * After an unlock for a VOD detail play, a live-type item opens the IJK live player and any
	 * other item opens the VOD player; the item is stored as the current live first in both cases.
	 */
	@Override
	public void iUnlockSuccess(int requestCode, Object objData) {//解锁成功
		if (requestCode == TYPE_UNLOCK_VOD_DETAIL_PLAY) {
			Live info = (Live) objData;
			if (info != null && SeparateS1Product.isLiveType(info.getType())) {//点播为直播
				SeparateS1Product.setCurrLive(info);
				Intent intent = new Intent();
				intent.setClass(HomeS1Activity.this, IJKPlayerS1Activity.class);
				startActivity(intent);
			} else {
				SeparateS1Product.setCurrLive(info);
				Intent intent = new Intent();
				intent.setClass(HomeS1Activity.this, PremiumVodPlayerActivity.class);
				startActivity(intent);
			}
		}
	}

	/**
	 * Registers the locale, command and storage receivers with the system, and the weather
	 * receiver with LocalBroadcastManager. unRegisterReceiver removes the same four objects from
	 * the same places.
	 */
	public void initBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(languageReceiver, intentFilter, Context.RECEIVER_EXPORTED);
		} else {
			registerReceiver(languageReceiver, intentFilter);
		}

		IntentFilter intentFilter1 = new IntentFilter();
		intentFilter1.addAction("com.daqi.ott.HOME_STARTIPTV_F12");
		intentFilter1.addAction("com.daqi.ott.HOME_STARTIPTV_F10");
		intentFilter1.addAction(Intent.ACTION_BOOT_COMPLETED);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(myReceiver, intentFilter1, Context.RECEIVER_EXPORTED);
		} else {
			registerReceiver(myReceiver, intentFilter1);
		}

		IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("com.daqi.myyahoo.SetWeatherActivity");
		// localReceiver goes through LocalBroadcastManager, not registerReceiver. unRegisterReceiver removes it
		// through the same object.
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(localReceiver, intentFilter2);

		//监听USB广播
		IntentFilter intentFilter3 = new IntentFilter();
		intentFilter3.addAction(Intent.ACTION_MEDIA_EJECT);
		intentFilter3.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		intentFilter3.addAction(Intent.ACTION_MEDIA_MOUNTED);
		// Storage broadcasts carry a file URI, so the filter needs this data scheme to match them.
		intentFilter3.addDataScheme("file");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(mediaReceiver, intentFilter3, Context.RECEIVER_EXPORTED);
		} else {
			registerReceiver(mediaReceiver, intentFilter3);
		}
	}

	/**
	 * Retries on the next live URL from the login info while one remains. After the last one, the
	 * code is mapped to a message and a number that joins the prefix -0x to a decimal sum: if
	 * error_code were 1000, code 434 would show -0x1434. Unlisted codes show -0x0000 followed by
	 * the code.
	 */
	@Override
	public void liveGetFail(int index, int errorCode) {
		mHttpPostLiveGet = null;
		MyLoadingDialog.dismiss();
		LogsOut.v(TAG, "直播节目下载失败:" + index + ";" + errorCode);

		String[] liveUrls = null;
		if (SeparateS1Product.getLoginSuccessInfo() != null) {
			liveUrls = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
		}
		int tempindex = index + 1;
		if (liveUrls != null && tempindex < liveUrls.length) {
			startLiveGet(tempindex);//启动下载直播接口
		} else {
			String msgTitle = getString(R.string.dialog_title_error_getepg);
			String msgContent = null;
			String msgNum = null;
			switch (errorCode) {
				case 400:
					msgContent = getString(R.string.liveget_error_400);
					msgNum = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 400);
					break;
				case 434:
					msgContent = getString(R.string.liveget_error_434);
					msgNum = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 434);
					break;
				case 501:
					msgContent = getString(R.string.liveget_error_501);
					msgNum = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 501);
					break;
				case 460:
					msgContent = getString(R.string.liveget_error_460);
					msgNum = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 460);
					break;
				case 461:
					msgContent = getString(R.string.liveget_error_461);
					msgNum = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 461);
					break;
				case 462:
					msgContent = getString(R.string.liveget_error_462);
					msgNum = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 462);
					break;
				case 1110://登录异常错误
					msgContent = getString(R.string.error_login_exception);
					msgNum = "-0x0000001";
					break;
				default:
					msgContent = getString(R.string.error_unknow);
					msgNum = "-0x0000" + errorCode;
					break;
			}
			DialogMsg dialogMsg = new DialogMsg();
			dialogMsg.setIcon(R.drawable.error);
			dialogMsg.setTitle(msgTitle);
			dialogMsg.setMessage(msgContent);
			dialogMsg.setMessageCode(msgNum);
			dialogMsg.setStrOk(getString(R.string.dialog_ok_str));
			dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
			dialogMsg.setSn(SeparateS1Product.getShowSN(HomeS1Activity.this));
			showMySelfDialog(SELFDIALOG_TYPE_RELIVEGET, dialogMsg);
		}
	}

	@Override
	public void liveGetShowProgress(int progress, String name) {
		// Forwards download progress to the shared loading dialog.
		MyLoadingDialog.setMessage(progress, name);
	}

	/**
	 * Clears the tips and loading dialogs, rebuilds the tabs with the channel page selected, and
	 * refreshes the status bar. A changed list also starts the live check service, and the renewal
	 * check always starts.
	 */
	@Override
	public void liveGetSuccess(boolean isChange) {
		LogsOut.v(TAG, "直播节目下载成功:" + isChange);
		mHttpPostLiveGet = null;
		//清除自定义弹框
		MyTipsDialog.dismiss();
		MyLoadingDialog.dismiss();
		//初始化数据源
		initData();
		//初始化视图
		initView("FragmentChannel");
		initStatusBarView();
		//启动系统下载直播节目校验
		if (isChange) {
			startLiveGetService();
		}
		//启动系统续费校验
		startRenewalService();
		//启动器自动播放
		if (SeparateS1Product.getFirstStart()) {
			if (getResources().getBoolean(R.bool.islauncher)) {
				SeparateS1Product.setFirstStart(false);
				LogsOut.v(TAG, "首次开机启动全屏直播");
				if (MySharedPreferences.getBooleanValue(this, "autoplay", getResources().getBoolean(R.bool.app_autolive))) {
					Intent intent = new Intent();
					intent.setClass(HomeS1Activity.this, IJKPlayerS1Activity.class);
					intent.putExtra("isflushlive", true);//标记从此页面跳出去的，需要重新刷新的直播列表
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * Retries login on the next account URL while one remains. Afterwards the code picks a
	 * message; code 400 shows the 431 message with its own number. Launcher builds show a tips
	 * dialog and reset the channel player listeners; other builds show dialog 2, whose yes button
	 * retries login in selfDialogYesClick.
	 */
	@Override
	public void loginFail(int index, int errorCode, AccountSuccessInfo info) {
		LogsOut.v(TAG, "登录失败->indexUrl=" + index + ";errorCode=" + errorCode);
		MyLoadingDialog.dismiss();
		mHttpPostLogin = null;
		String[] accountUrls = null;
		if (SeparateS1Product.getLoginSuccessInfo() != null) {
			accountUrls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
		}
		int tempindex = index + 1;
		if (accountUrls != null && tempindex < accountUrls.length) {
			startLogin(tempindex, getAccountInfo());//启动认证
		} else {
			//提示界面
			String msgTitle = getString(R.string.dialog_title_error_login);
			String msgContent = "";
			String msgNum = "";
			switch (errorCode) {
				case 431:
					msgContent = getString(R.string.login_error_431);
					msgNum = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 431);
					break;
				case 400:
					msgContent = getString(R.string.login_error_431);
					msgNum = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 400);
					break;
				case 434:
					msgContent = getString(R.string.login_error_434);
					msgNum = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 434);
					break;
				case 436:
					msgContent = getString(R.string.login_error_436);
					msgNum = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 436);
					break;
				case 438:
					msgContent = getString(R.string.login_error_438);
					msgNum = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 438);
					break;
				case 455:
					msgContent = getString(R.string.login_error_455);
					msgNum = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 455);
					break;
				case 443:
					msgContent = getString(R.string.login_error_443);
					msgNum = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 443);
					break;
				case 501:
					msgContent = getString(R.string.login_error_501);
					msgNum = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 501);
					break;
				case 502:
					msgContent = getString(R.string.login_error_502);
					msgNum = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 502);
					break;
				case 503:
					msgContent = getString(R.string.login_error_503);
					msgNum = "-0x" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) + 503);
					break;
				case 1110://登录异常错误
					msgContent = getString(R.string.error_login_exception);
					msgNum = "-0x0000001";
					break;
				default:
					msgContent = getString(R.string.error_unknow);
					msgNum = "-0x00" + (errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
					break;
			}
			DialogMsg dialogMsg = new DialogMsg();
			dialogMsg.setIcon(R.drawable.error);
			dialogMsg.setTitle(msgTitle);
			dialogMsg.setMessage(msgContent);
			dialogMsg.setMessageCode(msgNum);
			String snid = "";
			if (info != null && !StringUtils.isTrimEmpty(info.getSn())) {//用户输入的是sn
				snid = info.getSn();
				// The app_sn prefix is removed so the dialog shows only the rest of the sn.
				snid = snid.replace(getString(R.string.app_sn), "");
				dialogMsg.setSn(snid);
			}
			dialogMsg.setStrOk(getString(R.string.email_button_login));
			dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
			if (getResources().getBoolean(R.bool.islauncher)) {//启动器
				showErrorTipsDialog(HomeS1Activity.this, "", getString(R.string.dialog_title_error_login), msgContent + "," + msgNum);
				if (getFragmentChannel() != null) {
					getFragmentChannel().initVvPlayerListener();//重新设置监听器
				}
			} else {
				showMySelfDialog(2, dialogMsg);
			}
		}
	}

	/**
	 * Clears the login, activation, device activation and contact request fields so those start
	 * methods can run again; the live, third-party and update fields are not changed here.
	 */
	@Override
	public void loginNetworkError() {//外循环网络异常
		LogsOut.v(TAG, "登录网络异常");
		mHttpPostLogin = null;
		mHttpPostCodeActive = null;
		mHttpPostDeviceActive = null;
		mHttpPostSalesGet = null;
		MyLoadingDialog.dismiss();
		binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_disconnect);
	}

	/**
	 * SeparateS1Product.clear runs before the login info is read back from SeparateS1Product, and
	 * the chain continues only when that info is present. The token goes to memory, credentials
	 * and server lists are saved, and the update check starts.
	 */
	@Override
	public void loginSuccess(int expireDay, AccountSuccessInfo info) {
		MyLoadingDialog.dismiss();
		mHttpPostLogin = null;
		SeparateS1Product.clear(false, false);//清理
		AccountSuccessInfo loginAccountInfo = SeparateS1Product.getLoginSuccessInfo();
		LogsOut.v(TAG, "登录成功->expireDay=" + expireDay + ";info=" + loginAccountInfo);
		if (loginAccountInfo != null) {
			if (!StringUtils.isTrimEmpty(loginAccountInfo.getToken())) {
				SeparateS1Product.setToken(loginAccountInfo.getToken());//保存
				LogsOut.v(TAG, "token保存到内存");
			} else {
				LogsOut.v(TAG, "token无法保存到内存:" + loginAccountInfo.getToken());
			}
			// An expiry of -1 is a permanent account with no warning. Otherwise the remaining
			// time, expTime minus time in seconds, is turned into whole days: 432000 seconds is 5
			// days, which is at most 7, so the expiry toast is shown.
			if (loginAccountInfo.getExpTime() == -1) {
				LogsOut.v(TAG, "永久账号");
			} else if (loginAccountInfo.isExpired()) {
				ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
				ToastUtils.showLong(getResources().getString(R.string.login_toast_expired));
			} else {
				if (TimeUnit.SECONDS.toDays(loginAccountInfo.getExpTime() - loginAccountInfo.getTime()) <= 7) {
					ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
					ToastUtils.showLong(String.format(getResources().getString(R.string.login_toast_expire), TimeUtils.getResetDateStr(loginAccountInfo.getExpTime() - loginAccountInfo.getTime(), this)));
				}
			}
			if (!StringUtils.isTrimEmpty(loginAccountInfo.getToken_value())) {
				MySharedPreferences.saveStringSec(this, "qr_token", loginAccountInfo.getToken_value());//二维码获取的凭证
			}
			if (!StringUtils.isTrimEmpty(loginAccountInfo.getEmail()) && !StringUtils.isTrimEmpty(loginAccountInfo.getPassword())) {//以后可以用邮箱
				MySharedPreferences.saveStringSec(this, "email_name1", loginAccountInfo.getEmail());
				MySharedPreferences.saveStringSec(this, "email_pwd1", loginAccountInfo.getPassword());
			}
			if (!StringUtils.isTrimEmpty(loginAccountInfo.getSn())) {//用户输入的是sn
				LogsOut.v(TAG, "保存sn:" + loginAccountInfo.getSn());
				MySharedPreferences.saveStringSec(this, "register_eidt1", loginAccountInfo.getSn());
			}
			//账号地址
			if (loginAccountInfo.getUrl_account() != null && loginAccountInfo.getUrl_account().length > 0) {
				// Joins the URL array with semicolons, for example two URLs a and b become a;b;
				// the other three lists below are stored the same way.
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < loginAccountInfo.getUrl_account().length; i++) {
					sb.append(loginAccountInfo.getUrl_account()[i]);
					if (i != loginAccountInfo.getUrl_account().length - 1) {
						sb.append(";");
					}
				}
				LogsOut.v(TAG, "保持账号链接：" + sb.toString());
				MySharedPreferences.saveStringSec(this, "aaa_account_url", sb.toString());
			}
			//直播地址
			if (loginAccountInfo.getUrl_live() != null && loginAccountInfo.getUrl_live().length > 0) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < loginAccountInfo.getUrl_live().length; i++) {
					sb.append(loginAccountInfo.getUrl_live()[i]);
					if (i != loginAccountInfo.getUrl_live().length - 1) {
						sb.append(";");
					}
				}
				LogsOut.v(TAG, "保持直播链接：" + sb.toString());
				MySharedPreferences.saveStringSec(this, "aaa_live_url", sb.toString());
			}
			//点播地址
			if (loginAccountInfo.getUrl_vod() != null && loginAccountInfo.getUrl_vod().length > 0) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < loginAccountInfo.getUrl_vod().length; i++) {
					sb.append(loginAccountInfo.getUrl_vod()[i]);
					if (i != loginAccountInfo.getUrl_vod().length - 1) {
						sb.append(";");
					}
				}
				LogsOut.v(TAG, "保持点播链接：" + sb.toString());
				MySharedPreferences.saveStringSec(this, "aaa_vod_url", sb.toString());
			}
			//图片地址
			if (loginAccountInfo.getUrl_picture() != null && loginAccountInfo.getUrl_picture().length > 0) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < loginAccountInfo.getUrl_picture().length; i++) {
					sb.append(loginAccountInfo.getUrl_picture()[i]);
					if (i != loginAccountInfo.getUrl_picture().length - 1) {
						sb.append(";");
					}
				}
				LogsOut.v(TAG, "保持图片链接：" + sb.toString());
				MySharedPreferences.saveStringSec(this, "aaa_picture_url", sb.toString());
			}

			//注册时间等函数保存到本地
			MySharedPreferences.saveLongValue(this, "regTimeLong", loginAccountInfo.getRegTime());
			MySharedPreferences.saveLongValue(this, "expTimeLong", loginAccountInfo.getExpTime());
			MySharedPreferences.saveIntValue(this, "expDay", expireDay);
			if (getResources().getBoolean(R.bool.islauncher)) {
				// -1 means no product id has been saved yet; only a saved id that differs from the
				// server's clears the history database, and only in launcher builds.
				int productId = MySharedPreferences.getIntValue(this, "productId", -1);
				if (productId != -1 && productId != loginAccountInfo.getProductID()) {//套餐变化
					DB_DAO.getInstance(this).deleteAllHis();
				}
			}
			//开始升级
			startUpdateCheck(0, false);//升级检测
		}
	}

	/**
	 * Resets all seven request fields, so any start method can run again once the network returns,
	 * then shows the network error alert and the disconnected icon.
	 */
	@Override
	public void networkError() {
		LogsOut.v(TAG, "网络异常");
		mHttpPostCodeActive = null;
		mHttpPostLogin = null;
		mHttpPostLiveGet = null;
		mHttpPostSalesGet = null;
		mHttpPostDeviceActive = null;
		mHttpPostUpdateCheck = null;
		mHttpPostFreeLiveGet = null;
		MyLoadingDialog.dismiss();
		showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
		binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_disconnect);
	}

	/**
	 * On reconnect, retries automatic activation or login, updates the network icon from the given
	 * type, reloads the weather and fetches the contact details again.
	 */
	@Override
	public void networkResume(NetworkUtils.NetworkType networkType) {//网络恢复通知
		LogsOut.v(TAG, "networkResume:" + networkType);
		stopOneDialog();
		autoActive();//自动激活
		autoStart();
		if (networkType != null) {
			if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()) {//以太网
				binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_eth_n);
			} else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()) {//wifi
				binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_n);
			} else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_4G.ordinal()
					|| networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_5G.ordinal()) {//移动网络
				binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_4g_n);
			}
		}
		initWeather();
		//重新通过sn获取二维码
		startSalesGet(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogsOut.v(TAG, "HomeV5 onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
		// Results with request code 3000 stay with this activity; every other result is passed to
		// each fragment the fragment manager holds.
		if (requestCode != 3000) {
			//传递给子界面
			List<Fragment> fragments = getSupportFragmentManager().getFragments();
			if (!ListUtil.isEmpty(fragments)) {
				for (Fragment fragment : fragments) {
					if (fragment != null) {
						fragment.onActivityResult(requestCode, resultCode, data);
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogsOut.i(TAG, "onCreate");
		binding = DataBindingUtil.setContentView(this, R.layout.activity_home_main);
		try {
			// The player libraries are loaded before any fragment is created; a failure here calls
			// finish().
			IjkMediaPlayer.loadLibrariesOnce(null);
			IjkMediaPlayer.native_profileBegin("libijkplayer.so");
		} catch (Exception e) {
			finish();
		}
		if (getResources().getBoolean(R.bool.openToHome)) {
			// When haveLogin reports that another window was opened, this activity finishes and
			// returns before building any views or registering receivers.
			if (haveLogin("/ivplayer/homemain")) {//新窗口打开了，则销毁自己
				finish();
				return;
			}
		}
		//初始化数据源
		initData();
		//初始化视图
		String direcPageWithName = "FragmentChannel";//直达模块，为空默认进入直播界面
		// The homeindex extra chooses the start page by fragment class name; without it the
		// channel page is used.
		Intent fatherIntent = getIntent();
		if (fatherIntent != null) {
			String pageName = fatherIntent.getStringExtra("homeindex");
			if (pageName != null) {
				direcPageWithName = pageName;
			}
		}
		initView(direcPageWithName);//初始化视图
		//初始化状态栏
		initStatusBarView();
		//初始化广播
		initBroadcastReceiver();
		//到期提示
		AccountSuccessInfo info = SeparateS1Product.getLoginSuccessInfo();
		// The expiry toast is skipped for launcher builds, when no registration time is known, and
		// for permanent accounts, whose expiry is -1.
		if (info != null
				&& !getResources().getBoolean(R.bool.islauncher)
				&& info.getRegTime() > 0 && info.getExpTime() != -1) {
			if (info.isExpired()) {
				ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
				ToastUtils.showLong(getResources().getString(R.string.login_toast_expired));
			} else {
				if (TimeUnit.SECONDS.toDays(info.getExpTime() - info.getTime()) < 7) {
					ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
					ToastUtils.showLong(String.format(getResources().getString(R.string.login_toast_expire), TimeUtils.getResetDateStr(info.getExpTime() - info.getTime(), this)));
				}
			}
		}
		//google更新
		if (getResources().getBoolean(R.bool.supportGoogleUpdate)) {
			GooglePlayApkUpdateUtils.update(HomeS1Activity.this, GooglePlayApkUpdateUtils.UPDATETYPE_FLEXIBLE);
		}
		//获取sn二维码
		startSalesGet(0);
		//上电升级服务
		if (getResources().getBoolean(R.bool.openToHome)) {
			startService(new Intent(this, UpdateCheckService.class));
		}
		//h618
		if (getResources().getBoolean(R.bool.launcherh618)) {
			try {
				Intent intent = new Intent();
				intent.setClassName("com.ccdt.onekeyreach", "com.ccdt.onekeyreach.activity.AutoStartActivity");
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The loading, speed and timer dialogs are dismissed, the player profiling ends and the
	 * receivers are removed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogsOut.v(TAG, "onDestroy");
		TimerTitleDialog.dismiss(this);
		SpeedProgressDialog.dismiss(this);
		MyLoadingDialog.dismiss();
		IjkMediaPlayer.native_profileEnd();
		unRegisterReceiver();
	}

	/**
	 * Every key press dismisses the tips dialog. Back is always consumed, and builds that are not
	 * launchers pass it to the channel fragment with startByWay.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogsOut.v(TAG, "按键事件");
		MyTipsDialog.dismiss();
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK://返回键监听
				if (getFragmentChannel() != null) {
					if (!getResources().getBoolean(R.bool.islauncher)) {
						LogsOut.v(TAG, "返回2=====onBackPressed");
						getFragmentChannel().onBackPressed(startByWay);
					}
				}
				return true;
			// Left and right are consumed while the tab bar or pager has focus, unless the build
			// has a search item on the home page.
			case KeyEvent.KEYCODE_DPAD_LEFT://左方向键
			case KeyEvent.KEYCODE_DPAD_RIGHT://右方向键
				if (binding.homTopCustomList.hasFocus() || binding.viewPagerHome.hasFocus()) {//处于顶部栏
					if (!getResources().getBoolean(R.bool.homePageHaveSearch)) {
						return true;
					}
				}
				break;

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Digits 1, 5, 6 and 7 start a new buffer, 8 appends only to an existing one, and 0 sends the
	 * MAC address. At eight characters the buffer is checked against three sequences and reset: 1
	 * followed by seven 8s runs rebootLoader. 5 followed by three 8s only shows a toast and
	 * resets.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_5) {
			sb_loader = new StringBuffer();
			sb_loader.append("5");
		} else if (keyCode == KeyEvent.KEYCODE_1) {
			sb_loader = new StringBuffer();
			sb_loader.append("1");
		} else if (keyCode == KeyEvent.KEYCODE_0) {
			printSN();
		} else if (keyCode == KeyEvent.KEYCODE_7) {
			sb_loader = new StringBuffer();
			sb_loader.append("7");
		} else if (keyCode == KeyEvent.KEYCODE_8) {
			if (sb_loader != null) {
				sb_loader.append("8");
				if (sb_loader.length() >= 8) {
					ToastUtils.showLong("loader:" + sb_loader.toString());
					if ("18888888".equals(sb_loader.toString())) {
						rebootLoader();
					} else if ("68888888".equals(sb_loader.toString())) {
						rebootTest();
					} else if ("78888888".equals(sb_loader.toString())) {
						agingTest();
					}
					sb_loader = new StringBuffer();
				} else {
					if (sb_loader.length() >= 4) {
						if ("5888".equals(sb_loader.toString())) {
							ToastUtils.showLong("loader:" + sb_loader.toString());
							sb_loader = new StringBuffer();
						}
					}
				}
			}
		} else if (keyCode == KeyEvent.KEYCODE_6) {
			sb_loader = new StringBuffer();
			sb_loader.append("6");
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Selects the tab named by homeindex when the activity is reopened. setIntent stores the new
	 * intent, so later getIntent calls in onStart and refushHomeLive read its extras.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		LogsOut.v(TAG, "重新打开:" + intent);
		if (intent != null) {
			String pageName = intent.getStringExtra("homeindex");
			if (pageName != null) {
				int index = getHomeindex(pageName);
				binding.homTopCustomList.selectTab(index);//刷新头部选中好
			}
		}
		super.onNewIntent(intent);
		setIntent(intent);//更新当前intent
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogsOut.v(TAG, "onPause");
		//暂停倒计时
		stopCountDownTimer();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		//回调方法
		LogsOut.v(TAG, "onRequestPermissionsResult(),requestCode=" + requestCode);
		// For request codes 1 and 2, a missing or denied result opens the app details page so the
		// user can grant the permission there.
		switch (requestCode) {
			case 1:
				if (grantResults == null || grantResults.length <= 0 ||
						grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					startAppDetailsSettings();
				}
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
			case 2:
				if (grantResults == null || grantResults.length <= 0 ||
						grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					startAppDetailsSettings();
				}
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogsOut.v(TAG, "onResume");
		// Rebuilds the tabs here when the intent asks for a live refresh.
		refushHomeLive();
	}

	@Override
	public void onStart() {
		super.onStart();
		LogsOut.v(TAG, "onStart()");
		//获取启动来源
		Intent intent = getIntent();
		// Reads the start source, defaulting to 0, from whichever intent is current.
		startByWay = intent.getIntExtra("startByWay", 0);
		autoActive();//自动激活
		autoStart();
		//记录上次播放节目
		if (getResources().getBoolean(R.bool.saveToFileLastLive)) {//需要从文件中读取上次播放节目
			if (Contant.checkIfOurCompanyBox()) {//才需要获取权限
				requestPermission();//获取权限
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogsOut.v(TAG, "onStop");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
		// A touch anywhere dismisses the tips dialog; returning false leaves the event unconsumed.
		MyTipsDialog.dismiss();
		return false;
	}

	/**
	 * Each receiver is removed in its own try block, so a receiver that was never registered does
	 * not stop the others from being removed.
	 */
	public void unRegisterReceiver() {
		try {
			unregisterReceiver(languageReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			unregisterReceiver(myReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(localReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			unregisterReceiver(mediaReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Value 0 opens renewal, 4 closes everything and finishes, 2 retries login as offered by the
	 * loginFail dialog, and 3 opens the login screen; other values do nothing.
	 */
	@Override
	public void selfDialogYesClick(int which) {
		LogsOut.v(TAG, "在弹框中选了yes:" + which);
		if (which == 0) {
			Intent intent = new Intent();//续费对话框
			intent.setClass(HomeS1Activity.this, AccountRenewS1Activity.class);
			startActivity(intent);
		} else if (which == 4) {
			closeAll();//退出
			finish();
		} else if (which == 2) {
			startLogin(0, getAccountInfo());//启动认证
		} else if (which == 3) {
			//启动登陆框
			Intent intent = new Intent();
			intent.setClass(HomeS1Activity.this, LoginTVV5Activity.class);
			startActivity(intent);
		}
	}

	/**
	 * Starts login with info against account server number index. The reply arrives in
	 * loginSuccess, loginFail or loginNetworkError through LoginHandler; a call made while a login
	 * is running does nothing.
	 */
	public void startLogin(int index, AccountSuccessInfo info) {
		LogsOut.v(TAG, "开始登录：" + index + ";" + info);
		if (mHttpPostLogin == null) {
			String msg_loading = getString(R.string.dialog_pls_wait_login);
			MyLoadingDialog.setMessage(0, msg_loading);
			MyLoadingDialog.show(HomeS1Activity.this);
			mHttpPostLogin = new HttpPostLogin(HomeS1Activity.this, new LoginHandler(HomeS1Activity.this), info);
			mHttpPostLogin.toLoginForPost(index);
		}
	}

	@Override
	public void downloadFail(int index) {
	}

	@Override
	public void downloadSuccess() {
	}

	@Override
	public void iClickDateTimeOk(Object obj, long time) {
	}

	@Override
	public void iSelectDialog(int which, Object obj, Object obj1) {
	}

	@Override
	public void showUpdateToast(String msg) {
	}

	@Override
	public void startUpdateActivity(Bundle bundle) {
	}

}
