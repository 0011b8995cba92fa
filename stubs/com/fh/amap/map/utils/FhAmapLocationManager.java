// Stands in for the FhAmapLocationManager of com.fh.amap: no AMap service; Android's last known location
// (LocationManager) and its address (Geocoder) are given as an AMapLocation, onFailed when there is none.
package com.fh.amap.map.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.amap.api.location.AMapLocation;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FhAmapLocationManager {
    private final Context context;

    public interface OnResultCallBack {
        void onSucceed(AMapLocation aMapLocation);

        void onFailed(int errorCode, String errorInfo);
    }

    private FhAmapLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A manager on this context's application (it keeps no state, so none is shared). */
    public static FhAmapLocationManager getInstance(Context context) {
        return new FhAmapLocationManager(context);
    }

    public void queryCurrentLocation(OnResultCallBack callBack) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callBack.onFailed(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!LocationManagerCompat.isLocationEnabled(manager)) {
            callBack.onFailed(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "定位服务未开启");
            return;
        }
        // The fix is the newest one the providers have cached and may be old, as no fresh location
        // is requested.
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
        }
        if (last == null) {
            callBack.onFailed(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "暂无位置信息");
            return;
        }
        AMapLocation aMapLocation = new AMapLocation(last);
        aMapLocation.setErrorCode(0);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) fill(aMapLocation, addresses.get(0));
            } catch (IOException e) {
                // no address: the coordinates alone
            }
        }
        // Both callbacks run on the calling thread before queryCurrentLocation returns, after the
        // Geocoder lookup above, which can block that thread.
        callBack.onSucceed(aMapLocation);
    }

    private static void fill(AMapLocation to, Address from) {
        to.setCity(text(from.getLocality() != null ? from.getLocality() : from.getSubAdminArea()));
        to.setDistrict(text(from.getSubLocality()));
        to.setStreet(text(from.getThoroughfare()));
        to.setNumber(text(from.getSubThoroughfare()));
        to.setAoiName(text(from.getPremises()));
        to.setAddress(text(from.getMaxAddressLineIndex() >= 0 ? from.getAddressLine(0) : null));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
