/*
 * Reaches the fragment through the VideoPreparedListener it was given. On each size report it
 * hides the progress bar and starts the player.
 */
package com.dortedor.healthmessages.detail;

import android.media.MediaPlayer;
import android.view.View;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoPreparedListener preparedListener;

    VideoSizeChangedListener(VideoPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        preparedListener.videoFragment.progressBar.setVisibility(View.GONE);

        // Playback starts here rather than on prepare, so it waits for the first size report.
        mp.start();

    }
}
