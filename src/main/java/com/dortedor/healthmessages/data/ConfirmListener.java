/*
 * Dialog button handler that opens the owner's location picker for the stored activity, passing
 * along the message given at construction. It does not check which button was pressed.
 */
package com.dortedor.healthmessages.data;

import android.app.Activity;
import android.content.DialogInterface;

class ConfirmListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final LocationHelper owner;
    final String message;

    ConfirmListener(LocationHelper locationHelper, Activity activity, String str) {
        this.owner = locationHelper;
        this.activity = activity;
        this.message = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.showLocationPicker(this.activity, this.message);
    }
}
