/*
 * Handles the button that FullScreenMediaController adds. It starts FullScreenVideoActivity with
 * the current activity's extras and flips the fullScreenInd extra, so the new screen shows the
 * opposite state.
 */
package com.dortedor.healthmessages.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dortedor.healthmessages.main.FullScreenVideoActivity;

class FullScreenClickListener implements View.OnClickListener {
    final FullScreenMediaController controller;

    FullScreenClickListener(FullScreenMediaController controller) {
        this.controller = controller;
    }

    public void onClick(View v) {
        Intent intent = new Intent(controller.getContext(), FullScreenVideoActivity.class);
        // The new screen plays the same disease video in the same language.
        intent.putExtras(((Activity) controller.getContext()).getIntent());
        // A screen already in full screen ("y") passes an empty flag, so the new controller shows
        // the enter icon; any other value passes "y".
        if ("y".equals(controller.fullScreenState))
            intent.putExtra("fullScreenInd", "");
        else
            intent.putExtra("fullScreenInd", "y");
        ((Activity) controller.getContext()).startActivity(intent);
    }
}
