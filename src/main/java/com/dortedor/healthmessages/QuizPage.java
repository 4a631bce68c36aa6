/*
 * Shows the quiz screen for one disease: a single-tab pager holding a QuizFragment, a toolbar with
 * language and disease menus, and a bottom bar that leads to the video list or an external help
 * page. onCreate builds the views and the pager. onStart runs each time the screen becomes
 * visible: it reads the disease and language from the intent, records the visit under a "Quiz  for
 * <disease>" key, and picks the menus, image and title. Leaving the screen starts another activity
 * with the current disease and language as extras, and switching language relaunches this screen
 * with rewritten extras.
 */
package com.dortedor.healthmessages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.github.abdularis.civ.CircleImageView;
import com.dortedor.healthmessages.data.StatisticsTracker;
import com.dortedor.healthmessages.data.Translator;
import com.dortedor.healthmessages.detail.QuizFragment;
import com.dortedor.healthmessages.detail.QuizHost;

import java.util.ArrayList;
import java.util.List;

public class QuizPage extends AppCompatActivity implements QuizHost {



    private ViewPager viewPager;
    private TabLayout tabLayout;
    CircleImageView diseaseImage;
    TextView titleView;

    Toolbar toolbar;
    Translator translator = new Translator();
    /**
     * Both fields are filled by onStart from the intent; until then, the empty and English
     * defaults are what openVideos, switchLanguage and onBackPressed would send.
     */
    String disease = "";
    String language = "English";

    /**
     * The same instance saves the visit in onStart; onBackPressed replaces it with a new tracker
     * built from the stored value.
     */
    StatisticsTracker analytics  = new StatisticsTracker();

    BottomNavigationView bottomNavigation;


    /**
     * Pager adapter backed by two parallel lists: addFragment appends a fragment and its title
     * together, so position i in getItem and getPageTitle refers to the same page, and getCount is
     * the list size.
     */
    static class FragmentTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
    /**
     * Only one fragment is added, so the pager has exactly one page. Its tab title is translated
     * with the language of the launching intent.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // setupViewPager runs from onCreate, before onStart reads the extras, so the title reads the
        // language from the intent; with none it stays "Quiz".
        adapter.addFragment(new QuizFragment(), translator.translate("Quiz", getIntent().getStringExtra("language")));
        viewPager.setAdapter(adapter);
    }

    /**
     * Opens the named disease's details in the current language; every jump from this screen to
     * DiseaseDetails passes popup "no".
     */
    public void openDiseaseDetails(String name){
        Intent intent =  new Intent(QuizPage.this, DiseaseDetails.class);
        intent.putExtra("disease", name);
        intent.putExtra("language", language);
        intent.putExtra("popup", "no");
        startActivity(intent);
    }

    /**
     * Restarts this screen by sending its own intent again with the new language, then finishes
     * the current instance. The disease is written back in the new language so the new instance opens
     * the same quiz.
     */
    public void switchLanguage(String languageString){
        Intent intent =  getIntent();
        intent.putExtra("language", languageString);
        intent.putExtra("disease", translator.translate(disease, languageString));
        startActivity(intent);
        finish();
    }

    public void openVideos(){
        Intent intent =  new Intent(this, VideosPage.class);
        intent.putExtra("language", language);
        // VideosPage's back key opens the details of this disease.
        intent.putExtra("disease", disease);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Hands a fixed web page to whatever app handles ACTION_VIEW for it, with no extras.
     */
    public void openWebsite(){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.village-portal.example/village_info_list.php"));
        startActivity(i);
    }


    /**
     * Returning true marks the tapped item as selected; an id not listed returns false and leaves
     * the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.quiz:
                    // Already on the quiz page
                    return true;

                case R.id.help:
                    openWebsite();
                    return true;

                case R.id.video:
                    openVideos();
                    return true;
            }
            return false;
        }};




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_details_page);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById( R.id.title);
        diseaseImage = (CircleImageView) findViewById(R.id.image);


        // setSupportActionBar comes first so that the three calls below configure this toolbar's
        // home and up button.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.container);
        setupViewPager(viewPager);

        // Tabs are built from the adapter set just above, so setupViewPager must run first; the
        // single tab shows the translated Quiz title.
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);


        //Bottom Navigation

        bottomNavigation = findViewById(R.id.navigation);
        // Only the listener is attached here; onStart later clears the bar's menu and inflates the
        // one for the current language.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // showSwahiliMenus reaches this method again through invalidateOptionsMenu.
        inflater.inflate(R.menu.disease_menu, menu);
        return true;
    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Get item ID
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.english:
                switchLanguage("English");
                return true;
            case R.id.swahili:
                switchLanguage("Swahili");
                return true;
            case R.id.tuberculosis:
                openDiseaseDetails("Tuberculosis");
                return true;
            case R.id.anthrax:
                openDiseaseDetails("Anthrax");
                return true;
            case R.id.cholera:
                openDiseaseDetails("Cholera");
                return true;
            case R.id.hiv_aids:
                openDiseaseDetails("HIV/AIDS");
                return true;
            case R.id.cycticercosis:
                openDiseaseDetails("Cysticercosis");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so this screen is not finished here and stays below the
        // DiseaseDetails screen it opens.
        Intent intent = new Intent(QuizPage.this, DiseaseDetails.class);
        intent.putExtra("disease", disease);
        intent.putExtra("language", language);
        intent.putExtra("popup", "no");
        startActivity(intent);
        //Update preferences
        String openedOn = analytics.getStoredValue("Quiz  for " +  disease, this);
        analytics = new StatisticsTracker(this.language, "Quiz  for " +  disease, openedOn, this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Extras are reread on every start, so a relaunch from switchLanguage picks up the new
        // language. With no extras, disease stays "" and language stays "English". getString with
        // a default also gives English when the key is absent or mapped to null.
        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            disease = extras.getString("disease");
            language = extras.getString("language", "English");
        }
        // Saves under the key built from the disease just read, e.g. "Quiz  for Cholera".
        analytics.saveToPreferences("Quiz  for " + disease, this);
        // Any language other than English, ignoring case, gets the Swahili menus.
        if(language.equalsIgnoreCase("English")){
            showEnglishMenus();
        }
        else{
            showSwahiliMenus();
        }

        // Comparing the English name lets a name received in Swahili pick the same picture. Both
        // "HIV AIDS" and "HIV/AIDS" match, and a name that matches nothing leaves the layout's
        // image.
        String diseaseEnglish = translator.translate(disease, "English");
        if(diseaseEnglish.equalsIgnoreCase("Anthrax")){
            diseaseImage.setImageResource(R.drawable.anthrax);

        }
        else  if(diseaseEnglish.equalsIgnoreCase("Cysticercosis")){
            diseaseImage.setImageResource(R.drawable.cyst);

        }
        else  if(diseaseEnglish.equalsIgnoreCase("HIV AIDS") || diseaseEnglish.equalsIgnoreCase("HIV/AIDS")){
            diseaseImage.setImageResource(R.drawable.hiv);

        }
        else  if(diseaseEnglish.equalsIgnoreCase("tuberculosis")){
            diseaseImage.setImageResource(R.drawable.tb);

        }
        else  if(diseaseEnglish.equalsIgnoreCase("cholera")){
            diseaseImage.setImageResource(R.drawable.cholera);
        }

        // A translated title longer than 10 characters, e.g. one of 12, drops to 20dip; shorter
        // titles keep the layout's size.
        if(translator.translate(disease, language).length() > 10){
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

        }
        titleView.setText(translator.translate(disease, language));
    }









    /**
     * Each menu is cleared before inflating, because inflating adds to the items already there and
     * repeated starts would duplicate them. Called from onStart on the UI thread, runOnUiThread
     * runs the block at once.
     */
    public void showEnglishMenus(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toolbar.getMenu().clear();
                toolbar.inflateMenu(R.menu.disease_menu);
                bottomNavigation.getMenu().clear();
                bottomNavigation.inflateMenu(R.menu.navigation);
            }
        });
    }
    /**
     * Rebuilds the toolbar menu through onCreateOptionsMenu instead of inflating it directly, then
     * swaps the bottom bar to the Swahili menu.
     */
    public void showSwahiliMenus(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                invalidateOptionsMenu();
                bottomNavigation.getMenu().clear();
                bottomNavigation.inflateMenu(R.menu.swahili_navigation);
            }
        });

    }

    /**
     * Builds a fixed outbreak notice in which either button closes this activity. The View
     * parameter gives it the signature of a layout click handler.
     */
    public  void openDialog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cholera Out Break in Migoli");
        builder.setMessage("You are adviced to limit your travels and use precautions if you plan to visit Migoli. There is cholera outbreak there." +
                "Take all hygienic measures");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });

        builder.setNegativeButton("Read More", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();

            }
        });
        builder.setIcon(R.drawable.my_life);

        AlertDialog dialog = builder.create();
        dialog.show();
    }



}
