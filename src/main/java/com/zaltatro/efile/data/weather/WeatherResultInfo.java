/*
 * Plain mutable holder for one weather reading: description, temperature, city and sign text, plus
 * a bitmap. Each field is read and written through a matching getter and setter with no checks, so
 * any field may be null until it is set.
 */
package com.zaltatro.efile.data.weather;

import android.graphics.Bitmap;

/**
 * The weather the home status bar shows.
 */
public class WeatherResultInfo {
    private String weatherText;
    private String weatherTemp;
    private String weatherCity;
    private String weatherSign;
    /**
     * The setter stores the Bitmap reference it is given; this class neither copies nor recycles
     * it.
     */
    private Bitmap weatherBitmap;

    public String getWeatherText() { return weatherText; }
    public void setWeatherText(String weatherText) { this.weatherText = weatherText; }
    public String getWeatherTemp() { return weatherTemp; }
    public void setWeatherTemp(String weatherTemp) { this.weatherTemp = weatherTemp; }
    public String getWeatherCity() { return weatherCity; }
    public void setWeatherCity(String weatherCity) { this.weatherCity = weatherCity; }
    public String getWeatherSign() { return weatherSign; }
    public void setWeatherSign(String weatherSign) { this.weatherSign = weatherSign; }
    public Bitmap getWeatherBitmap() { return weatherBitmap; }
    public void setWeatherBitmap(Bitmap weatherBitmap) { this.weatherBitmap = weatherBitmap; }
}
