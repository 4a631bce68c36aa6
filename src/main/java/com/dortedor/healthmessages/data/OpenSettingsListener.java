/*
 * Dialog button handler that opens the system location source settings screen from the owner's
 * activity, whatever button index is passed.
 */
package com.dortedor.healthmessages.data;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final LocationHelper owner;

    OpenSettingsListener(LocationHelper locationHelper) {
        this.owner = locationHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
