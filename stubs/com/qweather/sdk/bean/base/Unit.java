// Stands in for the Unit of the QWeather SDK (com.qweather.sdk): the units of an answer.
package com.qweather.sdk.bean.base;

public enum Unit {
    /**
     * Only METRIC here; the SDK's Unit also has IMPERIAL.
     */
    METRIC
}
