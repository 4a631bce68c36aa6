/*
 * Button handler for a free-text location dialog: it saves the input's text as typed, read at
 * click time, through the owner and then dismisses the dialog.
 */
package com.dortedor.healthmessages.data;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class SubmitClickListener implements View.OnClickListener {
    final Dialog dialog;
    final EditText input;
    final LocationHelper owner;

    SubmitClickListener(LocationHelper locationHelper, EditText editText, Dialog dialog) {
        this.owner = locationHelper;
        this.input = editText;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // An empty field is saved as an empty string, since the text is passed on without checks.
        this.owner.saveLocation(this.input.getText().toString(), this.owner.activity.getApplicationContext());
        this.dialog.dismiss();
    }
}
