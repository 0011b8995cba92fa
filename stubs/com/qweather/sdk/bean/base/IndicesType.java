// Stands in for the IndicesType of the QWeather SDK (com.qweather.sdk): the kinds of life indices.
package com.qweather.sdk.bean.base;

public enum IndicesType {
    ALL
}
