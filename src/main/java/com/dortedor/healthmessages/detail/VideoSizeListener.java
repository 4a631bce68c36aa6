package com.dortedor.healthmessages.detail;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Playback is started once the first video size is known, which is also when the progress bar is
 * hidden.
 */
class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    //video size change listener
    final PreparedListener owner;
    VideoSizeListener(PreparedListener own){
        owner = own;
    }
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        //Gone the progress bar and play
        owner.owner.progressBar.setVisibility(View.GONE);
        // Playback was already started in PreparedListener. Calling start again here keeps
        // playback running.
        mp.start();
    }
}
