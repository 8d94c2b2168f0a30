/*
 * Maps a condition code to one of six bundled drawables by range checks tried in order, returning
 * -1 for any code outside 0-47.
 */
package com.zaltatro.efile.myyahoo.Dao;

import com.zaltatro.efile.R;

/** The bundled (bitmap) drawable for a yweather condition code (0-47), or -1 (e.g. 3200 = not available). */
public class BitmapUtil {

	public static int getLocalBitmap(int code) {
		if (code < 0 || code > 47) {
			return -1;
		}
		if (code <= 4 || (code >= 37 && code <= 39) || code == 45 || code == 47) {
			return R.drawable.weather_storm;
		}
		// This test must stay before the snow test: codes 9, 11 and 12 are also at most 18, so
		// moving it below would turn them into snow.
		if (code == 9 || code == 11 || code == 12 || code == 35 || code == 40) {
			return R.drawable.weather_rain;
		}
		if (code <= 18 || (code >= 41 && code <= 43) || code == 46) {
			return R.drawable.weather_snow;
		}
		if (code <= 24) {
			return R.drawable.weather_fog;
		}
		if (code <= 30 || code == 44) {
			return R.drawable.weather_cloudy;
		}
		return R.drawable.weather_sunny;
	}
}
