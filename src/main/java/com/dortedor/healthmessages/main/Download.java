/*
 * Downloads one disease video so that FullScreenVideoActivity can play it offline. onCreate builds
 * the target path from the "disease" key, then starts a background thread that runs fetch. fetch
 * streams the response into a ".part" file and reports each chunk through showProgress, which
 * updates the views on the UI thread. Once the copy finishes, fetch renames the part file to the
 * final name.
 */
package com.dortedor.healthmessages.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortedor.healthmessages.R;
import com.dortedor.healthmessages.data.Translator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the video named by the "disease" extra (a key such as "cholera_english") from the
 * backend into the folder that the video players read, showing its progress and its end.
 */
public class Download extends AppCompatActivity {
    /**
     * These views and the target file are set in onCreate before the thread starts; fetch and
     * showProgress read them afterwards.
     */
    ProgressBar progressBar;
    TextView status;
    File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        status = (TextView) findViewById(R.id.status);
        final String key = getIntent().getStringExtra("disease");
        // The path must match the one FullScreenVideoActivity checks, so a finished download is
        // played instead of streamed.
        File folder = new File(getExternalFilesDir(null), "Download/dorteDor");
        folder.mkdirs();
        videoFile = new File(folder, key + ".mp4");
        status.setText("Downloading " + key);
        // Android forbids network access on the main thread, so the transfer runs on its own
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(new Translator().getBaseUrl() + "files/videos/" + key + ".mp4");
            }
        }).start();
    }

    /** Copies the file to a partial file first, so a failed download leaves no broken video. */
    void fetch(String url) {
        File partial = new File(videoFile.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A non-200 reply is thrown so it goes through the same cleanup and message as any
            // other failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length, and then progress stays at 0 until the
            // end.
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // done * 100 is computed in long before dividing; for example, 4,000,000 of
                    // 8,000,000 bytes gives 50.
                    showProgress(length > 0 ? (int) (done * 100 / length) : 0, null);
                }
            }
            // The rename runs after try-with-resources has closed the file, so the video only
            // appears under its real name when complete.
            if (!partial.renameTo(videoFile)) {
                throw new java.io.IOException("cannot write " + videoFile);
            }
            showProgress(100, "Download complete");
        } catch (Exception e) {
            partial.delete();
            showProgress(0, "Download failed: " + e.getMessage());
        }
    }

    void showProgress(final int percent, final String message) {
        // Views may only be touched on the UI thread. A null message updates the bar and keeps the
        // status text.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(percent);
                if (message != null) {
                    status.setText(message);
                }
            }
        });
    }
}
