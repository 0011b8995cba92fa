// Stands in for the WeatherHourlyBean of the QWeather SDK (com.qweather.sdk): the answer of an hourly forecast call. The callers read none of
// its fields, so it has none.
package com.qweather.sdk.bean.weather;

public class WeatherHourlyBean {
}
