/*
 * Dialog button handler that calls resume on DiseaseVideoFragment's video view when the button is
 * pressed.
 */
package com.dortedor.healthmessages.detail;

import android.content.DialogInterface;

class ResumeDialogListener implements DialogInterface.OnClickListener {
    final DiseaseVideoFragment videoFragment;

    ResumeDialogListener(DiseaseVideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        videoFragment.videoView.resume();
    }
}
