/*
 * Shows a place's weather forecast, lets the user search by place name, and keeps a history of
 * searched names in a SQLite "records" table. A search goes through searchByPlaceName, which shows
 * a progress dialog and hands the query to the shared weather client; the client then calls
 * gotWeatherInfo or one of the failure methods on this activity. gotWeatherInfo saves the typed
 * name to shared preferences and the history table, fills the text, icon and three further
 * forecast rows, and refreshes the history list. A connectivity receiver retries when the network
 * returns, trying the saved name first, then the newest history entry, then an IP lookup on a
 * background thread. The db field is shared: helpers reassign it from the helper, and onDestroy
 * closes whatever it last holds.
 */
package com.zaltatro.efile.myyahoo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.myyahoo.Dao.BitmapUtil;
import com.zaltatro.efile.myyahoo.Dao.NetDownloadUtils;
import com.zaltatro.efile.myyahoo.Data.RecordSQLiteOpenHelper;
import com.zaltatro.efile.myyahoo.Data.WeatherInfo;
import com.zaltatro.efile.myyahoo.Data.YahooWeather;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements both listener interfaces so the weather client can report results and failures
 * straight to this activity.
 */
@SuppressLint("NewApi")
public class SetWeatherActivity extends BaseActivity implements YahooWeatherInfoListener,YahooWeatherExceptionListener {
    private static final String TAG = "SetWeatherActivity";
	private Weather_TextView mTvWeather;
	private Weather_ImageView mImgWeather;
	private LinearLayout mWeatherInfosLayout;
	private EditText mEtAreaOfCity;
	private Data_ListView listView;
	private Button mBtSearch;
	private Button mBtn_clear;
	private String locationCity;

	private YahooWeather mYahooWeather = YahooWeather.getInstance(5000, 5000, true);
	private ProgressDialog mProgressDialog;

	/**
	 * Built with this activity as context and nulled in onDestroy, which is why queryData and
	 * hasData check it for null.
	 */
	private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(SetWeatherActivity.this);
	private SQLiteDatabase db;
	private InputMethodManager imm;
	private String lastQueryName;
	/**
	 * Set only by the search button and cleared in gotWeatherInfo, so the update broadcast goes
	 * out once per button search and not for cached or automatic loads.
	 */
	private boolean isPressSearch;//是否是点击事件进入
	private SharedPreferences weatherSP = null;
	private String title;
	private String currCity = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yahoo_weather);
		// Result code 5 with an empty intent is set here and again in onStop, so the caller
		// receives it however the activity ends.
		setResult(5, new Intent());
		mYahooWeather.setExceptionListener(this);

		weatherSP = getSharedPreferences("weather3", Context.MODE_PRIVATE);
		
		mTvWeather = (Weather_TextView) findViewById(R.id.textview_weather);
		mImgWeather = (Weather_ImageView) findViewById(R.id.imageview_weather);
		listView = (Data_ListView) this.findViewById(R.id.listView);
		mBtn_clear = (Button) findViewById(R.id.btn_clear);
		mWeatherInfosLayout = (LinearLayout) findViewById(R.id.LinearLayout1);
		mEtAreaOfCity = (EditText) findViewById(R.id.edittext_area);
		// querySPData ignores its argument; the field shows the last saved name, or stays empty
		// when none was saved.
		mEtAreaOfCity.setText(querySPData(""));
		mBtSearch = (Button) findViewById(R.id.search_button);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEtAreaOfCity.getWindowToken(), 0);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setTVEditTextKeyEvent(mEtAreaOfCity,null,mBtn_clear,null,mBtSearch);
        
        
        // Checks the network before reading the field; blank input after trimming only shows a
        // toast and starts no request.
        mBtSearch.setOnClickListener(v -> {
			YahooWeatherLog.d(TAG, "开始搜索天气");
			if(isNetAvailable()){
				imm.hideSoftInputFromWindow(mEtAreaOfCity.getWindowToken(), 0);
				locationCity = mEtAreaOfCity.getText().toString().trim();
				if(TextUtils.isEmpty(locationCity)) {
					Toast.makeText(getApplicationContext(), getString(R.string.not_inputted),Toast.LENGTH_SHORT).show();
				}else {
					isPressSearch = true;
					searchByPlaceName(locationCity);
				}
			}else{
				Toast.makeText(getApplicationContext(), getString(R.string.network_error),Toast.LENGTH_SHORT).show();
			}
        });
                
        // Both a click and gaining focus reload the history list with an empty keyword, which
        // queryData turns into "%%" and so matches every row.
        mEtAreaOfCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.showSoftInput(v, 0); // 强制显示输入法
				mEtAreaOfCity.setSelectAllOnFocus(true);
				queryData("");
			}
        });
        
        mEtAreaOfCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (v.hasFocus()) {
					queryData("");
                    mEtAreaOfCity.setSelectAllOnFocus(true);
                }
			}
        });
      
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Paired with the unregisterReceiver call in onDestroy.
		registerReceiver(mIntentReceiver, filter,Context.RECEIVER_EXPORTED);
        
		// Empties the history table and the list and clears the field; the name saved in shared
		// preferences is left untouched.
		mBtn_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteData();
				mEtAreaOfCity.setText("");
			}
		});
		
		// Tapping a history entry only copies its text into the field and moves focus to the
		// search button; nothing is fetched until the button is pressed.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TextView tv = (TextView) view.findViewById(R.id.item);
					mEtAreaOfCity.setText(tv.getText().toString()); 
					mBtSearch.requestFocus();
				}
		});
		
        // With a network, shows the history and redraws any forecast already held by the
        // WeatherInfo instance that has a location city, without sending a new request.
        if (isNetAvailable()) {
        		queryData("");
				WeatherInfo cachedInfo = WeatherInfo.getInstance();
				if (cachedInfo != null && cachedInfo.getLocationCity() != null) {
						gotWeatherInfo(cachedInfo);
				}
		} else {
			Toast.makeText(getApplicationContext(), getString(R.string.network_error),Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns false when there is no active network, as well as when the active one reports itself
	 * unavailable.
	 */
	public boolean isNetAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}

	/**
	 * Closing and nulling helper here makes queryData return early if it is reached after
	 * destruction.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		imm.hideSoftInputFromWindow(mEtAreaOfCity.getWindowToken(), 0);
		if (mIntentReceiver != null) {
			unregisterReceiver(mIntentReceiver);
		}
		if (db != null) {
			db.close();
			db = null;
		}
		if (helper != null) {
			helper.close();
			helper=null;
		}
	}

	private void initWeather() {
		YahooWeatherLog.d(TAG, "刷新天气");
		new WeatherUtils().initWeather(this, this, true);
	}

	/**
	 * A BitmapDrawable hands back its own bitmap; a nine-patch is drawn at its intrinsic size into
	 * a new bitmap, using ARGB_8888 unless it is opaque, and any other drawable type gives null.
	 * For example, a translucent 40×20 nine-patch yields a 40×20 ARGB_8888 bitmap.
	 */
	public static Bitmap drawable2Bitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		if (drawable instanceof NinePatchDrawable) {
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
					drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
			return bitmap;
		}
		return null;
	}

	@Override
	public void gotWeatherInfo(WeatherInfo weatherInfo) {
		YahooWeatherLog.d(TAG, "gotWeatherInfo " + weatherInfo);
		// The dialog is dismissed before the null check so it closes even when no info arrives.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		if (null == weatherInfo) {
			return;
		}
		currCity = weatherInfo.getLocationCity();
		String unit = YahooWeather.getInstance().getUnit() == YahooWeather.UNIT.CELSIUS ? "ºC" : "ºF";
		mEtAreaOfCity.setSelectAllOnFocus(true);
		// The name saved and recorded is the text in the field, not the city the service reported;
		// currCity holds the reported one.
		locationCity = mEtAreaOfCity.getText().toString().trim();
		if (!TextUtils.isEmpty(locationCity)) {
			// 缓存到文件
			SharedPreferences.Editor editor = weatherSP.edit();
			editor.putString("city_weather", locationCity);
			editor.commit();

			// A name already in the table is deleted and inserted again as a fresh row; with ids
			// that grow on insert, it then comes first in queryData's id-descending list.
			if (!hasData(mEtAreaOfCity.getText().toString().trim())) {// 如果在数据库中没有数据
				if(locationCity != null){
					insertData(locationCity);
				}
			} else if (helper != null) {
				db = helper.getWritableDatabase();
				deleteOldItem(locationCity);// 如果有数据，先删除旧的，再插入新的
				insertData(locationCity);
				db.close();
			}
			imm.hideSoftInputFromWindow(mEtAreaOfCity.getWindowToken(), 0);
		}
		imm.hideSoftInputFromWindow(mEtAreaOfCity.getWindowToken(), 0);
		// If getTitle throws, title keeps its previous value, and on a first call StringBuffer
		// appends it as the text "null".
		try {
			title = weatherInfo.getTitle();
		} catch (Exception e) {
			System.out.println("title error");
		}
		// Entry 0 is today; the loop below reads entries 1 to 3, so the list must hold at least
		// four forecasts.
		WeatherInfo.ForecastInfo todayForecast = weatherInfo.getForecastInfoList().get(0);
		StringBuffer message = new StringBuffer();
		message.append(title).append("\n").append(todayForecast.getForecastDay()).append(" ")
				.append(todayForecast.getForecastDate()).append("\n").append("weather:  ")
				.append(todayForecast.getForecastText()).append("\n").append("temperature : ")
				.append(todayForecast.getForecastTempLow()).append(unit).append("~")
				.append(todayForecast.getForecastTempHigh()).append(unit).append("\n").append("wind speed:  ")
				.append(todayForecast.getForecastWindSpeed());
		mTvWeather.setText(message);

		// getLocalBitmap returns -1 when no bundled drawable matches the code; any other value is
		// used as a resource id.
		if (!(BitmapUtil.getLocalBitmap(todayForecast.getForecastCode())==-1)) {
			BitmapDrawable img = (BitmapDrawable) getResources().getDrawable(BitmapUtil.getLocalBitmap(todayForecast.getForecastCode()));
			mImgWeather.setImageBitmap(img.getBitmap());
		}else {
			mImgWeather.setImageBitmap(todayForecast.getForecastConditionIcon());
		}
		// Clears the previous rows so repeated results do not stack up.
		mWeatherInfosLayout.removeAllViews();
		for (int i = 1; i < 4; i++) {// 第一个默认为今天的预测信息
			LinearLayout forecastView = (LinearLayout) getLayoutInflater().inflate(R.layout.weather_forecastinfo, null);
			TextView weather = (TextView) forecastView.findViewById(R.id.textview_forecast_info);
			WeatherInfo.ForecastInfo forecastInfo = weatherInfo.getForecastInfoList().get(i);
			// When the day is null the row keeps its layout's default text, but its icon is still
			// set.
			if(forecastInfo.getForecastDay() != null){
				weather.setText(forecastInfo.getForecastDay() + " " + forecastInfo.getForecastDate() + "\n"
						+ forecastInfo.getForecastText() + "\n" + forecastInfo.getForecastTempLow() + unit + "~"
						+ forecastInfo.getForecastTempHigh() + unit + "\n");
			}
			ImageView img = (ImageView) forecastView.findViewById(R.id.imageview_forecast_info);
			// A bundled drawable for the code is preferred; otherwise the downloaded icon is used
			// when there is one.
			if (!(BitmapUtil.getLocalBitmap(forecastInfo.getForecastCode())==-1)) {
				Drawable imgs = getResources().getDrawable(BitmapUtil.getLocalBitmap(forecastInfo.getForecastCode()));
				img.setImageBitmap(drawable2Bitmap(imgs));
			}else if(forecastInfo.getForecastConditionIcon() != null){
				img.setImageBitmap(forecastInfo.getForecastConditionIcon());
			}
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Giving each of the three rows the same weight splits the free width evenly; the
			// margins are in pixels.
			lp.weight = 240;
			lp.leftMargin = 50;
			lp.rightMargin = 50;
			forecastView.setLayoutParams(lp);
			mWeatherInfosLayout.addView(forecastView);
		}
		queryData("");// 更改数据库后，重读显示
		WeatherInfo.getInstance();
		if(isPressSearch){
			isPressSearch = false;
			YahooWeatherLog.d(TAG,"发送广播SetWeatherActivity");
			// Sent through LocalBroadcastManager, so only receivers registered with it inside this
			// app get it.
			Intent updateIntent = new Intent("com.daqi.myyahoo.SetWeatherActivity");
			LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(updateIntent);
		}
	}

	/**
	 * Uses ToastUtils for a long toast, while parsing failures below use a short platform toast.
	 */
	@Override
	public void onFailConnection(String msg) {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		ToastUtils.showLong(msg);
	}

	@Override
	public void onFailParsing(String msg) {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailFindLocation(String msg) {

	}


	// 查询缓存的天气数据
	private String querySPData(String query){
		// Returns an empty string when no name has been saved yet.
		return weatherSP.getString("city_weather", "");
	}

	/**
	 * 查询地区天气信息
	 * @param query 地区名
	 */
	private void searchByPlaceName(String query) {
		YahooWeatherLog.d(TAG, "开始搜索天气数据："+query);
		showLoadDialog();
		// The client is reconfigured on every search, to download icons, search by place name and
		// ask for a forecast, before the asynchronous query that reports back to this activity.
		mYahooWeather.setNeedDownloadIcons(true);
		mYahooWeather.setSearchMode(YahooWeather.SEARCH_MODE.PLACE_NAME);
		mYahooWeather.setRequestType(YahooWeather.RequestType.FORECAST);
		mYahooWeather.queryYahooWeatherByPlaceName(getApplicationContext(), query, SetWeatherActivity.this);
	}

	/**
	 * Removes every row with exactly this name, so duplicates collapse; the bound argument keeps
	 * quotes in names from breaking the statement.
	 */
	public void deleteOldItem(String name) {
		SQLiteDatabase db = helper.getReadableDatabase();
		String sql = "delete from records where name= ?";
		Object[] bindArgs = { name };
		db.execSQL(sql, bindArgs);
		db.close();
	}
	
  /**
   * Adds one row with no duplicate check; callers test hasData first or delete the old row.
   */
  private void insertData(String name) {
	  db = helper.getWritableDatabase(); 
	  String sql = "insert into records(name) values(?)";
	  db.execSQL(sql, new Object[] { name });
	  db.close();
		
	}
  
	/**
	 * True when at least one row matches the name exactly; it also returns true when the helper,
	 * database or cursor is missing, which sends callers past their insert branch.
	 */
	private boolean hasData(String name) {
		if (helper == null) {
			return true;
		}
		db = helper.getWritableDatabase();
		if (db != null) {
			String sql = "select id as _id,name from records where name =?";
			Cursor cursor = db.rawQuery(sql, new String[] { name });
			if (cursor != null) {
				boolean found = cursor.moveToNext();
				cursor.close();
				return found;
			}
		}
		return true;
	}

	@SuppressLint("Range")
	private void queryData(String keyword) {
		if (helper == null) {
			return;
		}
		
		db = helper.getReadableDatabase();
		
		if(db != null){	
		/**查询后五条信息*/
		String sql = "select id as _id,name from records where name like ? order by id desc limit 0,5 ";
		Cursor cursor = db.rawQuery(sql, new String[] { "%" + keyword + "%" });
          List<String> data = new ArrayList<String>();
          if (cursor != null && cursor.moveToFirst()) {
        	  lastQueryName = cursor.getString(cursor.getColumnIndex("name"));
				do{
					String name = cursor.getString(cursor.getColumnIndex("name"));
					data.add(name); // 加入链表，在适配器中使用
				}while(cursor.moveToNext());
	          }
          // Copies the names into an array for the adapter; an empty table gives an empty list.
          String[] names = new String[data.size()];
          for(int i =0;i<data.size();i++){
				names[i] = data.get(i);
			}
          ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.weather_list_item, names);
          listView.setAdapter(adapter);
          adapter.notifyDataSetChanged();
          if(cursor != null) cursor.close();
          }
		}
	
	/**
	 * lastQueryName is not cleared here, so loadByIpOrRecord can still search the name it last
	 * held.
	 */
	private void deleteData() {
		db = helper.getWritableDatabase(); 
		String sql = "delete from records";
	    db.execSQL(sql);
	    String[] emptyNames = {};
	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.weather_list_item, emptyNames);
	    listView.setAdapter(adapter);
	    adapter.notifyDataSetChanged();
	    db.close();
	}
  
	private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// On a connectivity change with an available network, repeats the search for the typed
			// name, or falls back to loadByIpOrRecord when the field is empty.
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) || action.equals("android.intent.action.BOOT_COMPLETED")) {
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cm.getActiveNetworkInfo();
				if(info != null && info.isAvailable()){
					/** 无网络弹框打开网络后加载之前的搜索数据 */
					locationCity = mEtAreaOfCity.getText().toString().trim();
					if(!TextUtils.isEmpty(locationCity)){
						searchByPlaceName(locationCity);
					}else{
						loadByIpOrRecord();
					}
				}
			}
		}
	};

	/**
	 * The dialog is created once and reused for later searches.
	 */
	private void showLoadDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage(getString(R.string.update_loading));
		}
		mProgressDialog.show();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Intent intent = new Intent();
		setResult(5, intent);
	}

	public String unicodeToString(String str) {
		Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
		Matcher matcher = pattern.matcher(str);
		char ch;
		while (matcher.find()) {
			ch = (char) Integer.parseInt(matcher.group(2), 16);
			str = str.replace(matcher.group(1), ch + "");
		}
		return str;
	}

	/**
	 * 加载定位ip录制天气
	 */
	public void loadByIpOrRecord(){
		//查询保存的天气地区进行搜索操作
		String query = querySPData("");
		if(query != null && !"".equals(query)){
			searchByPlaceName(query);
		}else{
			queryData("");
			if(lastQueryName != null && !"".equals(lastQueryName)){
				searchByPlaceName(lastQueryName);//保持更新后最后的一条数据
			}else {
				/**首次进入天气预报，如果没有任何数据显示，按照第一个地址ip定位查询天气*/
				new Thread(){
					private String ipCity;
					@Override
					public void run() {
						super.run();
						try {
						String firstReply = NetDownloadUtils.getInstance().getHttpConnectionToString(getString(R.string.ip_lookup_url));
						Log.i(TAG,"---第一个---"+firstReply);
						/**截取省市区*/
						if(firstReply != null){
							int cityIndex = firstReply.indexOf("city"); 
							int cityCodeIndex = firstReply.indexOf("cityCode");
							// Takes the text between the first "city" and "cityCode" matches using
							// fixed offsets: if they are at 10 and 40, this is substring(17, 37).
							ipCity = firstReply.substring(cityIndex+7, cityCodeIndex-3);
						}else{
							/**第二个地址IP*/
							String secondReply = NetDownloadUtils.getInstance().getHttpConnectionToString(getString(R.string.ip_lookup_url2));
							Log.i(TAG,"---第二个---"+secondReply);
							if (secondReply != null) {
								/**解析city*/
								JSONObject json = new JSONObject(secondReply);
								// optString returns an empty string when the key is absent, which
								// the check below treats as no city.
								ipCity = json.optString("city");
							}
						}
						Log.i(TAG,"---"+ipCity+"---");
						if(ipCity != null && !"".equals(ipCity)){
							// Records the found city only if it is new, then searches it;
							// isPressSearch stays false, so no update broadcast follows.
							runOnUiThread(() -> {
								if (!hasData(ipCity.trim())) {
									insertData(ipCity.trim());
								}
								//按定位城市进行搜索操作
								searchByPlaceName(ipCity.trim());
							});
						}
						} catch (Exception e) {
							// Any failure, such as a JSON or substring error, is only logged, and
							// no search starts.
							e.printStackTrace();
							Log.i(TAG,"---e---"+e);
						}
					}
				}.start();
			}
		}
	}
}
