/*
 * Dialog button handler that gives the owner a freshly created location listener and then requests
 * a location again.
 */
package com.dortedor.healthmessages.data;

import android.content.DialogInterface;

class ReloadListener implements DialogInterface.OnClickListener {
    final LocationHelper owner;

    ReloadListener(LocationHelper locationHelper) {
        this.owner = locationHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The new listener is stored in the owner before requestLocation runs.
        this.owner.locationListener = this.owner.createLocationListener();
        this.owner.requestLocation();
    }
}
