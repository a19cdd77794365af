package com.gmail.prebhans.phonesimgpsinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Follows the device's position for GpsBtWifiFragment. It starts from the newest last known
 * location of the enabled providers, then takes their location updates until stopUsingGps().
 * Without the fine location permission it asks for nothing, and the position stays 0.0, 0.0.
 */
public class GPSTracker implements LocationListener {

    private static final long MIN_UPDATE_TIME_MS = 10000;
    private static final float MIN_UPDATE_DISTANCE_M = 10;
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private Location location;

    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (String provider : PROVIDERS) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
            locationManager.requestLocationUpdates(
                    provider, MIN_UPDATE_TIME_MS, MIN_UPDATE_DISTANCE_M, this);
        }
    }

    public boolean getGpsProvider() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean getNetworkProvider() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    public void stopUsingGps() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    // The three below are abstract before API 30, so a device at minSdk 29 calls them here.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
