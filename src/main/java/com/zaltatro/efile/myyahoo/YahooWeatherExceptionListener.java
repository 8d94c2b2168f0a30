package com.zaltatro.efile.myyahoo;

/** Why a weather query failed, called on the main thread with a readable message. */
public interface YahooWeatherExceptionListener {
	void onFailConnection(String msg);

	void onFailParsing(String msg);

	void onFailFindLocation(String msg);
}
