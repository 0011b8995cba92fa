// Stands in for the IndicesBean of the QWeather SDK (com.qweather.sdk): the answer of a life indices call. The callers read none of
// its fields, so it has none.
package com.qweather.sdk.bean.indices;

public class IndicesBean {
}
