/*
 * Runs for the prevalence tab: saves a visit under "Prevalence Tab " plus the disease, then starts
 * the fragment's video URL and shows the progress bar.
 */
package com.dortedor.healthmessages.detail;

import android.view.View;

import com.dortedor.healthmessages.data.StatisticsTracker;

class PrevalenceTabRunnable implements Runnable {
    final DiseaseVideoFragment videoFragment;

    PrevalenceTabRunnable(DiseaseVideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    public void run() {
        videoFragment.analytics = new StatisticsTracker();
        videoFragment.analytics.saveToPreferences("Prevalence Tab " + videoFragment.disease, videoFragment.getActivity());
        videoFragment.playDownloadedVideo(videoFragment.videoUrl, "");
        // VideoSizeChangedListener hides it once the video size is reported.
        videoFragment.progressBar.setVisibility(View.VISIBLE);
    }
}
