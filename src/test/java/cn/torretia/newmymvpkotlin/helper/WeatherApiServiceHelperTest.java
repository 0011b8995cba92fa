/*
 * Checks that each WeatherApiServiceHelper method calls the weather SDK's QWeather and that the
 * answer comes back to the listener it was given. QWeather.putData preloads one bean per result
 * type for a city, and a proxy listener writes down the bean from onSuccess, or the name of any
 * other callback. A city with no preloaded data must answer with onError. QWeather.clearData runs
 * after the test so preloaded data cannot reach other tests.
 */
package cn.torretia.newmymvpkotlin.helper;

import android.content.Context;

import com.qweather.sdk.bean.air.AirDailyBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.history.HistoryAirBean;
import com.qweather.sdk.bean.history.HistoryWeatherBean;
import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Each call of the weather helper reaches the weather stand-in and comes back to its listener. */
@RunWith(RobolectricTestRunner.class)
public class WeatherApiServiceHelperTest {
    /**
     * Filled in callback order; the assertion comes right after the calls with no waiting, so each
     * listener must be called before its helper method returns.
     */
    private final List<Object> heard = new ArrayList<>();

    /** A listener of that type writing down what it hears. */
    private <T> T listener(Class<T> type) {
        // One dynamic proxy serves every listener interface: onSuccess records its first argument,
        // any other method records its own name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            heard.add(method.getName().equals("onSuccess") ? args[0] : method.getName());
            return null;
        }));
    }

    @After
    public void clear() {
        QWeather.clearData();
    }

    @Test
    public void everyCallAnswersItsListener() {
        Context context = RuntimeEnvironment.getApplication();
        WeatherApiServiceHelper helper = WeatherApiServiceHelper.getInstance();
        String city = "101210101";
        // One bean per result type, in the same order as the calls below, so the expected list is
        // these beans followed by onError.
        Object[] beans = {new WeatherDailyBean(), new WeatherHourlyBean(), new WeatherNowBean(), new AirNowBean(),
                new IndicesBean(), new HistoryAirBean(), new HistoryWeatherBean(), new AirDailyBean()};
        for (Object bean : beans) QWeather.putData(city, bean);

        helper.getWeather7Day(context, city, listener(QWeather.OnResultWeatherDailyListener.class));
        helper.getWeather24Hourly(context, city, listener(QWeather.OnResultWeatherHourlyListener.class));
        helper.getWeatherNow(context, city, listener(QWeather.OnResultWeatherNowListener.class));
        helper.getAirNow(context, city, listener(QWeather.OnResultAirNowListener.class));
        helper.getIndices1D(context, city, listener(QWeather.OnResultIndicesListener.class));
        // The historical calls also take a date in yyyyMMdd form.
        helper.getHistoricalAir(context, city, "20240501", listener(QWeather.OnResultAirHistoricalBeanListener.class));
        helper.getWeatherHistorical(context, city, "20240501", listener(QWeather.OnResultWeatherHistoricalBeanListener.class));
        helper.getAir5Day(context, city, listener(QWeather.OnResultAirDailyListener.class));
        // No data was preloaded for this city, so the listener hears onError.
        helper.getWeatherNow(context, "101010100", listener(QWeather.OnResultWeatherNowListener.class));
        List<Object> expected = new ArrayList<>(Arrays.asList(beans));
        expected.add("onError");
        assertEquals(expected, heard);
    }
}
