// Stands in for the AirNowBean of the QWeather SDK (com.qweather.sdk): the answer of a current air quality call. The callers read none of
// its fields, so it has none.
package com.qweather.sdk.bean.air;

public class AirNowBean {
}
