// Stands in for the QWeather SDK's QWeather (com.qweather.sdk.view): no service is asked; each call answers
// from the data a run has put in with putData (for that location, else for any location) and calls onError
// when there is none.
package com.qweather.sdk.view;

import android.content.Context;

import com.qweather.sdk.bean.air.AirDailyBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.history.HistoryAirBean;
import com.qweather.sdk.bean.history.HistoryWeatherBean;
import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QWeather {
    /**
     * Static, so data put in stays for every later call in the process until clearData empties it.
     */
    private static final Map<String, Object> DATA = new HashMap<>();

    /** The answer to calls of bean's kind for location (null: any location). */
    public static synchronized void putData(String location, Object bean) {
        // The key is the bean's exact class name, "@", then the location, so putData(null, bean)
        // for a WeatherNowBean stores under "com.qweather.sdk.bean.weather.WeatherNowBean@null"; a
        // null bean throws here, since getClass is called on it.
        DATA.put(bean.getClass().getName() + "@" + location, bean);
    }

    public static synchronized void clearData() {
        DATA.clear();
    }

    private interface Callback<T> {
        void call(T value);
    }

    /** Hands the data put in for location (else for any location) to onSuccess, or an error to onError. */
    private static <T> void answer(Class<T> type, String location, Callback<T> onSuccess, Callback<Throwable> onError) {
        // The listener is called at once, on the calling thread and before the get method returns,
        // where the SDK answers later from a network request; context, lang, unit, range and types
        // are never read.
        T bean = find(type, location);
        if (bean != null) onSuccess.call(bean);
        else onError.call(new IllegalStateException("no " + type.getSimpleName() + " for " + location));
    }

    private static synchronized <T> T find(Class<T> type, String location) {
        Object bean = DATA.get(type.getName() + "@" + location);
        // Example: with only putData(null, now) done, a call for location "x" misses the key
        // ending "@x", then finds the one ending "@null".
        if (bean == null) bean = DATA.get(type.getName() + "@" + null);
        return type.cast(bean);
    }

    public interface OnResultGeoListener {
        void onError(Throwable throwable);

        void onSuccess(GeoBean geoBean);
    }

    public interface OnResultWeatherNowListener {
        void onError(Throwable throwable);

        void onSuccess(WeatherNowBean weatherNowBean);
    }

    public interface OnResultWeatherDailyListener {
        void onError(Throwable throwable);

        void onSuccess(WeatherDailyBean weatherDailyBean);
    }

    public interface OnResultWeatherHourlyListener {
        void onError(Throwable throwable);

        void onSuccess(WeatherHourlyBean weatherHourlyBean);
    }

    public interface OnResultAirNowListener {
        void onError(Throwable throwable);

        void onSuccess(AirNowBean airNowBean);
    }

    public interface OnResultAirDailyListener {
        void onError(Throwable throwable);

        void onSuccess(AirDailyBean airDailyBean);
    }

    public interface OnResultIndicesListener {
        void onError(Throwable throwable);

        void onSuccess(IndicesBean indicesBean);
    }

    public interface OnResultWeatherHistoricalBeanListener {
        void onError(Throwable throwable);

        void onSuccess(HistoryWeatherBean historyWeatherBean);
    }

    public interface OnResultAirHistoricalBeanListener {
        void onError(Throwable throwable);

        void onSuccess(HistoryAirBean historyAirBean);
    }

    /** location: "longitude,latitude" or a name; the stand-in does not trim the answer to number. */
    public static void getGeoCityLookup(Context context, String location, Range range, int number, Lang lang,
                                        OnResultGeoListener listener) {
        answer(GeoBean.class, location, listener::onSuccess, listener::onError);
    }

    public static void getWeatherNow(Context context, String location, Lang lang, Unit unit,
                                     OnResultWeatherNowListener listener) {
        answer(WeatherNowBean.class, location, listener::onSuccess, listener::onError);
    }

    public static void getWeather7D(Context context, String location, Lang lang, Unit unit,
                                    OnResultWeatherDailyListener listener) {
        answer(WeatherDailyBean.class, location, listener::onSuccess, listener::onError);
    }

    public static void getWeather24Hourly(Context context, String location, Lang lang, Unit unit,
                                          OnResultWeatherHourlyListener listener) {
        answer(WeatherHourlyBean.class, location, listener::onSuccess, listener::onError);
    }

    public static void getAirNow(Context context, String location, Lang lang, OnResultAirNowListener listener) {
        answer(AirNowBean.class, location, listener::onSuccess, listener::onError);
    }

    public static void getAir5D(Context context, String location, Lang lang, OnResultAirDailyListener listener) {
        answer(AirDailyBean.class, location, listener::onSuccess, listener::onError);
    }

    public static void getIndices1D(Context context, String location, Lang lang, List<IndicesType> types,
                                    OnResultIndicesListener listener) {
        answer(IndicesBean.class, location, listener::onSuccess, listener::onError);
    }

    /** date: yyyyMMdd; the stand-in answers with the data put in for the location. */
    public static void getHistoricalWeather(Context context, String location, String date, Lang lang, Unit unit,
                                            OnResultWeatherHistoricalBeanListener listener) {
        answer(HistoryWeatherBean.class, location, listener::onSuccess, listener::onError);
    }

    public static void getHistoricalAir(Context context, String location, String date, Lang lang, Unit unit,
                                        OnResultAirHistoricalBeanListener listener) {
        answer(HistoryAirBean.class, location, listener::onSuccess, listener::onError);
    }
}
