/*
 * Copies a received location's longitude, latitude and accuracy as strings into static fields of
 * OSerDynamicDetail, then calls c() on the screen's locationTracker. The message callback does
 * nothing.
 */
package com.norvalia;

import android.location.Location;

class DetailLocationListener implements c.e.a.a.e_2 {
    final OSerDynamicDetail detail;

    DetailLocationListener(OSerDynamicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void a(Location location) {
        OSerDynamicDetail.longitude = String.valueOf(location.getLongitude());
        OSerDynamicDetail.latitude = String.valueOf(location.getLatitude());
        OSerDynamicDetail.accuracy = String.valueOf(location.getAccuracy());
        detail.locationTracker.c();
    }

    @Override
    public void a(String message) {
    }
}
