/*
 * When the player is prepared, sets the fragment's ready flag, full volume and a
 * VideoSizeChangedListener, which starts playback once the size is reported.
 */
package com.dortedor.healthmessages.detail;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final DiseaseVideoFragment videoFragment;

    VideoPreparedListener(DiseaseVideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        videoFragment.isVideoReady = true;
        mp.setOnVideoSizeChangedListener(new VideoSizeChangedListener(VideoPreparedListener.this));

        mp.setVolume(1f, 1f);
    }
}
