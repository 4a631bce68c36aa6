/*
 * Robolectric tests for HomeScreen's language switches and its outbreak notice. shown packs five
 * language-dependent texts into one string, so one assertion checks the list, the label, the
 * search hint and both menus after each switch. The first test switches through the bottom bar and
 * then the toolbar menu. It also checks that the Swahili choice outlives a trip to the details
 * screen and back.
 */
package com.dortedor.healthmessages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dortedor.healthmessages.adapter.DiseaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeLanguageTest {

    /**
     * The parts are the first list title, the label, the search hint, the English item in the
     * toolbar menu and the help item in the bottom bar, joined by "|".
     */
    static String shown(HomeScreen home) {
        Menu toolbar = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        Menu bar = ((BottomNavigationView) home.findViewById(R.id.navigation)).getMenu();
        return ((DiseaseItem) ((ListView) home.findViewById(R.id.list_view)).getAdapter().getItem(0)).getTitle()
                + "|" + ((TextView) home.findViewById(R.id.disease_label)).getText()
                + "|" + ((EditText) home.findViewById(R.id.searchText)).getHint()
                + "|" + toolbar.findItem(R.id.english).getTitle() + "|" + bar.findItem(R.id.help).getTitle();
    }

    /** Launched in English, switched to Swahili; back from the details it still passes Swahili on. */
    @Test
    public void bottomBarAndToolbarMenuSwitchLanguageAndPassItOn() {
        // The controller is kept so the test can drive the lifecycle as if returning from the
        // details screen.
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class, new Intent().putExtra("language", "English")).setup();
        HomeScreen home = controller.get();
        View navigation = home.findViewById(R.id.navigation);
        navigation.findViewById(R.id.swahili).performClick();
        assertEquals("Virusi vya Korona|Kuwa salama kutokana na magonjwa|Kwa mfano: Jina la ugonjwa|Kiingereza|Zaidi", shown(home));

        ListView list = home.findViewById(R.id.list_view);
        for (int visit = 0; visit < 2; visit++) {
            // A fresh view from the adapter stands for row 5, which is Cholera, so the click does
            // not depend on laid-out children.
            list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
            Intent details = shadowOf(home).getNextStartedActivity();
            assertEquals(DiseaseDetails.class.getName(), details.getComponent().getClassName());
            assertEquals("Kipindupindu", details.getStringExtra("disease"));
            assertEquals("Swahili", details.getStringExtra("language"));
            // The second pass runs after this stop-and-restart, proving the language is still
            // Swahili when the user comes back.
            controller.pause().stop().restart().start().resume();
        }

        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.english, 0);
        assertEquals("Coronavirus|Stay Safe From Diseases|Disease Name|English|More", shown(home));
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.swahili, 0);
        assertEquals("Virusi vya Korona|Kuwa salama kutokana na magonjwa|Kwa mfano: Jina la ugonjwa|Kiingereza|Zaidi", shown(home));
        navigation.findViewById(R.id.english).performClick();
        assertEquals("Coronavirus|Stay Safe From Diseases|Disease Name|English|More", shown(home));
    }

    @Test
    public void outbreakNoticeOpensTheCholeraDialog() {
        // Launched with no extras.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.message).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cholera Out Break in Migoli", shadowOf(dialog).getTitle().toString());
        assertEquals(true, dialog.isShowing());
    }
}
