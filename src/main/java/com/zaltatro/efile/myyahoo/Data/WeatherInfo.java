/*
 * Plain holder for one parsed weather answer and its per-day forecasts, with a static slot for the
 * most recent answer. The fields are package-private so that YahooWeather.parse fills them
 * directly, and the getters are the only public access. YahooWeather stores each successful answer
 * through setInstance on the main thread before its listener runs.
 */
package com.zaltatro.efile.myyahoo.Data;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** One weather answer: the current condition of a place and its daily forecasts (today first). */
public class WeatherInfo {
	/**
	 * Shared by all callers and overwritten only by a successful query, so a failed query leaves
	 * the previous answer in place.
	 */
	private static WeatherInfo sLast;

	String title;
	String locationCity;
	String currentText;
	int currentTemp;
	int currentCode;
	/**
	 * Null when icons were not requested or their download failed.
	 */
	Bitmap currentConditionIcon;
	/**
	 * getForecastInfoList returns this same list, not a copy, so a caller's changes show up in the
	 * stored answer.
	 */
	final List<ForecastInfo> forecastInfoList = new ArrayList<>();

	/** The last answer received, or null before the first one. */
	public static WeatherInfo getInstance() {
		return sLast;
	}

	static void setInstance(WeatherInfo info) {
		sLast = info;
	}

	public String getTitle() {
		return title;
	}

	public String getLocationCity() {
		return locationCity;
	}

	public String getCurrentText() {
		return currentText;
	}

	public int getCurrentTemp() {
		return currentTemp;
	}

	public int getCurrentCode() {
		return currentCode;
	}

	public Bitmap getCurrentConditionIcon() {
		return currentConditionIcon;
	}

	public List<ForecastInfo> getForecastInfoList() {
		return forecastInfoList;
	}

	public static class ForecastInfo {
		String forecastDay;
		String forecastDate;
		String forecastText;
		/**
		 * Empty when the answer had no wind or units element; otherwise every day carries the same
		 * single wind speed from the answer.
		 */
		String forecastWindSpeed;
		int forecastTempLow;
		int forecastTempHigh;
		int forecastCode;
		Bitmap forecastConditionIcon;

		public String getForecastDay() {
			return forecastDay;
		}

		public String getForecastDate() {
			return forecastDate;
		}

		public String getForecastText() {
			return forecastText;
		}

		public String getForecastWindSpeed() {
			return forecastWindSpeed;
		}

		public int getForecastTempLow() {
			return forecastTempLow;
		}

		public int getForecastTempHigh() {
			return forecastTempHigh;
		}

		public int getForecastCode() {
			return forecastCode;
		}

		public Bitmap getForecastConditionIcon() {
			return forecastConditionIcon;
		}
	}
}
