// Stands in for the AirDailyBean of the QWeather SDK (com.qweather.sdk): the answer of a daily air quality forecast call. The callers read none of
// its fields, so it has none.
package com.qweather.sdk.bean.air;

public class AirDailyBean {
}
