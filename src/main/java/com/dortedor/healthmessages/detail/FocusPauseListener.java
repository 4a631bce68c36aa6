package com.dortedor.healthmessages.detail;

import android.view.View;

/**
 * Pauses the video whenever its view loses focus.
 */
class FocusPauseListener implements View.OnFocusChangeListener {
    final DiseaseVideoFragment quizActivity;

    FocusPauseListener(DiseaseVideoFragment quizActivity) {
        this.quizActivity = quizActivity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            quizActivity.videoView.pause();
        }
    }
}
