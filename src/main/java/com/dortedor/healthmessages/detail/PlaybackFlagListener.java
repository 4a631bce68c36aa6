/*
 * Completion callback that checks the owning video fragment's isVideoReady flag when playback
 * ends; both branches leave all state unchanged.
 */
package com.dortedor.healthmessages.detail;

import android.media.MediaPlayer;

class PlaybackFlagListener implements MediaPlayer.OnCompletionListener {
    //flag playback concluded
    final DiseaseVideoFragment owner;
    PlaybackFlagListener(DiseaseVideoFragment o){
        owner = o;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        if(owner.isVideoReady){
            return;
        }else{
        }
    }
}
