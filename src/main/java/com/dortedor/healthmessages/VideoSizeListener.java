/*
 * When the player reports the video's size, hides the owning Video screen's progress bar and
 * starts playback on that player.
 */
package com.dortedor.healthmessages;

import android.media.MediaPlayer;
import android.view.View;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener{

    final Video owner;

    VideoSizeListener(Video object){
        owner = object;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        owner.progressBar.setVisibility(View.GONE);
        mp.start();
    }
}
