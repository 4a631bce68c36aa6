package com.dortedor.healthmessages.detail;

import android.media.MediaPlayer;

/**
 * Marks the video ready, then waits for a size callback before playing.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final DiseaseVideoFragment quizActivity;

    VideoPreparedListener(DiseaseVideoFragment quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        quizActivity.isVideoReady = true;
        // Registered in onPrepared, so the start in VideoSizeChangedListener can only follow
        // preparation.
        mp.setOnVideoSizeChangedListener(new VideoSizeChangedListener(VideoPreparedListener.this));

        mp.setVolume(1f, 1f);
    }
}
