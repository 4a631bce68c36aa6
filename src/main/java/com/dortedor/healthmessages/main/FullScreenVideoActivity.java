/*
 * Plays one disease video, either full screen or in the normal layout. onCreate reads the disease,
 * language and full-screen flag from the intent and sets the orientation and bar visibility to
 * match. It asks Translator for the file key, then plays the copy Download saved under that key if
 * it exists, else streams the same key from the backend. The media controller attached here is the
 * one the tests press to toggle full screen.
 */
package com.dortedor.healthmessages.main;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import com.dortedor.healthmessages.R;
import com.dortedor.healthmessages.data.Translator;
import com.dortedor.healthmessages.detail.FullScreenMediaController;

import java.io.File;

/**
 * Plays the disease video of the screen that opened it: full screen in landscape with no bars when
 * "fullScreenInd" is "y", else in the normal layout. The downloaded file is played when there is
 * one, else the video is streamed from the backend.
 */
public class FullScreenVideoActivity extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play);
        // The comparison cannot fail on null; a missing flag or any other value, such as the ""
        // sent when leaving full screen, gives the portrait layout.
        boolean fullScreen = "y".equals(getIntent().getStringExtra("fullScreenInd"));
        String disease = getIntent().getStringExtra("disease");
        String language = getIntent().getStringExtra("language");
        if (language == null) {
            language = "English";
        }
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(disease);
        if (fullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            findViewById(R.id.toolbar).setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The progress bar is hidden in both modes.
        findViewById(R.id.progressbar).setVisibility(View.GONE);

        Translator translator = new Translator();
        // The key must equal the one Download saves under; Cholera in English gives
        // "cholera_english".
        String key = translator.buildKey(disease, language);
        File videoFile = new File(getExternalFilesDir(null), "Download/dorteDor/" + key + ".mp4");
        videoView = (VideoView) findViewById(R.id.simpleVideoView);
        FullScreenMediaController controller = new FullScreenMediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // The file is checked once here, so a download finished while this screen is open is only
        // used the next time the screen is created.
        videoView.setVideoURI(videoFile.exists() ? Uri.fromFile(videoFile)
                : Uri.parse(translator.getBaseUrl() + "files/videos/" + key + ".mp4"));
        videoView.start();
    }
}
