package com.dortedor.healthmessages.detail;

import android.content.DialogInterface;

/**
 * Dialog button that resumes the paused video.
 */
class ResumeDialogListener implements DialogInterface.OnClickListener {
    final DiseaseVideoFragment quizActivity;

    ResumeDialogListener(DiseaseVideoFragment quizActivity) {
        this.quizActivity = quizActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        quizActivity.videoView.resume();
    }
}
