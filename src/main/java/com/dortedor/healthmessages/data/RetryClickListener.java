/*
 * Dialog button handler that reopens the owner's location picker on its activity, passing the
 * owner's current language.
 */
package com.dortedor.healthmessages.data;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final LocationHelper owner;

    RetryClickListener(LocationHelper locationHelper) {
        this.owner = locationHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.showLocationPicker(this.owner.activity, this.owner.language);
    }
}
