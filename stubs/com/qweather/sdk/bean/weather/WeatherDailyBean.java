// Stands in for the WeatherDailyBean of the QWeather SDK (com.qweather.sdk): the answer of a daily forecast call. The callers read none of
// its fields, so it has none.
package com.qweather.sdk.bean.weather;

public class WeatherDailyBean {
}
