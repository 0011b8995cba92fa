// Stands in for the Lang of the QWeather SDK (com.qweather.sdk): the answer languages.
package com.qweather.sdk.bean.base;

public enum Lang {
    /**
     * Only ZH_HANS here; the SDK's Lang also has EN and other languages.
     */
    ZH_HANS
}
