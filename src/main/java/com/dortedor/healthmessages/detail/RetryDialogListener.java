package com.dortedor.healthmessages.detail;

import android.content.DialogInterface;

/**
 * Dialog button that reopens the download screen for the same video URL.
 */
class RetryDialogListener implements DialogInterface.OnClickListener {
    final DiseaseVideoFragment quizActivity;

    RetryDialogListener(DiseaseVideoFragment quizActivity) {
        this.quizActivity = quizActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        quizActivity.openDownloadScreen(quizActivity.videoUrl);
    }
}
