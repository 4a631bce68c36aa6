package com.dortedor.healthmessages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dortedor.healthmessages.main.Download;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class VideoTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    BackendServer backend;
    byte[] video = "a small cholera video".getBytes();

    @Before
    public void startBackend() throws Exception {
        Files.write(data.newFolder("videos").toPath().resolve("cholera_english.mp4"), video);
        backend = BackendServer.start(0, data.getRoot().toPath());
        System.setProperty("healthmessages.baseUrl", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    static Download download(String key) {
        Download screen = Robolectric.buildActivity(Download.class, new Intent().putExtra("disease", key)).setup().get();
        TextView status = screen.findViewById(R.id.status);
        TestSupport.idleUntil(() -> !status.getText().toString().startsWith("Downloading"));
        return screen;
    }

    static String status(Download screen) {
        return ((TextView) screen.findViewById(R.id.status)).getText() + " "
                + ((ProgressBar) screen.findViewById(R.id.progressbar)).getProgress();
    }

    @Test
    public void downloadSavesTheVideoWhereThePlayersReadItAndReportsAMissingOne() throws Exception {
        Download screen = download("cholera_english");
        assertEquals("Download complete 100", status(screen));
        File saved = new File(screen.getExternalFilesDir(null), "Download/dorteDor/cholera_english.mp4");
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        Intent intent = new Intent().putExtra("disease", "Cholera").putExtra("language", "English");
        Video player = Robolectric.buildActivity(Video.class, intent).setup().get();
        assertEquals(Uri.fromFile(saved).toString(), shadowOf((VideoView) player.findViewById(R.id.simpleVideoView)).getVideoURIString());

        Download missing = download("anthrax_english");
        assertEquals("Download failed: HTTP 404 0", status(missing));
        assertFalse(new File(missing.getExternalFilesDir(null), "Download/dorteDor/anthrax_english.mp4").exists());
    }

    @Test
    public void videosPageSwitchesLanguageAndItsVideoStreamsWithoutFileAndDownloads() {
        Intent intent = new Intent().putExtra("disease", "Cholera").putExtra("language", "English").putExtra("popup", "no");
        VideosPage page = Robolectric.buildActivity(VideosPage.class, intent).setup().get();
        GridView grid = page.findViewById(R.id.gridview);
        TestSupport.idleUntil(() -> grid.getChildCount() == 6);
        assertEquals("Cholera", ((TextView) grid.getChildAt(5).findViewById(R.id.name)).getText().toString());
        page.findViewById(R.id.swahili).performClick();
        TestSupport.idleUntil(() -> grid.getChildCount() == 6);
        assertEquals("VVU/Ukimwi", ((TextView) grid.getChildAt(4).findViewById(R.id.name)).getText().toString());
        grid.getChildAt(4).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("Video VVU/Ukimwi Swahili", DiseaseDetailsTest.describe(opened));

        Video player = Robolectric.buildActivity(Video.class, opened).setup().get();
        VideoView videoView = player.findViewById(R.id.simpleVideoView);
        // No local file: the player reports an error and the video is streamed.
        shadowOf(videoView).getOnErrorListener().onError(null, 1, 0);
        assertEquals(backend.baseUrl() + "files/videos/hiv_swahili.mp4", shadowOf(videoView).getVideoURIString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(player).clickMenuItem(R.id.download);
        Intent download = shadowOf(player).getNextStartedActivity();
        assertEquals(Download.class.getName(), download.getComponent().getClassName());
        assertEquals("hiv_swahili", download.getStringExtra("disease"));

        player.onBackPressed();
        assertEquals("VideosPage VVU/Ukimwi Swahili", DiseaseDetailsTest.describe(shadowOf(player).getNextStartedActivity()));
        page.onBackPressed();
        assertEquals("DiseaseDetails Cholera Swahili", DiseaseDetailsTest.describe(shadowOf(page).getNextStartedActivity()));
    }
}
