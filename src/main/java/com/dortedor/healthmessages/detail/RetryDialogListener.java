/*
 * Dialog button counterpart of RetryClickListener: pressing it opens the download screen again for
 * the fragment's video URL.
 */
package com.dortedor.healthmessages.detail;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final DiseaseVideoFragment videoFragment;

    RetryDialogListener(DiseaseVideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        videoFragment.openDownloadScreen(videoFragment.videoUrl);
    }
}
