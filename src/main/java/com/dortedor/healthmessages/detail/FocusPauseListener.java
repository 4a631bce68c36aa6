/*
 * Pauses DiseaseVideoFragment's video whenever the watched view loses focus; regaining focus does
 * not restart it.
 */
package com.dortedor.healthmessages.detail;

import android.view.View;

class FocusPauseListener implements View.OnFocusChangeListener {
    final DiseaseVideoFragment videoFragment;

    FocusPauseListener(DiseaseVideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            videoFragment.videoView.pause();
        }
    }
}
