/*
 * Checks the order of HomeScreen's seven list entries and the search box's filtering on them.
 */
package com.dortedor.healthmessages;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.dortedor.healthmessages.adapter.DiseaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static String titles(ListView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(((DiseaseItem) list.getAdapter().getItem(i)).getTitle());
        }
        return titles.toString();
    }

    @Test
    public void listsSevenEntriesAndSearchFiltersThem() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        ListView list = home.findViewById(R.id.list_view);
        assertEquals("Coronavirus,Anthrax,Tuberculosis,Cysticercosis,HIV/AIDS,Cholera,Global Health Media", titles(list));

        EditText search = home.findViewById(R.id.searchText);
        // The filter matches without regard to case, so "cHO" leaves only Cholera; clearing it
        // restores all seven.
        search.setText("cHO");
        assertEquals("Cholera", titles(list));
        search.setText("");
        assertEquals(7, list.getAdapter().getCount());
    }
}
