/*
 * Location listener that reports provider changes as toasts through its owner. When a provider is
 * enabled, it also asks the owner for a new location; disabling and status changes only show a
 * message.
 */
package com.dortedor.healthmessages.data;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class ProviderListener implements LocationListener {
    final LocationHelper owner;

    ProviderListener(LocationHelper locationHelper) {
        this.owner = locationHelper;
    }

    @Override // android.location.LocationListener
    public void onLocationChanged(Location location) {
    }

    @Override // android.location.LocationListener
    public void onProviderEnabled(String str) {
        this.owner.showToast(str + " -- ENABLED!");
        this.owner.requestLocation();
    }

    @Override // android.location.LocationListener
    public void onProviderDisabled(String str) {
        this.owner.showToast(str + " -- DISABLED!");
    }

    @Override // android.location.LocationListener
    public void onStatusChanged(String str, int i, Bundle bundle) {
        // The status is shown as its raw integer code next to the provider name.
        this.owner.showToast(str + " -- " + i);
    }
}
