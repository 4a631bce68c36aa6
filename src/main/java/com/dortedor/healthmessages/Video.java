package com.dortedor.healthmessages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dortedor.healthmessages.data.StatisticsTracker;
import com.dortedor.healthmessages.data.Translator;
import com.dortedor.healthmessages.main.Download;

import java.io.File;

/**
 * Plays a disease video. It tries the downloaded file first and falls back to streaming from the
 * server if that file fails.
 */
public class Video extends AppCompatActivity{

    /**
     * ProgressBar Object
     */
    ProgressBar progressBar = null;

    /**
     * The VideoView Object
     */
    public VideoView videoView;

    /**
     * Uri Object or the Video Url
     */
    Uri videoUri;
    String disease = "";
    String videoUrl = "";
    String language = "English";

    StatisticsTracker analytics= new StatisticsTracker();
    TextView titleView;
    /**
     * MediaController
     */
    private MediaController mediaController;
    Toolbar toolbar;

    /**
     * Streams <base>/files/videos/<key>.mp4. Its error listener returns false, so a failed stream
     * is reported by VideoView's default handling.
     */
    public void playVideo(String url){
        showDownloadDialog();
        Translator translator = new Translator();
        Uri uri;
        uri = Uri.parse(translator.getBaseUrl() + "files/videos/" + url + ".mp4");

        videoView.setVideoURI(uri);
        videoView.start();

        videoView.requestFocus();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(Video.this));
            }
        });


    }

    public void playLocalVideo(String url, String other){
        PackageManager m = this.getPackageManager();
        String s = getPackageName();
        try {
            PackageInfo p = m.getPackageInfo(s, 0);
            s = p.applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        // The downloaded file is read from the app's external files directory
        // (<external files>/Download/dorteDor/<key>.mp4), where Download saves it. The dataDir
        // looked up above is not used for this path.
        String root = Environment.getExternalStorageDirectory().getPath();
        File location = new File(root, "Android/data/com.dortedor.healthmessages");
        Log.e("File 1", root);
        Log.e("Abs", location.getAbsolutePath());

        File videoFile = new File(getExternalFilesDir(null) + "/Download/dorteDor/" + url + ".mp4");
         if(!videoFile.exists()){
            Log.e("File", "Does not exist");
        }

        videoUri = Uri.fromFile(videoFile);


        /**
         * Set the VideoURI to the downloaded file and start playing it
         */

        try {
            videoView.setVideoURI(videoUri);
            videoView.start();
        }catch (Exception ex){
            ex.printStackTrace();

        }




        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });
        // Fall back to streaming when the local file cannot be played
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playVideo(videoUrl);
                return true;
            }
        });

        /**
         * When a media file is ready for playing we get a callback which causes the
         * MediaPlayer to start playing the video automatically
         */
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setVolume(1, 1);
                mediaPlayer.start();
                // The size listener hides the progress bar once the first video frame size is
                // known.
                mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(Video.this));
            }
        });

    }//End of playLocalVideo method


    void startDownload(String path) {
        Intent intent = new Intent(getApplicationContext(), Download.class);
        intent.putExtra("disease",  path);
        intent.putExtra("popup",  "no");
        startActivity(intent);
    }

    public void loadExtras(){
        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            disease = extras.getString("disease");
            language = extras.getString("language");
        }
        else{
            language = "English";
        }
    }

    /**
     * Offers to download the streamed video or to go on playing it.
     */
    public void showDownloadDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setTitle("Result").setMessage("Choose Action");
        builder.setPositiveButton("DOWNLOAD", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDownload(videoUrl);
            }
        });
        builder.setNegativeButton("CONTINUE PLAYING", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                videoView.resume();
            }
        });

        builder.create().show();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //Update preferences
        String openedOn = analytics.getStoredValue("Video for " + disease, this);
        analytics = new StatisticsTracker(this.language, "Video for " + disease, openedOn, this);
        Intent intent = new Intent(Video.this, VideosPage.class);
        intent.putExtra("disease", disease);
        intent.putExtra("language", language);
        intent.putExtra("popup", "no");
        startActivity(intent);

    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.setVisibility(View.GONE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadExtras();
        // loadExtras can leave language null when the extra is absent, so it is reset to "English"
        // here.
        if(language == null){
            language = "English";
        }
        analytics.saveToPreferences("Video for " + disease, this);
        //set the layout of the activity
        setContentView(R.layout.video_play);
        toolbar = (Toolbar)  findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.home_navigation);

        titleView = (TextView) findViewById( R.id.title);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Titles longer than 10 characters use a smaller 20dp text size.
        if(disease.length() > 10){
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }

        titleView.setText(disease);

        /**
         * The VideoView is assigned to handle the video and the progressBar is to
         * display some message when the video is loading
         */
        videoView = (VideoView) findViewById(R.id.simpleVideoView);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        /**
         * We create an object of MediaController which will control our video play, pause,
         * rewind etc actions.
         */

        mediaController = new MediaController(this);

        /**
         * This will set the anchor view for the MediaController. The MediaController will
         * display only when the video is running and if we tap on the screen the
         * MediaController will be visible
         */
        mediaController.setAnchorView(videoView);

        /**
         * So now we have to set MediaController for videoView so that we can control
         * the video playing from the MediaController
         */

        videoView.setMediaController(mediaController);


        Translator translator = new Translator();
        // The key is built from the disease and language and names both the local file and the
        // streamed file. It is stored in videoUrl so that the error fallback and the download
        // action use the same key.
        videoUrl  =  translator.buildKey(disease, language);
        playLocalVideo(videoUrl, "");
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.download, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //Get item ID
        switch (item.getItemId()) {
            case R.id.download:
                Translator translator = new Translator();
                videoUrl = translator.buildKey(disease, language);
                startDownload(videoUrl);
                return true;
            // If we got here, the user's action was not recognized.
            // Invoke the superclass to handle it.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
