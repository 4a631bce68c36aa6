package com.dortedor.healthmessages.detail;

import android.media.MediaPlayer;

/**
 * Returning true marks the error as handled, so MediaPlayer does not go on to call the completion
 * listener.
 */
class PlaybackRetryListener implements MediaPlayer.OnErrorListener {
    //error retry listener
    final DiseaseVideoFragment owner;
    PlaybackRetryListener(DiseaseVideoFragment o){
        owner = o;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        //on error, stream the video again
        owner.playStreamedVideo(owner.videoUrl);
        return true;
    }
}
