/*
 * Starts playback at full volume once the media player is prepared, then registers a
 * VideoSizeListener that takes this listener as its owner.
 */
package com.dortedor.healthmessages.detail;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final DiseaseVideoFragment owner;
    PreparedListener(DiseaseVideoFragment o){
        owner = o;
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setVolume(1.0f, 1.0f);
        mp.start();
        mp.setOnVideoSizeChangedListener(new VideoSizeListener(this));
    }
}
