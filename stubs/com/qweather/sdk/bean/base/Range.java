// Stands in for the Range of the QWeather SDK (com.qweather.sdk): the areas a city lookup searches.
package com.qweather.sdk.bean.base;

public enum Range {
    WORLD
}
