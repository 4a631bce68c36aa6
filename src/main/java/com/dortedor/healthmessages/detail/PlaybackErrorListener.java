/*
 * Error callback that marks the owning video fragment's video as not ready.
 */
package com.dortedor.healthmessages.detail;

import android.media.MediaPlayer;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    //playback error listener
    final DiseaseVideoFragment owner;
    PlaybackErrorListener(DiseaseVideoFragment o){
        owner = o;
    }
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        //error loading video
        owner.isVideoReady = false;
        // Returning false reports the error as unhandled, so the player then calls its completion
        // listener.
        return false;
    }
}
