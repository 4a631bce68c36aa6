/*
 * Robolectric tests for the location prompt that DiseaseDetails shows when launched with popup
 * "yes". Helpers read the latest dialog, press its buttons and pick its list items, idling the
 * main looper so the effects of each press run. saved reads the stored location. The tests cover a
 * village picked from a list and sent with the statistics, a typed location or a refusal, and a
 * GPS fix turned into an address through a shadowed Geocoder.
 */
package com.dortedor.healthmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    BackendServer backend;

    @After
    public void stop() {
        // Only the first test starts the backend, so this may find it null.
        if (backend != null) backend.stop();
    }

    /** Robolectric's ShadowGeocoder keeps its addresses per Geocoder, and LocationHelper makes its own: names the fix, none at sea. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            if (latitude == 0) return Collections.emptyList();
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "" + latitude);
            address.setAddressLine(1, "" + longitude);
            address.setAddressLine(2, "Tanzania");
            return Collections.singletonList(address);
        }
    }

    static AlertDialog prompt() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling lets the work posted by the button, such as the next dialog, run before the test
     * looks.
     */
    static void press(int button) {
        prompt().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(int position) {
        ListView list = prompt().getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    static DiseaseDetails details(String language, String popup) {
        Intent intent = new Intent().putExtra("disease", "Cholera").putExtra("language", language).putExtra("popup", popup);
        return Robolectric.buildActivity(DiseaseDetails.class, intent).setup().get();
    }

    /**
     * This is null until the prompt stores something under "location".
     */
    static String saved(DiseaseDetails page) {
        return page.getSharedPreferences("App Data", 0).getString("location", null);
    }

    @Test
    public void villageChosenFromHomePromptGoesOutWithStatistics() {
        backend = TestSupport.startBackend();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        ListView list = home.findViewById(R.id.list_view);
        // Row 5 is Cholera, and the intent HomeScreen starts for it makes the details screen
        // prompt.
        list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
        Intent opened = shadowOf(home).getNextStartedActivity();
        Robolectric.buildActivity(DiseaseDetails.class, opened).setup();

        assertEquals("Turn On GPS Location Services", title(prompt()));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Choose Location", title(prompt()));
        // List item 1 is the village "Migoli", as the statistics record shows.
        pick(1);

        // Going back on the home screen sends the statistics; the wait lasts until exactly one
        // record has arrived.
        home.onBackPressed();
        TestSupport.idleUntil(() -> backend.records("sendStatistics.php").size() == 1);
        assertEquals("Migoli", backend.records("sendStatistics.php").get(0).get("village"));
    }

    @Test
    public void typedLocationOrNoWishAndNoPromptFromOtherPages() {
        // With popup "no" no dialog appears at all.
        details("English", "no");
        assertNull(ShadowDialog.getLatestDialog());

        // One pass saves a typed name; the null pass cancels instead, which stores "NO WISH".
        for (String typed : Arrays.asList("Kilolo", null)) {
            DiseaseDetails page = details("Swahili", "yes");
            assertEquals("Washa Huduma za Mahali", title(prompt()));
            press(DialogInterface.BUTTON_NEGATIVE);
            assertEquals("Chagua Mahali", title(prompt()));
            // Item 13 opens the dialog for typing a location.
            pick(13);
            Dialog typing = ShadowDialog.getLatestDialog();
            if (typed != null) {
                ((EditText) typing.findViewById(R.id.location)).setText(typed);
                typing.findViewById(R.id.save).performClick();
            } else {
                typing.findViewById(R.id.cancel).performClick();
            }
            assertEquals(typed == null ? "NO WISH" : typed, saved(page));
            assertTrue(!typing.isShowing());
        }
    }

    /** Yes asks for permission, a grant starts network updates, the last fix's address is saved, and a fix with none keeps it. */
    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void yesAsksForPermissionThenSavesTheAddressOfTheLastFix() {
        DiseaseDetails page = details("English", "yes");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Arrays.asList(shadowOf(page).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Pressing yes only asks for permission; nothing is saved before a fix exists.
        assertNull(saved(page));

        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The test grants the permissions itself and then calls the result method directly, as the
        // system would.
        page.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0, 0});
        LocationManager manager = page.getSystemService(LocationManager.class);
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        // Both providers get a last fix, and the saved address comes from the GPS fix at -7.6.
        for (String provider : Arrays.asList(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
            Location fix = new Location(provider);
            fix.setLatitude(provider.equals(LocationManager.GPS_PROVIDER) ? -7.6 : -8.0);
            fix.setLongitude(35.7);
            shadowOf(manager).setLastKnownLocation(provider, fix);
        }
        // A fresh screen is needed so the prompt runs again with permission already granted.
        page = details("English", "yes");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("-7.6 35.7 Tanzania", saved(page));

        // A fix with no address keeps the saved location.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        page = details("English", "yes");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("-7.6 35.7 Tanzania", saved(page));
    }
}
