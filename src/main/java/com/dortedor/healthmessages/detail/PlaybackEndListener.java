/*
 * Completion callback for a media player that hides the owning DiseaseVideoFragment's progress bar
 * when playback ends or stops.
 */
package com.dortedor.healthmessages.detail;

import android.media.MediaPlayer;
import android.view.View;

class PlaybackEndListener implements MediaPlayer.OnCompletionListener {
    //playback end or stopped
    final DiseaseVideoFragment owner;
    PlaybackEndListener(DiseaseVideoFragment o){
        owner = o;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Runs before the isVideoReady check, so the bar is hidden whatever that flag holds.
        owner.progressBar.setVisibility(View.GONE);
        if(owner.isVideoReady){
            return;
        }else{
            return;
        }

    }
}
