/*
 * View click handler that opens the download screen again for DiseaseVideoFragment's current video
 * URL.
 */
package com.dortedor.healthmessages.detail;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final DiseaseVideoFragment videoFragment;

    RetryClickListener(DiseaseVideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    public void onClick(View v) {
        videoFragment.openDownloadScreen(videoFragment.videoUrl);
    }
}
