package com.dortedor.healthmessages.detail;

import android.view.View;

import com.dortedor.healthmessages.data.StatisticsTracker;

/**
 * Records the prevalence tab visit, starts the downloaded video and shows the progress bar.
 */
class PrevalenceTabRunnable implements Runnable {
    final DiseaseVideoFragment quizActivity;

    PrevalenceTabRunnable(DiseaseVideoFragment quizActivity) {
        this.quizActivity = quizActivity;
    }

    public void run() {
        quizActivity.analytics = new StatisticsTracker();
        quizActivity.analytics.saveToPreferences("Prevalence Tab " + quizActivity.disease, quizActivity.getActivity());
        quizActivity.playDownloadedVideo(quizActivity.videoUrl, "");
        // The bar is hidden again by VideoSizeChangedListener once the video size is known.
        quizActivity.progressBar.setVisibility(View.VISIBLE);
    }
}
