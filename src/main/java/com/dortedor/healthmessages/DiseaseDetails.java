/*
 * Shows one disease in the language the launching intent names. onCreate reads the "disease",
 * "language" and "popup" extras and translates the disease into that language. It writes the
 * result back into its own intent, then builds the title, the image, a five-page tab pager and the
 * bottom bar. The bottom bar, the options menu and the language switch all go through open(),
 * which starts the next page with the disease in the current language. Permission results reach
 * the location prompt only when onCreate built one.
 */
package com.dortedor.healthmessages;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.github.abdularis.civ.CircleImageView;
import com.dortedor.healthmessages.data.LocationHelper;
import com.dortedor.healthmessages.data.Translator;
import com.dortedor.healthmessages.detail.DiseaseDetailFragment;
import com.dortedor.healthmessages.detail.DiseaseVideoFragment;
import com.dortedor.healthmessages.detail.SymptomsFragment;
import com.dortedor.healthmessages.detail.TransmissionFragment;
import com.dortedor.healthmessages.detail.TreatmentFragment;

/**
 * Details of one disease: its image and title above five tabs (video, transmission, signs,
 * treatment, prevention), a menu of languages and diseases, and a bottom bar to the quiz, the
 * videos and the help page. The disease, language and popup come from the launching intent; the
 * disease is translated to the language.
 */
public class DiseaseDetails extends AppCompatActivity {

    /**
     * Used both ways: incoming names go into the current language, and the shown name goes back to
     * English for the image lookup.
     */
    Translator translator = new Translator();
    /**
     * After onCreate this holds the name in the current language, and open() hands it on; it stays
     * empty if the intent has no extras.
     */
    String disease = "";
    /**
     * The language menu items reassign this just before the screen relaunches itself.
     */
    String language = "English";
    /**
     * Only built when the popup extra is "yes", so it stays null otherwise;
     * onRequestPermissionsResult checks for that.
     */
    LocationHelper locationHelper;

    /**
     * Shared by the bottom bar and the options menu, which hands its quiz and video items here.
     * Any other id returns false, so the bar does not show that item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.quiz:
                    open(QuizPage.class, disease);
                    return true;
                case R.id.video:
                    open(VideosPage.class, disease);
                    return true;
                case R.id.help:
                    open(HealthMessages.class, disease);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the defaults stay: English, an empty disease and popup "no".
        Bundle extras = getIntent().getExtras();
        String popup = "no";
        if (extras != null) {
            language = extras.getString("language", "English");
            // The incoming name may be in either language; the home menu sends English names even
            // in Swahili. For example, "Tuberculosis" with Swahili becomes the title "Kifua
            // kikuu".
            disease = translator.translate(extras.getString("disease", ""), language);
            popup = extras.getString("popup", "no");
        }
        // The tabs read the disease from this intent and look it up in the current language.
        getIntent().putExtra("disease", disease);
        setContentView(R.layout.quiz_details_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which goes back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView titleView = (TextView) findViewById(R.id.title);
        // Names longer than ten characters get 20dip text, so "Cysticercosis" (13) shrinks while
        // "Cholera" (7) keeps the layout size.
        if (disease.length() > 10) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }
        titleView.setText(disease);
        ((CircleImageView) findViewById(R.id.image)).setImageResource(imageOf(translator.translate(disease, "English")));

        // Any language other than English, in any case, gets the Swahili tab titles. "Video" is
        // the same in both.
        boolean english = language.equalsIgnoreCase("English");
        // Pages appear in the order they are added, and the tests find them by that index.
        QuizPage.FragmentTabAdapter adapter = new QuizPage.FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new DiseaseVideoFragment(), "Video");
        adapter.addFragment(new TransmissionFragment(), english ? "Transmission" : "Maambukizi");
        adapter.addFragment(new SymptomsFragment(), english ? "Signs" : "Dalili");
        adapter.addFragment(new TreatmentFragment(), english ? "Treatment" : "Matibabu");
        adapter.addFragment(new DiseaseDetailFragment(), english ? "Prevention" : "Kinga");
        ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // inflateMenu adds to whatever menu is already there, so clearing first keeps the items
        // from appearing twice.
        navigation.getMenu().clear();
        navigation.inflateMenu(R.menu.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);

        // Matched without regard to case; any other value leaves locationHelper null.
        if (popup.equalsIgnoreCase("yes")) {
            locationHelper = new LocationHelper(this, language, true);
        }
    }

    /**
     * imageOf compares English names only, without regard to case, and accepts two spellings of
     * HIV. Any other name, including an untranslated Swahili one, gets the logo. For example,
     * "Kimeta" is translated to "Anthrax" first and so gets the anthrax image.
     */
    static int imageOf(String diseaseEnglish) {
        if (diseaseEnglish.equalsIgnoreCase("Anthrax")) return R.drawable.anthrax;
        if (diseaseEnglish.equalsIgnoreCase("Cysticercosis")) return R.drawable.cyst;
        if (diseaseEnglish.equalsIgnoreCase("HIV AIDS") || diseaseEnglish.equalsIgnoreCase("HIV/AIDS")) return R.drawable.hiv;
        if (diseaseEnglish.equalsIgnoreCase("Tuberculosis")) return R.drawable.tb;
        if (diseaseEnglish.equalsIgnoreCase("Cholera")) return R.drawable.cholera;
        if (diseaseEnglish.equalsIgnoreCase("Coronavirus")) return R.drawable.coronavirus;
        return R.drawable.logo;
    }

    /** The disease goes on in the current language, as the message lists look it up that way. */
    void open(Class<?> page, String name) {
        Intent intent = new Intent(this, page);
        intent.putExtra("disease", translator.translate(name, language));
        intent.putExtra("language", language);
        // Each page opened from here gets "no", so only the launch that asked for it builds a
        // LocationHelper.
        intent.putExtra("popup", "no");
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (locationHelper != null) {
            locationHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(language.equalsIgnoreCase("English") ? R.menu.disease_menu : R.menu.swahili_disease_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.english:
            case R.id.swahili:
                // The language is set before open() so the relaunch translates the disease into
                // it. finish() keeps the old-language screen off the back stack. For example,
                // Kimeta in Swahili becomes "DiseaseDetails Anthrax English".
                language = item.getItemId() == R.id.english ? "English" : "Swahili";
                open(DiseaseDetails.class, disease);
                finish();
                return true;
            case R.id.quiz:
            case R.id.video:
                return navigationListener.onNavigationItemSelected(item);
            case R.id.hiv_aids:
                // These pass English names and open() translates them, so in Swahili Cholera
                // arrives as "Kipindupindu". The new details screen opens on top and this one
                // stays.
                open(DiseaseDetails.class, "HIV/AIDS");
                return true;
            case R.id.anthrax:
                open(DiseaseDetails.class, "Anthrax");
                return true;
            case R.id.coronavirus:
                open(DiseaseDetails.class, "Coronavirus");
                return true;
            case R.id.cholera:
                open(DiseaseDetails.class, "Cholera");
                return true;
            case R.id.cycticercosis:
                open(DiseaseDetails.class, "Cysticercosis");
                return true;
            case R.id.tuberculosis:
                open(DiseaseDetails.class, "Tuberculosis");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
