/*
 * Button handler that records the fixed value NO WISH as the location through the owner, using the
 * application context, and then dismisses its dialog.
 */
package com.dortedor.healthmessages.data;

import android.app.Dialog;
import android.view.View;

class NoWishListener implements View.OnClickListener {
    final Dialog dialog;
    final LocationHelper owner;

    NoWishListener(LocationHelper locationHelper, Dialog dialog) {
        this.owner = locationHelper;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.saveLocation("NO WISH", this.owner.activity.getApplicationContext());
        this.dialog.dismiss();
    }
}
