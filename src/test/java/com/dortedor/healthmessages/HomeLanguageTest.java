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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeLanguageTest {

    static String shown(HomeScreen home) {
        Menu toolbar = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        Menu bar = ((BottomNavigationView) home.findViewById(R.id.navigation)).getMenu();
        return ((DiseaseItem) ((ListView) home.findViewById(R.id.list_view)).getAdapter().getItem(0)).getTitle()
                + "|" + ((TextView) home.findViewById(R.id.disease_label)).getText()
                + "|" + ((EditText) home.findViewById(R.id.searchText)).getHint()
                + "|" + toolbar.findItem(R.id.english).getTitle() + "|" + bar.findItem(R.id.help).getTitle();
    }

    @Test
    public void bottomBarAndToolbarMenuSwitchLanguageAndPassItOn() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        View navigation = home.findViewById(R.id.navigation);
        navigation.findViewById(R.id.swahili).performClick();
        assertEquals("Virusi vya Korona|Kuwa salama kutokana na magonjwa|Kwa mfano: Jina la ugonjwa|Kiingereza|Zaidi", shown(home));

        ListView list = home.findViewById(R.id.list_view);
        list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DiseaseDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("Kipindupindu", details.getStringExtra("disease"));
        assertEquals("Swahili", details.getStringExtra("language"));

        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.english, 0);
        assertEquals("Coronavirus|Stay Safe From Diseases|Disease Name|English|More", shown(home));
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.swahili, 0);
        assertEquals("Virusi vya Korona|Kuwa salama kutokana na magonjwa|Kwa mfano: Jina la ugonjwa|Kiingereza|Zaidi", shown(home));
        navigation.findViewById(R.id.english).performClick();
        assertEquals("Coronavirus|Stay Safe From Diseases|Disease Name|English|More", shown(home));
    }

    @Test
    public void outbreakNoticeOpensTheCholeraDialog() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.message).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cholera Out Break in Migoli", shadowOf(dialog).getTitle().toString());
        assertEquals(true, dialog.isShowing());
    }
}
