/*
 * Stand-in for the AMap location SDK (com.amap.api:location), a positioning service with its own key and servers
 * that can't be had here: a fix is the device's own last known location, with AMap's error code when there is none.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;
    private String city = "";

    AMapLocation(Location fix, String city) {
        super(fix);
        errorCode = LOCATION_SUCCESS;
        this.city = city;
    }

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }
}
