package com.dortedor.healthmessages.data;

import android.app.Dialog;
import android.view.View;

/**
 * Stores the fixed value "NO WISH" as the location, then closes the dialog.
 */
class NoWishListener implements View.OnClickListener {
    final Dialog dialog;
    final LocationHelper owner;

    NoWishListener(LocationHelper locationHelper, Dialog dialog) {
        this.owner = locationHelper;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LocationHelper locationHelper = this.owner;
        locationHelper.saveLocation("NO WISH", locationHelper.activity.getApplicationContext());
        this.dialog.dismiss();
    }
}
