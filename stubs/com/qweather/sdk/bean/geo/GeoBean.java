// Stands in for the GeoBean of the QWeather SDK (com.qweather.sdk): the answer of a city lookup.
package com.qweather.sdk.bean.geo;

import java.util.List;

public class GeoBean {
    private List<LocationBean> locationBean;

    public List<LocationBean> getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(List<LocationBean> locationBean) {
        this.locationBean = locationBean;
    }

    /** One city found. */
    public static class LocationBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
