/*
 * Process-wide singleton that forwards weather, air quality and life index requests to the
 * QWeather SDK. Every method passes the caller's application context, the location and
 * MyConstant.DEFAULT_LANG, adds MyConstant.DEFAULT_UNIT where the SDK call takes a unit, and lets
 * the SDK deliver the result to the given listener. No state is kept between calls, so methods can
 * be called in any order.
 */
package cn.torretia.newmymvpkotlin.helper;

import android.content.Context;

import cn.torretia.newmymvpkotlin.config.MyConstant;

import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.view.QWeather;

import java.util.Arrays;
import java.util.List;

public class WeatherApiServiceHelper {


    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily and JVM class initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static WeatherApiServiceHelper INSTANCE = new WeatherApiServiceHelper();
    }

    public static WeatherApiServiceHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void getWeather7Day(Context context, String location,
                               QWeather.OnResultWeatherDailyListener listener) {
        // Any Context can be passed, as only its application context reaches the SDK.
        QWeather.getWeather7D(context.getApplicationContext(), location, MyConstant.DEFAULT_LANG, MyConstant.DEFAULT_UNIT, listener);
    }

    public void getWeather24Hourly(Context context, String location, QWeather.OnResultWeatherHourlyListener listener) {
        QWeather.getWeather24Hourly(context.getApplicationContext(), location, MyConstant.DEFAULT_LANG, MyConstant.DEFAULT_UNIT, listener);
    }

    public void getWeatherNow(Context context, String location, QWeather.OnResultWeatherNowListener listener) {
        QWeather.getWeatherNow(context.getApplicationContext(), location, MyConstant.DEFAULT_LANG, MyConstant.DEFAULT_UNIT, listener);
    }

    public void getAirNow(Context context, String location, QWeather.OnResultAirNowListener listener) {
        // Air quality calls take no unit argument.
        QWeather.getAirNow(context.getApplicationContext(), location, MyConstant.DEFAULT_LANG, listener);
    }

    public void getIndices1D(Context context, String location, QWeather.OnResultIndicesListener listener) {
        // Arrays.asList wraps the configured index types as a fixed-size list backed by that
        // array.
        List<IndicesType> types = Arrays.asList(MyConstant.INDICES_TYPE);
        QWeather.getIndices1D(context.getApplicationContext(), location, MyConstant.DEFAULT_LANG, types, listener);
    }

    public void getHistoricalAir(Context context, String location, String date,
                                 QWeather.OnResultAirHistoricalBeanListener listener) {
        // date is passed to the SDK unchanged.
        QWeather.getHistoricalAir(context.getApplicationContext(), location, date, MyConstant.DEFAULT_LANG, MyConstant.DEFAULT_UNIT, listener);
    }

    public void getWeatherHistorical(Context context, String location, String date,
                                     QWeather.OnResultWeatherHistoricalBeanListener listener) {
        QWeather.getHistoricalWeather(context.getApplicationContext(), location, date, MyConstant.DEFAULT_LANG, MyConstant.DEFAULT_UNIT, listener);
    }

    public void getAir5Day(Context context, String location, QWeather.OnResultAirDailyListener listener) {
        QWeather.getAir5D(context.getApplicationContext(), location, MyConstant.DEFAULT_LANG, listener);
    }

}
