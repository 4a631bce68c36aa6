package com.dortedor.healthmessages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    static String viewed(Activity page) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void moreAndHealthMessagesLoadTheirPagesInTheWebView() {
        Intent more = new Intent().putExtra("language", "English").putExtra("popup", "no");
        assertEquals("https://www.health-portal.example/village_info_list.php",
                loaded(Robolectric.buildActivity(More.class, more).setup().get()));
        Intent help = new Intent().putExtra("disease", "Cholera").putExtra("language", "English").putExtra("popup", "no");
        assertEquals("https://globalhealthmedia.org/videos",
                loaded(Robolectric.buildActivity(HealthMessages.class, help).setup().get()));
    }

    @Test
    public void globalHealthMediaRowAndHelpItemsLeaveTheApp() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        ListView list = home.findViewById(R.id.list_view);
        list.performItemClick(list.getAdapter().getView(6, null, list), 6, 6);
        assertEquals("https://globalhealthmedia.org/videos", viewed(home));
        home.findViewById(R.id.navigation).findViewById(R.id.help).performClick();
        assertEquals("https://www.health-portal.example/village_info_list.php", viewed(home));

        Intent quiz = new Intent().putExtra("disease", "Cholera").putExtra("language", "English").putExtra("popup", "no");
        QuizPage page = Robolectric.buildActivity(QuizPage.class, quiz).setup().get();
        page.findViewById(R.id.navigation).findViewById(R.id.help).performClick();
        assertEquals("https://www.village-portal.example/village_info_list.php", viewed(page));
    }
}
