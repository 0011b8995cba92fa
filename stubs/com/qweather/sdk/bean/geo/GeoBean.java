// Stands in for the GeoBean of the QWeather SDK (com.qweather.sdk): the answer of a city lookup.
package com.qweather.sdk.bean.geo;

import java.util.List;

public class GeoBean {
    private List<LocationBean> locationBean;

    public List<LocationBean> getLocationBean() {
        return locationBean;
    }

    /** One city found. */
    public static class LocationBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
