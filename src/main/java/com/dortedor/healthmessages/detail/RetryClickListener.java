package com.dortedor.healthmessages.detail;

import android.view.View;

/**
 * Button that reopens the download screen for the current video URL.
 */
class RetryClickListener implements View.OnClickListener {
    final DiseaseVideoFragment quizActivity;

    RetryClickListener(DiseaseVideoFragment quizActivity) {
        this.quizActivity = quizActivity;
    }

    public void onClick(View v) {
        quizActivity.openDownloadScreen(quizActivity.videoUrl);
    }
}
