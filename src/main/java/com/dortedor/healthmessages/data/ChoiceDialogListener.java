/*
 * Handles a pick from a list dialog of location choices: the last entry opens the owner's location
 * dialog, and any other entry saves the chosen text.
 */
package com.dortedor.healthmessages.data;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener {
    final String[] choices;
    final LocationHelper owner;

    ChoiceDialogListener(LocationHelper locationHelper, String[] choices) {
        this.owner = locationHelper;
        this.choices = choices;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // With four choices, index 3 reopens the dialog, and indices 0 to 2 save choices[0] to
        // choices[2] with the application context.
        if (i == this.choices.length - 1) {
            this.owner.showLocationDialog(this.owner.activity);
            return;
        }
        this.owner.saveLocation(this.choices[i], this.owner.activity.getApplicationContext());
    }
}
