// Stands in for the HistoryAirBean of the QWeather SDK (com.qweather.sdk): the answer of a historical air quality call. The callers read none of
// its fields, so it has none.
package com.qweather.sdk.bean.history;

public class HistoryAirBean {
}
