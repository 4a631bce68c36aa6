/*
 * Shows a grid of disease videos and opens the Video screen for the entry tapped. English and
 * Swahili names share one image array. The language comes from the launching intent and can be
 * switched from the bottom bar, which builds a new adapter and reattaches the selection handling
 * through loadVideoDetails. Back records the visit and opens DiseaseDetails for the disease
 * received in the intent.
 */
package com.dortedor.healthmessages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

import com.dortedor.healthmessages.adapter.GridAdapter;
import com.dortedor.healthmessages.data.StatisticsTracker;
import com.dortedor.healthmessages.data.Translator;

public class VideosPage extends Activity {

    GridView gridView;
    TextView titleView;

    GridAdapter listAdapter;

    /**
     * disease is what back reopens. language is changed by the bottom bar and sent to every screen
     * opened from here.
     */
    String disease = "";
    /**
     * Holds the last key built in loadVideoDetails.
     */
    String videoPath = "";
    String language = "English";
    StatisticsTracker analytics  = new StatisticsTracker();
    BottomNavigationView bottomNavigation;


    /**
     * The three arrays are parallel: index i is the same disease in English, in Swahili and as a
     * picture. Each holds six entries, and a new disease must be added at the same index in all
     * three.
     */
    public static String[] diseaseNames = {
            "Coronavirus", "Anthrax", "Tuberculosis", "Cysticercosis", "HIV AIDS", "Cholera"
    };

    public static String[] swahiliDiseaseNames = {
            "Virusi vya Korona", "Kimeta", "Kifua kikuu", "Minyoo aina ya Tegu", "VVU/Ukimwi", "Kipindupindu"
    };

    public static int[] diseaseImages = {
            R.drawable.coronavirus,R.drawable.anthrax, R.drawable.tb,
            R.drawable.cyst, R.drawable.hiv, R.drawable.cholera
    };

    /**
     * getString returns null for a missing key, so language can be null here; onCreate replaces a
     * null language with English. With no extras at all, disease keeps its empty default.
     */
    public void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            disease = extras.getString("disease");
            language = extras.getString("language");
        } else {
            language = "English";
        }
    }

    /**
     * Sends the selected display name rather than videoPath; the Video screen builds its own key
     * from the name and language.
     */
    public void openVideo(String text) {
        Intent intent = new Intent(this, Video.class);
        intent.putExtra("language", language);
        intent.putExtra("disease", text);
        intent.putExtra("popup", "no");
        startActivity(intent);
    }

    /**
     * With CLEAR_TOP, a More instance already in the task is brought forward and the activities
     * above it are closed.
     */
    public void openMore() {
        Intent intent = new Intent(this, More.class);
        intent.putExtra("language", language);
        intent.putExtra("popup", "no");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * When a grid item is selected, resolve the video key for it
     * (falling back to the current disease) and open the video page
     **/
    void loadVideoDetails() {

        // The listener belongs to the adapter instance, so this must run again after every new
        // GridAdapter, as both list methods and onCreate do.
        listAdapter.setListener(new GridAdapter.SelectionListener() {
            @Override
            public void onSelected(String text) {
                try {
                    Translator translator = new Translator();
                    videoPath = translator.buildKey(text, language);
                    // A null or empty key for the tapped name falls back to the key for the
                    // intent's disease.
                    if (videoPath == null || videoPath.equalsIgnoreCase("")) {
                        videoPath = translator.buildKey(disease, language);
                    }

                    titleView.setText(text);
                    openVideo(text);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


    }


    /**
     * Language items set the field before rebuilding the list, so later selections and back carry
     * the new language. Any other id returns false and is not selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.english:
                    language = "English";
                    showEnglishList();
                    return true;

                case R.id.help:
                    openMore();
                    return true;

                case R.id.swahili:
                    language = "Swahili";
                    showSwahiliList();

                    return true;
            }
            return false;
        }};


    /**
     * Swaps the grid to English names over the same images and translates the current title and
     * the help label. It then reattaches selection handling to the new adapter.
     */
    public void showEnglishList(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            invalidateOptionsMenu();
                Translator translator = new Translator();
                titleView.setText(translator.translate(titleView.getText().toString(),"English"));
            bottomNavigation.getMenu().findItem(R.id.help).setTitle(translator.translate("help","English"));
            listAdapter = new GridAdapter(VideosPage.this, diseaseNames, diseaseImages);
            gridView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
                loadVideoDetails();
            }
        });
    }

    /**
     * Same steps as showEnglishList with the Swahili names; the image array is shared, so the name
     * order must match it.
     */
    public void showSwahiliList(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                invalidateOptionsMenu();
                    Translator translator = new Translator();
                    titleView.setText(translator.translate(titleView.getText().toString(),"Swahili"));
                    bottomNavigation.getMenu().findItem(R.id.help).setTitle(translator.translate("help","Swahili"));
                    listAdapter = new GridAdapter(VideosPage.this, swahiliDiseaseNames, diseaseImages);
                    gridView.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                    loadVideoDetails();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first. The visit is then recorded under "Videos Page", the
        // key onCreate saved, and DiseaseDetails opens for the intent's disease.
        super.onBackPressed();
        //Update preferences
        String openedOn = analytics.getStoredValue("Videos Page", this);
        analytics = new StatisticsTracker(this.language, "Videos Page", openedOn, this);
        Intent intent = new Intent(VideosPage.this, DiseaseDetails.class);
        intent.putExtra("disease", disease);
        intent.putExtra("language", language);
        intent.putExtra("popup", "no");
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list);
        loadExtras();
        if(language == null){
        language = "English";
        }
        // Saved before the views are looked up; onBackPressed reads this entry back.
        analytics.saveToPreferences("Videos Page",this);
        gridView =  findViewById(R.id.gridview);
        bottomNavigation = findViewById(R.id.navigation);
        titleView = (TextView) findViewById( R.id.title);

        // A null tint list shows the icons in their own colors instead of tinted.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);



        //If language is english run this code
        if(language.equalsIgnoreCase("English")) {
            listAdapter = new GridAdapter(VideosPage.this,  diseaseNames, diseaseImages);
        }else{

            // A non-English start replaces the layout's bottom menu with the Swahili one, while an
            // English start keeps the layout's menu. On the UI thread this block runs at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bottomNavigation.getMenu().clear();
                    bottomNavigation.inflateMenu(R.menu.swahili_navigation);
                }
            });


            listAdapter = new GridAdapter(VideosPage.this,  swahiliDiseaseNames, diseaseImages);

        }

        gridView.setAdapter(listAdapter);
        // Attaches selection handling to the adapter just set on the grid.
        loadVideoDetails();
    }
}
