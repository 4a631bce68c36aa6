/*
 * Plays a disease video and lists that disease's transmission messages below it. onCreateView
 * reads disease and language from the intent, builds videoUrl with Translator.buildKey, and wires
 * up the download button, media controller, focus listener and RecyclerView. onViewCreated rereads
 * the intent, fills the list and posts PrevalenceTabRunnable. Playback comes from one of two
 * methods: playDownloadedVideo reads an .mp4 from the app's external files directory, while
 * playStreamedVideo shows a download-or-continue dialog and streams from the server.
 * onConfigurationChanged switches between full-screen heights in landscape and fixed dp heights in
 * portrait, hiding the button and list in landscape.
 */
package com.dortedor.healthmessages.detail;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.dortedor.healthmessages.R;
import com.dortedor.healthmessages.data.StatisticsTracker;
import com.dortedor.healthmessages.data.Translator;
import com.dortedor.healthmessages.data.DiseaseMessages;
import com.dortedor.healthmessages.adapter.HealthTopic;
import com.dortedor.healthmessages.adapter.TopicAdapter;
import com.dortedor.healthmessages.main.Download;
import com.dortedor.healthmessages.main.SpacingDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DiseaseVideoFragment extends android.support.v4.app.Fragment
{
    Button downloadButton;

    private List<HealthTopic> items;
    private RecyclerView recyclerView;
    private TopicAdapter adapter;

    /**
     * Set only by playDownloadedVideo; playStreamedVideo builds its own local Uri instead.
     */
    Uri videoUri;
    RelativeLayout topWrapper;
    RelativeLayout bottomWrapper;
    MediaController mediaController;
    public VideoView videoView;

    ProgressBar progressBar = null;
    String disease = "";
    StatisticsTracker analytics;
    /**
     * Key built from disease and language in onCreateView.
     */
    String videoUrl = "";
    boolean isVideoReady = false;
    
    String language = "English";

    @Override
    public void onPause()
    {
        super.onPause();
        // Uses the "Prevalence Tab <disease>" key to read the stored time, builds a new tracker
        // from language, key and that value, then pauses the video so playback stops while the
        // fragment is not in front.
        String prevalenceTabTime = "Prevalence Tab " + disease;
        String previousTime = analytics.getStoredValue(prevalenceTabTime, getActivity());
        analytics = new StatisticsTracker(language, prevalenceTabTime, previousTime, getActivity());
        videoView.pause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        /** retrieve the disease name passed from previous activity */
        readIntentExtras();
        
        if(language == null)
        {
            language = "English";
        }

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.disease_video_fragment, container, false);
        topWrapper = (RelativeLayout) rootView.findViewById(R.id.videoViewWrapper1);
        bottomWrapper = (RelativeLayout) rootView.findViewById(R.id.videoViewWrapper);
        videoView = (VideoView) rootView.findViewById(R.id.videoView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);

        Translator apiClient = new Translator();
        // Derived once per view creation, so it reflects the disease and language just read from
        // the intent.
        videoUrl = apiClient.buildKey(disease, language);

        /** setup video download button */
        downloadButton = (Button) rootView.findViewById(R.id.download);
        downloadButton.setOnClickListener(new RetryClickListener(this));

        /** setup media controller and add it to the video view*/
        if(mediaController == null)
        {
            mediaController = new FullScreenMediaController(getActivity());
            mediaController.setAnchorView(videoView);
        }
        videoView.setMediaController(mediaController);
        
        // FocusPauseListener is told whenever the VideoView gains or loses focus.
        videoView.setOnFocusChangeListener(new FocusPauseListener(this));
        
        /** initialize recycler view*/
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setOnClickListener(new NoOpClickListener(this));

        return rootView;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        /** retrieve the disease name passed from previous activity */
        readIntentExtras();

        // disease and language were just reread, so the list matches the current intent.
        loadItems();
        adapter = new TopicAdapter(items);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new SpacingDecoration());
        
        // Posts the analytics runnable after the list is bound.
        getActivity().runOnUiThread(new PrevalenceTabRunnable(this));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void playDownloadedVideo(String fileName, String videoName)
    {
        // If the package lookup fails, dataDir keeps the package name and the error is printed.
        PackageManager m = getActivity().getPackageManager();
        String dataDir = getActivity().getPackageName();
        try {
            PackageInfo p = m.getPackageInfo(dataDir, 0);
            dataDir = p.applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Lists the external storage root to the log before playing.
        logStorageContents();

        String path = Environment.getExternalStorageDirectory().getPath();


        // Videos are read from "Download/dorteDor/" under the app's external files directory, not
        // from the path read just above.
        path = getActivity().getExternalFilesDir(null).toString() + "/Download/dorteDor/";
        // A fileName of "Cholera_English" resolves to <external files
        // dir>/Download/dorteDor/Cholera_English.mp4.
        File videoFile = new File(path + fileName + ".mp4");

        Log.d("File Access ", videoFile.getAbsolutePath());

        // A missing file is only logged; the Uri is still built and playback still attempted, so a
        // failure reaches the error listener set below.
        if(!videoFile.exists())
        {
            Log.e("File", "Does not exist");
        }
        videoUri = Uri.fromFile(videoFile);


        try
        {

             // Exceptions from setting the Uri or starting playback are printed rather than
             // thrown; the controller is re-anchored to the current VideoView.
             videoView.setVideoURI(this.videoUri);
             videoView.start();
             mediaController.setAnchorView(videoView);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // These listeners replace any set by playStreamedVideo, since a VideoView holds one
        // listener of each kind.
        videoView.setOnCompletionListener(new PlaybackFlagListener(this));
        videoView.setOnErrorListener(new PlaybackRetryListener(this));
        videoView.setOnPreparedListener(new PreparedListener(this));
    }

    
    /**
     * Shows the non-cancelable dialog and starts streaming at once, so the video loads while the
     * user chooses DOWNLOAD or CONTINUE PLAYING.
     */
    public void playStreamedVideo(String fileName)
    {
        showDownloadDialog();

        Translator apiClient = new Translator();
        // Stream URL: base URL + "files/videos/" + name + ".mp4", e.g. "Cholera_English" gives
        // ".../files/videos/Cholera_English.mp4".
        Uri videoUri = Uri.parse(
                apiClient.getBaseUrl()+"files/videos/" + fileName+ ".mp4");

        videoView.setVideoURI(videoUri);
        videoView.start();

        // Focus lets the FocusPauseListener set in onCreateView react to this view; the
        // completion, error and prepared listeners replace those from playDownloadedVideo.
        videoView.requestFocus();
        videoView.setOnCompletionListener(new PlaybackEndListener(this));
        videoView.setOnErrorListener(new PlaybackErrorListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    /**
     * Converts using the display density and truncates the result: at density 1.5, 175 dp gives
     * 262.5, which is returned as 262.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, displayMetrics);
        return px;
    }

    // collect data and transfer it to download class
    void openDownloadScreen(String disease)
    {
        // Only the disease name is put on the intent; the language is not passed.
        Intent intent = new Intent(getContext(), Download.class);
        intent.putExtra("disease", disease);
        startActivity(intent);
    }

    // read disease and language from the activity's intent
    public void readIntentExtras()
    {
        // Bundle.getString returns null for a missing key, so disease can become null when extras
        // exist without it; a null language is reset to English just below.
        Bundle intentBundle = getActivity().getIntent().getExtras();
        if (intentBundle != null) {
            disease = intentBundle.getString("disease");
            language = intentBundle.getString("language");
        }
        
        if(language == null)
        {
            language = "English";
        }
    }
    
    /**
     * Logs each entry in the external storage root; if listFiles returns null, the resulting
     * exception is caught and printed.
     */
    public void logStorageContents()
    {
        try
        {
            String path = Environment.getExternalStorageDirectory().toString();
            Log.d("Files", "Path: " + path);

            File directory = new File(path);
            File[] files = directory.listFiles();
            Log.d("Files", "Size: " + files.length);
            for (int i = 0; i < files.length; i++) {
                Log.d("Files", "FileName:" + files[i].getName());
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** define full screen and compact screen layouts */
    void setFullScreenLayout()
    {
        // Reads the screen height in pixels; the second bottomWrapper assignment replaces the
        // first, so a 1920 px screen leaves the top wrapper at 1920 and the bottom at 1910.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;

        topWrapper.getLayoutParams().height = height;
        bottomWrapper.getLayoutParams().height = height;
        bottomWrapper.getLayoutParams().height = height-10;
    }

    void setCompactLayout()
    {
        // The top wrapper ends at 208 dp and the bottom at 152 dp, since the 175 dp value is
        // overwritten.
        topWrapper.getLayoutParams().height = dpToPx(208);
        bottomWrapper.getLayoutParams().height = dpToPx(175);
        bottomWrapper.getLayoutParams().height = dpToPx(152);
    }

    public void showDownloadDialog()
    {
        // Not cancelable, so the dialog closes only through one of its two buttons.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("Result");
        builder.setMessage("Choose Action");

        // download or continue playing buttons
        builder.setPositiveButton("DOWNLOAD", new RetryDialogListener(this));
        builder.setNegativeButton("CONTINUE PLAYING", new ResumeDialogListener(this));

        builder.create().show();
    }

    /**
     * Fills a fresh list from getTransmission, one HealthTopic per string in order.
     */
    void loadItems()
    {
        items = new ArrayList<>();

        DiseaseMessages diseaseDetail = new DiseaseMessages(disease, language);
        ArrayList<String> transmissionDetails = diseaseDetail.getTransmission();

        for (int i=0; i<transmissionDetails.size(); i++)
        {
            items.add(
                    new HealthTopic(transmissionDetails.get(i)));
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait are handled; any other orientation value changes nothing.
        switch (newConfig.orientation)
        {
            case Configuration.ORIENTATION_LANDSCAPE:
                setFullScreenLayout();
                downloadButton.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                setCompactLayout();
                downloadButton.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
