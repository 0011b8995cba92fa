// Stands in for the HistoryWeatherBean of the QWeather SDK (com.qweather.sdk): the answer of a historical weather call. The callers read none of
// its fields, so it has none.
package com.qweather.sdk.bean.history;

public class HistoryWeatherBean {
}
