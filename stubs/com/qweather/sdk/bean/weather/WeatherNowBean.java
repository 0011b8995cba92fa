// Stands in for the WeatherNowBean of the QWeather SDK (com.qweather.sdk): the answer of a current-weather call.
package com.qweather.sdk.bean.weather;

public class WeatherNowBean {
    private String code;
    private NowBaseBean now;

    public String getCode() {
        return code;
    }

    public NowBaseBean getNow() {
        return now;
    }

    /** The weather now: text such as 晴 and temperature. */
    public static class NowBaseBean {
        private String temp;
        private String text;

        public String getTemp() {
            return temp;
        }

        public String getText() {
            return text;
        }
    }
}
