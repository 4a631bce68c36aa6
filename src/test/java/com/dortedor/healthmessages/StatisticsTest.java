package com.dortedor.healthmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.dortedor.healthmessages.data.DatabaseHelper;
import com.dortedor.healthmessages.data.StatisticsTracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    BackendServer backend;

    @After
    public void stop() {
        if (backend != null) backend.stop();
    }

    @Test
    public void homeScreenVisitIsSavedThenPostedOnBack() {
        backend = TestSupport.startBackend();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.onBackPressed();
        SharedPreferences prefs = home.getSharedPreferences("App Data", 0);
        TestSupport.idleUntil(() -> backend.records("sendStatistics.php").size() == 1);

        Map<String, String> form = backend.records("sendStatistics.php").get(0);
        assertEquals("Home Screen", form.get("page_name"));
        assertEquals(prefs.getString("Home Screen", null), form.get("opened_on"));
        assertEquals("English", form.get("language"));
        assertEquals("AndroidUser", form.get("user_id"));
        assertTrue(form.containsKey("closed_on") && form.containsKey("ip") && form.containsKey("village"));
    }

    @Test
    public void postFailingIsKeptThenResentAndDeleted() {
        System.setProperty("healthmessages.baseUrl", "http://127.0.0.1:1/");
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.onBackPressed();
        DatabaseHelper store = new DatabaseHelper(home);
        TestSupport.idleUntil(() -> store.getStatistics().size() == 1);
        StatisticsTracker kept = store.getStatistics().get(0);
        assertEquals("Home Screen", kept.getPageName());

        backend = TestSupport.startBackend();
        Intent intent = new Intent().putExtra("disease", "Cholera").putExtra("language", "English");
        VideosPage videos = Robolectric.buildActivity(VideosPage.class, intent).setup().get();
        videos.onBackPressed();
        TestSupport.idleUntil(() -> store.getStatistics().isEmpty() && backend.records("sendStatistics.php").size() == 2);
        List<Map<String, String>> forms = backend.records("sendStatistics.php");
        assertTrue(forms.stream().anyMatch(f -> f.get("opened_on").equals(kept.getOpenedOn())
                && f.get("closed_on").equals(kept.getClosedOn()) && f.get("page_name").equals("Home Screen")));
        String videosOpened = videos.getSharedPreferences("App Data", 0).getString("Videos Page", null);
        assertTrue(forms.stream().anyMatch(f -> f.get("opened_on").equals(videosOpened) && f.get("page_name").equals("Videos Page")));
    }
}
