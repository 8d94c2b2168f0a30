/*
 * Builds a YQL query for a place name, fetches the XML answer on a new thread for each call, and
 * turns it into a WeatherInfo with optional condition icons. The worker thread only reads and
 * parses. The outcome is posted to the main looper, where a success becomes WeatherInfo's last
 * answer and a failure goes to the exception listener by kind. The info listener is always called
 * last, with the result or null. All settings live in one shared instance, so a change made by one
 * caller applies to every later query.
 */
package com.zaltatro.efile.myyahoo.Data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zaltatro.efile.R;
import com.zaltatro.efile.myyahoo.YahooWeatherExceptionListener;
import com.zaltatro.efile.myyahoo.YahooWeatherInfoListener;
import com.zaltatro.efile.myyahoo.YahooWeatherLog;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Weather by place name from a YQL-style service (R.string.weather_url, answered in the yweather RSS
 * format): one query on a worker thread, the result handed to the listener on the main thread.
 */
public class YahooWeather {
	private static final String TAG = "YahooWeather";
	private static final YahooWeather INSTANCE = new YahooWeather();

	public enum SEARCH_MODE {PLACE_NAME}

	public enum UNIT {CELSIUS, FAHRENHEIT}

	/** FORECAST asks for the daily forecasts too; CUR_WEATHER only for the place and its condition. */
	public enum RequestType {FORECAST, CUR_WEATHER}

	private final Handler mMain = new Handler(Looper.getMainLooper());
	/**
	 * In milliseconds, used for the query and for each icon download. Only getInstance(int, int,
	 * boolean) changes these values.
	 */
	private int mConnectTimeout = 5000;
	private int mSocketTimeout = 5000;
	private boolean mNeedDownloadIcons;
	/**
	 * Only written to the debug log; the query is always built from a place name.
	 */
	private SEARCH_MODE mSearchMode = SEARCH_MODE.PLACE_NAME;
	private RequestType mRequestType = RequestType.FORECAST;
	private YahooWeatherExceptionListener mExceptionListener;

	public static YahooWeather getInstance() {
		return INSTANCE;
	}

	public static YahooWeather getInstance(int connectTimeout, int socketTimeout, boolean isDebuggable) {
		INSTANCE.mConnectTimeout = connectTimeout;
		INSTANCE.mSocketTimeout = socketTimeout;
		YahooWeatherLog.setDebuggable(isDebuggable);
		return INSTANCE;
	}

	/**
	 * Fixed, so the query always asks for u='c'.
	 */
	public UNIT getUnit() {
		return UNIT.CELSIUS;
	}

	public void setNeedDownloadIcons(boolean need) {
		mNeedDownloadIcons = need;
	}

	public void setSearchMode(SEARCH_MODE mode) {
		mSearchMode = mode;
	}

	public void setRequestType(RequestType type) {
		mRequestType = type;
	}

	public void setExceptionListener(YahooWeatherExceptionListener listener) {
		mExceptionListener = listener;
	}

	public void queryYahooWeatherByPlaceName(Context context, String place, YahooWeatherInfoListener listener) {
		// CUR_WEATHER still selects the location and condition that parse needs but no forecast
		// items, so the forecast list stays empty.
		final String select = mRequestType == RequestType.FORECAST ? "*" : "location,item.condition";
		final String yql = "select " + select + " from weather.forecast where woeid in (select woeid from geo.places(1) where text=\""
				+ place + "\") and u='" + (getUnit() == UNIT.CELSIUS ? "c" : "f") + "'";
		// Resources and the icon setting are read on the calling thread, so a setter called after
		// this point does not affect the running query.
		final String url = context.getString(R.string.weather_url);
		final String iconUrl = context.getString(R.string.weather_icon_url);
		final boolean icons = mNeedDownloadIcons;
		YahooWeatherLog.d(TAG, mSearchMode + " " + yql);
		new Thread(() -> {
			WeatherInfo info = null;
			String fail = null;
			// Stays true until the XML parse finishes, so a failure while connecting, reading or
			// parsing the stream is reported as a connection failure. Exceptions thrown later in
			// parse(doc, ...), such as from a non-numeric temperature, count as parsing failures.
			boolean connection = true;
			try (InputStream in = open(url + "?q=" + URLEncoder.encode(yql, "UTF-8"))) {
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
				connection = false;
				info = parse(doc, icons ? iconUrl : null);
				// This is the only message starting with "Location", and the main-thread code
				// routes on that prefix, so the two must stay in step.
				if (info == null) {
					fail = "Location not found: " + place;
				}
			} catch (Exception e) {
				YahooWeatherLog.printStack(e);
				fail = (connection ? "Connection failed: " : "Parsing failed: ") + e;
			}
			final WeatherInfo result = info;
			final String msg = fail;
			final boolean failConnection = connection;
			mMain.post(() -> {
				if (result != null) {
					// Stored before the listener runs, so the listener can also read the answer
					// through WeatherInfo.getInstance().
					WeatherInfo.setInstance(result);
				} else if (mExceptionListener != null) {
					if (failConnection) {
						mExceptionListener.onFailConnection(msg);
					} else if (msg.startsWith("Location")) {
						mExceptionListener.onFailFindLocation(msg);
					} else {
						mExceptionListener.onFailParsing(msg);
					}
				}
				// Called on every outcome, after the exception listener, even when no exception
				// listener is set.
				listener.gotWeatherInfo(result);
			});
		}).start();
	}

	/**
	 * No status check is made here: HttpURLConnection.getInputStream throws an IOException for an
	 * error status, and the callers catch it.
	 */
	private InputStream open(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(mConnectTimeout);
		conn.setReadTimeout(mSocketTimeout);
		return conn.getInputStream();
	}

	/** Null when the answer names no place; iconUrl (a format with the condition code) null = no icons. */
	private WeatherInfo parse(Document doc, String iconUrl) {
		// Both elements are required; without either one, the answer counts as a location not
		// found.
		Element location = first(doc, "yweather:location");
		Element condition = first(doc, "yweather:condition");
		if (location == null || condition == null) {
			return null;
		}
		WeatherInfo info = new WeatherInfo();
		info.locationCity = location.getAttribute("city");
		// For example, city Paris, region Ile-de-France and country France give "Paris,
		// Ile-de-France, France".
		info.title = info.locationCity + ", " + location.getAttribute("region") + ", " + location.getAttribute("country");
		info.currentText = condition.getAttribute("text");
		// getAttribute returns an empty string for a missing attribute, so Integer.parseInt throws
		// NumberFormatException, which the worker reports as a parsing failure.
		info.currentTemp = Integer.parseInt(condition.getAttribute("temp"));
		info.currentCode = Integer.parseInt(condition.getAttribute("code"));
		info.currentConditionIcon = icon(iconUrl, info.currentCode);
		Element wind = first(doc, "yweather:wind");
		Element units = first(doc, "yweather:units");
		// Elements come back in document order, so the list keeps the day order of the answer.
		NodeList days = doc.getElementsByTagName("yweather:forecast");
		for (int i = 0; i < days.getLength(); i++) {
			Element day = (Element) days.item(i);
			WeatherInfo.ForecastInfo forecast = new WeatherInfo.ForecastInfo();
			forecast.forecastDay = day.getAttribute("day");
			forecast.forecastDate = day.getAttribute("date");
			forecast.forecastText = day.getAttribute("text");
			forecast.forecastTempLow = Integer.parseInt(day.getAttribute("low"));
			forecast.forecastTempHigh = Integer.parseInt(day.getAttribute("high"));
			forecast.forecastCode = Integer.parseInt(day.getAttribute("code"));
			forecast.forecastWindSpeed = wind == null || units == null ? "" : wind.getAttribute("speed") + " " + units.getAttribute("speed");
			forecast.forecastConditionIcon = icon(iconUrl, forecast.forecastCode);
			info.forecastInfoList.add(forecast);
		}
		return info;
	}

	private static Element first(Document doc, String tag) {
		NodeList list = doc.getElementsByTagName(tag);
		// The first match in document order, or null when the tag is absent.
		return list.getLength() == 0 ? null : (Element) list.item(0);
	}

	/**
	 * Runs on the worker thread inside parse, making one request for the current condition plus
	 * one per forecast day. iconUrl is a format with one integer slot: a format of .../%d.png with
	 * code 28 would give .../28.png. Locale.US keeps the digits ASCII.
	 */
	private Bitmap icon(String iconUrl, int code) {
		if (iconUrl == null) {
			return null;
		}
		try (InputStream in = open(String.format(java.util.Locale.US, iconUrl, code))) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			YahooWeatherLog.printStack(e);
			return null;
		}
	}
}
