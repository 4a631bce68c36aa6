/*
 * Robolectric tests for the disease details screen, each run against a stub backend started before
 * it and stopped after it. openFromHome reaches the screen the way a user does, through
 * HomeScreen's list, so the extras are exactly the ones HomeScreen sends. checkTab and
 * checkFiveTabs compare each tab's list with DiseaseMessages for the same disease and language.
 * describe reduces a started intent to "Class disease language" so that whole navigations can be
 * compared as one string.
 */
package com.dortedor.healthmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.request.Request;
import com.dortedor.healthmessages.data.DiseaseMessages;
import com.dortedor.healthmessages.main.Download;
import com.dortedor.healthmessages.main.FullScreenVideoActivity;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import stub.backend.BackendServer;

/**
 * The tall screen lets the list lay out enough rows for openFromHome to wait on a child count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DiseaseDetailsTest {
    BackendServer backend;

    @Before
    public void startBackend() {
        backend = TestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * This idles until the list has drawn more than row children, then builds the details screen
     * from the intent HomeScreen started.
     */
    static DiseaseDetails openFromHome(boolean swahili, int row) {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        if (swahili) home.findViewById(R.id.swahili).performClick();
        ListView list = home.findViewById(R.id.list_view);
        TestSupport.idleUntil(() -> list.getChildCount() > row);
        shadowOf(list).performItemClick(row);
        return Robolectric.buildActivity(DiseaseDetails.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Shows tab i and checks that it lists the messages, and that Glide loaded its image. */
    static View checkTab(DiseaseDetails details, int i, List<String> messages) {
        ViewPager pager = details.findViewById(R.id.container);
        pager.setCurrentItem(i);
        // Idling once after changing page lets the pager create that fragment's view before it is
        // read.
        TestSupport.idleUntil(() -> true);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // Only the item count and the first row's text are compared.
        assertEquals(messages.size(), list.getAdapter().getItemCount());
        assertEquals(messages.get(0), ((TextView) list.getChildAt(0).findViewById(R.id.display)).getText().toString());
        ImageView image = page.findViewById(R.id.imageView);
        // Pages without an imageView skip the wait for the image request.
        if (image != null) TestSupport.idleUntil(() -> image.getTag() instanceof Request && ((Request) image.getTag()).isComplete());
        return page;
    }

    /** The five tabs list transmission, prevalence, symptoms, treatment and prevention, in that order. */
    static void checkFiveTabs(DiseaseDetails details, DiseaseMessages messages) {
        // Index 0 is the tab titled "Video", so each list sits one tab before the title that would
        // name it: transmission under Video, prevalence under Transmission, and so on.
        checkTab(details, 0, messages.getTransmission());
        checkTab(details, 1, messages.getPrevalence());
        checkTab(details, 2, messages.getSymptoms());
        checkTab(details, 3, messages.getTreatment());
        checkTab(details, 4, messages.getPrevention());
    }

    @Test
    public void choleraRowOpensTitleImageAndFiveTabsOfMessages() {
        // In English, row 5 of the home list is Cholera.
        DiseaseDetails details = openFromHome(false, 5);
        assertEquals("Cholera", ((TextView) details.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = details.findViewById(R.id.tabs);
        String titles = "";
        // Each title is followed by a comma, which is why the expected string ends with one.
        for (int i = 0; i < tabs.getTabCount(); i++) titles += tabs.getTabAt(i).getText() + ",";
        assertEquals("Video,Transmission,Signs,Treatment,Prevention,", titles);
        checkFiveTabs(details, new DiseaseMessages("Cholera", "English"));
    }

    @Test
    public void swahiliRowShowsSwahiliMessagesAndMenusOpenPagesForTheDisease() {
        // In Swahili, row 1 is Kimeta, which the English switch below turns into Anthrax.
        DiseaseDetails details = openFromHome(true, 1);
        assertEquals("Kimeta", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("Dalili", ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(2).getText().toString());
        checkTab(details, 2, new DiseaseMessages("Kimeta", "Swahili").getSymptoms());
        // The Swahili coronavirus treatment is its own text, not a copy of the prevalence.
        DiseaseMessages corona = new DiseaseMessages("Virusi vya Korona", "Swahili");
        assertNotEquals(corona.getPrevalence(), corona.getTreatment());

        // Each entry is "id Class". After a click, describe appends the disease and language, so
        // each click must give "id Class Kimeta Swahili".
        String[] bar = {R.id.quiz + " QuizPage", R.id.video + " VideosPage", R.id.help + " HealthMessages"};
        for (String line : bar) {
            details.findViewById(Integer.parseInt(line.split(" ")[0])).performClick();
            assertEquals(line + " Kimeta Swahili", line.split(" ")[0] + " " + describe(shadowOf(details).getNextStartedActivity()));
        }
        // The language item comes last: it switches this screen's language and finishes it.
        String[] menu = {R.id.cholera + " DiseaseDetails Kipindupindu Swahili", R.id.quiz + " QuizPage Kimeta Swahili",
                R.id.video + " VideosPage Kimeta Swahili", R.id.english + " DiseaseDetails Anthrax English"};
        for (String line : menu) {
            shadowOf(details).clickMenuItem(Integer.parseInt(line.split(" ")[0]));
            assertEquals(line, line.split(" ")[0] + " " + describe(shadowOf(details).getNextStartedActivity()));
        }
        assertTrue(details.isFinishing());
    }

    /** HomeScreen's menu sends English names; in Swahili the tabs still find the Swahili messages. */
    @Test
    public void englishNameFromSwahiliHomeMenuShowsSwahiliTabs() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.swahili).performClick();
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.tuberculosis, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // HomeScreen sends the English name with the Swahili language; the details screen
        // translates it for the title and the tabs.
        assertEquals("DiseaseDetails Tuberculosis Swahili", describe(intent));
        DiseaseDetails details = Robolectric.buildActivity(DiseaseDetails.class, intent).setup().get();
        assertEquals("Kifua kikuu", ((TextView) details.findViewById(R.id.title)).getText().toString());
        checkFiveTabs(details, new DiseaseMessages("Kifua kikuu", "Swahili"));
    }

    /**
     * The greedy ".*\\." strips everything up to the last dot, leaving the simple class name.
     * Missing extras print as "null".
     */
    static String describe(Intent intent) {
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "") + " "
                + intent.getStringExtra("disease") + " " + intent.getStringExtra("language");
    }

    /**
     * The tests rely on the full-screen toggle being the controller's last child view.
     */
    static View lastChild(Object controller) {
        ViewGroup group = (ViewGroup) controller;
        return group.getChildAt(group.getChildCount() - 1);
    }

    @Test
    public void videoTabStreamsWithoutFileDownloadsAndGoesFullScreen() {
        // popup is "no", so no location dialog covers the screen.
        Intent intent = new Intent().putExtra("disease", "Cholera").putExtra("language", "English").putExtra("popup", "no");
        DiseaseDetails details = Robolectric.buildActivity(DiseaseDetails.class, intent).setup().get();
        View page = checkTab(details, 0, new DiseaseMessages("Cholera", "English").getTransmission());
        VideoView videoView = page.findViewById(R.id.videoView);
        ShadowVideoView player = shadowOf(videoView);
        File file = new File(details.getExternalFilesDir(null), "Download/dorteDor/cholera_english.mp4");
        // The tab first points at the local file even though none exists.
        assertEquals(Uri.fromFile(file).toString(), player.getVideoURIString());
        // No downloaded file: the player reports an error and the tab streams from the backend.
        player.getOnErrorListener().onError(null, 1, 0);
        assertEquals(backend.baseUrl() + "files/videos/cholera_english.mp4", player.getVideoURIString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        page.findViewById(R.id.download).performClick();
        Intent download = shadowOf(details).getNextStartedActivity();
        assertEquals(Download.class.getName(), download.getComponent().getClassName());
        assertEquals("cholera_english", download.getStringExtra("disease"));

        // VideoView keeps its controller in a private field, so reflection is used to reach it.
        lastChild(ReflectionHelpers.getField(videoView, "mMediaController")).performClick();
        Intent full = shadowOf(details).getNextStartedActivity();
        assertEquals("FullScreenVideoActivity Cholera English", describe(full));
        assertEquals("y", full.getStringExtra("fullScreenInd"));
        FullScreenVideoActivity screen = Robolectric.buildActivity(FullScreenVideoActivity.class, full).setup().get();
        VideoView fullView = screen.findViewById(R.id.simpleVideoView);
        assertEquals(backend.baseUrl() + "files/videos/cholera_english.mp4", shadowOf(fullView).getVideoURIString());
        lastChild(ReflectionHelpers.getField(fullView, "mMediaController")).performClick();
        Intent leave = shadowOf(screen).getNextStartedActivity();
        assertEquals("FullScreenVideoActivity Cholera English", describe(leave));
        // Leaving full screen starts the same screen with "", which FullScreenVideoActivity treats
        // as the normal portrait layout.
        assertEquals("", leave.getStringExtra("fullScreenInd"));
    }
}
