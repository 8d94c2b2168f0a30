/*
 * Finds a city and asks the shared YahooWeather instance for its weather, which is reported
 * through the given listener. initWeather must run first, because it sets the database helper, the
 * preferences and the forecast flag that later calls use. On a background thread the city comes
 * from the saved preference, then from two IP lookup services, and last from the newest row of the
 * local records table. On first run, a comma-separated city list from a bundled resource seeds
 * that table.
 */
package com.zaltatro.efile.myyahoo;

import com.zaltatro.efile.R;
import com.blankj.utilcode.util.StringUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zaltatro.efile.myyahoo.Dao.InputStreamUtil;
import com.zaltatro.efile.myyahoo.Dao.NetDownloadUtils;
import com.zaltatro.efile.myyahoo.Data.RecordSQLiteOpenHelper;
import com.zaltatro.efile.myyahoo.Data.YahooWeather;
import com.zaltatro.efile.utils.LogsOut;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class WeatherUtils{
	private final static String TAG="WeatherUtils";
	String ipCity=null;													//通过IP获取城市
	private SQLiteDatabase db;
	private RecordSQLiteOpenHelper helper = null;
	private SharedPreferences weatherSP;								//保存里用来保存记录的sharedPreference对象
	int seacher_count=0;
	private YahooWeather mYahooWeather;
	private boolean isForecast;
	public static final String KEY_CITY = "city_weather";					//键值对
	public static final String KEY_TAB_WEATHER = "weather3";
	
	
	public WeatherUtils() {
		// This singleton is shared, so the settings made in searchByPlaceName change it for every
		// user of the instance.
		mYahooWeather= YahooWeather.getInstance(5000, 5000, true);
	}

	/**
	 * Builds a new helper on each call and closes the database before returning. It answers
	 * whether an exact name match exists, and reports true when no cursor comes back, so the
	 * caller then inserts nothing.
	 */
	private boolean hasData(Context con,String ipCity){                    //数据库里面是否有搜索记录
		helper = new RecordSQLiteOpenHelper(con);
		db = helper.getWritableDatabase();
	
		if(db!=null){
			Cursor cursor= db.rawQuery("select id as _id,name from records where name =?", new String[]{ipCity});
			if(cursor!=null){
				boolean has = cursor.moveToNext();
				cursor.close();
				db.close();
				return has;
			}
			}
		db.close();
		return true;
	}
	
	/**
	 * Precondition: helper must already be set; in writeProperties, hasData does this just before
	 * each insert.
	 */
	private void insertData(String ipCity)                                  //添加记录
	{
		db = helper.getWritableDatabase();
		db.execSQL("insert into records(name) values(?)", new Object[]{ipCity});
		db.close();
	}
	
	@SuppressLint("Range")
	private String queryData(String keyWord) {                              //数据库里面查找记录
		if(helper == null){
            return null;
        }
		db = helper.getReadableDatabase();
		String result = "";
		if(db!=null){
		    Cursor cursor = db.rawQuery("select id as _id,name from records where name like ? order by id desc limit 0,5 ", new String[]{"%"+keyWord+"%"});
			if(cursor != null){
			if(cursor.moveToFirst()){
			result = cursor.getString(cursor.getColumnIndex("name"));
			while(cursor.moveToNext()){
			}
			}
			}
			cursor.close();
			db.close();
		}
		LogsOut.v(TAG, "从数据库里面查最后记录:"+result);
		return result;
	}
	
	private String querySPData() {                                          //sharedPreference里面查找记录，一条
		return weatherSP.getString(KEY_CITY, "");
	}

	
	/**
	 * isForecast, saved by initWeather, picks either a forecast or a current-weather request; the
	 * query is always by place name and asks for icons.
	 */
	private void searchByPlaceName(final Context context,String ipCity,final YahooWeatherInfoListener weatherInfoListener){
		mYahooWeather.setNeedDownloadIcons(true);
		mYahooWeather.setSearchMode(YahooWeather.SEARCH_MODE.PLACE_NAME);
		
	    if(isForecast){
	  		mYahooWeather.setRequestType(YahooWeather.RequestType.FORECAST);
	  	}else{
	  		mYahooWeather.setRequestType(YahooWeather.RequestType.CUR_WEATHER);
	  	}
	    mYahooWeather.queryYahooWeatherByPlaceName(context, ipCity,weatherInfoListener);
	}
	
  public void initWeather(final Context context, final YahooWeatherInfoListener weatherInfoListener, boolean isForecast) {
		helper = new RecordSQLiteOpenHelper(context);
		weatherSP = context.getSharedPreferences(KEY_TAB_WEATHER,Context.MODE_PRIVATE);
	  	this.isForecast = isForecast;
	  	ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	  	NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// With no active network nothing is loaded, and the listener is never called.
		if(netInfo != null && netInfo.isAvailable()){
			loadByIpOrRecord(context,weatherInfoListener);
		}		
	}
  /**
	 * 优先用SharedPreferences保存的最后一条,然后IP查获城市，若查询不到，则查询本地数据库最后一条记录
	 */
  public void loadByIpOrRecord(final Context context,final YahooWeatherInfoListener weatherInfoListener){
		final String lastQueryName = querySPData();
		LogsOut.v(TAG, "通过ip获得天气,最后记录:"+lastQueryName);
		new Thread(){                                                         //异步通信，在读取数据时不阻塞主线程
			@Override
			public void run() {
			super.run();
					
				if(null!=lastQueryName&&!"".equals(lastQueryName)){
					searchByPlaceName(context,lastQueryName,weatherInfoListener);
					}else{
						SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_TAB_WEATHER, Context.MODE_PRIVATE);
			    		boolean isFirst =sharedPreferences.getBoolean("isfirst", true);    //首次运行时写入预置的常用城市
			    		// The table is seeded only while the isfirst flag is still true;
			    		// committing false afterwards stops later runs from repeating it.
			    		if (isFirst) {
							writeProperties(context);
							sharedPreferences.edit().putBoolean("isfirst", false).commit();
						}
						//获取ip可以使用的接口
						try {
							String result = NetDownloadUtils.getInstance().getHttpConnectionToString(StringUtils.getString(R.string.ip_lookup_url));
							Log.i(TAG,"---第一个---"+result);
							if(result != null){
								// Cuts the value out by position. For the text
								// "city":"Paris","cityCode", the start is 7 past the c of city and
								// the end is 3 before cityCode, which gives Paris. If either key
								// is missing, substring throws and the catch block falls back to
								// the database.
								ipCity = result.substring(result.indexOf("city")+7,result.indexOf("cityCode")-3);
								}	
							Log.i(TAG, "---第一个结果---"+ipCity);
								// The second service is tried only when the first gave no city.
								// Its reply is parsed as JSON, and optString gives "" for a
								// missing city key.
								if(ipCity==null||"".equals(ipCity)){
									result = NetDownloadUtils.getInstance().getHttpConnectionToString(StringUtils.getString(R.string.ip_lookup_url2));
									Log.i(TAG,"---第二个---"+result);
									if (result != null) {
										JSONObject object = new JSONObject(result);
										ipCity = object.optString("city");
									}
								}
								Log.i(TAG, "---"+ipCity+"---");
								if (ipCity != null && !"".equals(ipCity)) {
									searchByPlaceName(context,ipCity.trim(),weatherInfoListener);
								}
						else{
							LogsOut.v(TAG, "找不到城市");
					    	// Last resort: the newest stored name, found by matching every record.
					    	String name = queryData("");
							if (name != null && !"".equals(name))
								searchByPlaceName(context,name,weatherInfoListener);
							}
						} catch (Exception e) {
							e.printStackTrace();
							Log.i(TAG,"---e---"+e);
							String lastName = queryData("");
							if (lastName != null && !"".equals(lastName))
								searchByPlaceName(context,lastName,weatherInfoListener);//直接上次查询城市
							}
					}
			}
		}.start();
	}
	  
	public String unicodeToString(String str) {
	         Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
	         Matcher matcher = pattern.matcher(str);
	         while (matcher.find()) {
	             char ch = (char) Integer.parseInt(matcher.group(2), 16);
	             str = str.replace(matcher.group(1), ch + "");
	         }
	         return str;
	    }
	
   public void writeProperties(Context context){            //将property文件中记录写入到数据库中
       String resultStr;
	 try {
       String inputName = "/assets/property.properties";
	   resultStr = InputStreamUtil.getTextStreamUTF(getClass().getResourceAsStream(inputName));//读取
	   if (resultStr != null) {
		   String[] split = resultStr.split(",");
		   // Walks the list backwards, so the first entry is inserted last.
		   for (int i = split.length - 1; i >=0 ; i--) {// 从后开始存
			   // hasData also sets helper, which insertData needs. Names already stored are
			   // skipped, so repeated runs add no duplicates.
			   if(!hasData(context, split[i].trim())){                        //避免重复写入
				   if(split[i].trim()!=null&&!"".equals(split[i].trim())&&!" ".equals(split[i].trim()))
					 insertData(split[i].trim());                             //如果数据库没有这个字段，将它写入
				   }
			   if (i == 0) {
				   if (split[i]!= null && !"".equals(split[i])) {
					   if(!" ".equals(split[i].trim())){
					       }
				       }
			      }
		}
		}
	   else{
		   // New York is the fallback seed when the resource text is null or reading it throws.
		   if(!hasData(context,"New York")) insertData("New York");            //如果无法从文件读取默认城市New York
	   }
	  } catch (Exception e) {
		  if(!hasData(context,"New York")) insertData("New York");             //如果无法从文件读取默认城市New York
	  }
    }
}
