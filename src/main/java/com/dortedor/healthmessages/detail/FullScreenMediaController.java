/*
 * Adds a full-screen image button to the standard media controller. When the controller is
 * anchored, the button goes on the right, its icon comes from the activity's fullScreenInd extra,
 * and clicks go to FullScreenClickListener, which reads fullScreenState.
 */
package com.dortedor.healthmessages.detail;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;

import com.dortedor.healthmessages.R;

public class FullScreenMediaController extends MediaController {

    private ImageButton fullScreenButton;
    /**
     * The fullScreenInd extra as read in setAnchorView; it is null before that or when the
     * activity lacks the extra.
     */
    String fullScreenState;

    public FullScreenMediaController(Context context) {
        super(context);
    }

    @Override
    public void setAnchorView(View view) {

        super.setAnchorView(view);

        // Image button for full screen
        fullScreenButton = new ImageButton(super.getContext());

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        params.rightMargin = 80;
        addView(fullScreenButton, params);

        // This cast needs the controller to have been built with an Activity context.
        Activity act = (Activity) getContext();
        fullScreenState = act.getIntent().getStringExtra("fullScreenInd");
        if ("y".equals(fullScreenState))
            fullScreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
        else
            fullScreenButton.setImageResource(R.drawable.ic_fullscreen);

        fullScreenButton.setOnClickListener(new FullScreenClickListener(this));

    }

}
