/*
 * Lists the diseases the app covers in English or Swahili, filters them by a search box and opens
 * the chosen one. showEnglish and showSwahili each refill the shared diseases list and replace the
 * list adapter, and the chosen language is kept both in the language field and in the activity's
 * own intent so onRestart can read it back. Row clicks and toolbar items go through openDisease,
 * which sends the disease, language and popup flag to DiseaseDetails, except that "Global Health
 * Media" opens the video site in an external viewer. The search watcher filters whatever list the
 * last language switch built, and a StatisticsTracker is given the "Home Screen" key on start and
 * on back.
 */
package com.dortedor.healthmessages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortedor.healthmessages.data.LocationHelper;
import com.dortedor.healthmessages.data.StatisticsTracker;
import com.dortedor.healthmessages.data.Translator;
import com.dortedor.healthmessages.adapter.DiseaseAdapter;
import com.dortedor.healthmessages.adapter.DiseaseItem;

import java.util.ArrayList;
import java.util.List;

public class HomeScreen extends AppCompatActivity {
    /**
     * Holds the seven rows of the current language; cleared and refilled by each language switch
     * and read by the search filter.
     */
    public ArrayList<DiseaseItem> diseases;
    /**
     * Static, so one adapter reference is shared by every instance of this screen; it is replaced
     * on each language switch and on each keystroke in the search box.
     */
    private static DiseaseAdapter diseaseAdapter;
    TextView diseaseLabel;
    String language = "English";
    Translator translator = new Translator();
    StatisticsTracker tracker = new StatisticsTracker();
    /**
     * Forwarded unchanged to DiseaseDetails; onCreate overwrites it from the extras whenever any
     * are present.
     */
    String showPopup = "yes";
    ListView listView;
    EditText searchText;
    LocationHelper permissionHelper;
    Toolbar toolbar;
    BottomNavigationView navigation;


    /**
     * Matches case-insensitively on any substring of the title: "CHOL" becomes "chol" and keeps
     * "Cholera". An empty query keeps every item, since every string contains "". Returns a new
     * list and leaves the input untouched.
     */
    private List<DiseaseItem> filterDiseases(List<DiseaseItem> diseaseList, String query) {
        query = query.toLowerCase();

        final List<DiseaseItem> filteredModelList = new ArrayList<>();
        for (DiseaseItem item : diseaseList) {
            final String text = item.getTitle().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(item);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands every permission result to permissionHelper unchanged.
        permissionHelper.handlePermissionResult(requestCode, permissions, grantResults);

    }

    /**
     * The name is compared with equalsIgnoreCase, and both language lists keep "Global Health
     * Media" as that row's title, so it opens the site in either language; any other name,
     * including Swahili titles such as "Kimeta", is sent as given to DiseaseDetails.
     */
    public void openDisease(String disease) {

        // Replaced below for the video site; only used on the DiseaseDetails path.
        Intent intent = new Intent(this, DiseaseDetails.class);

        if(disease.equalsIgnoreCase("Global Health Media")){
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://globalhealthmedia.org/videos"));
            startActivity(intent);
            return;
        }
        intent.putExtra("disease", disease);
        intent.putExtra("language", language);
        intent.putExtra("popup", showPopup);
        startActivity(intent);
    }

    /**
     * Sends only the disease extra, with no language or popup value.
     */
    public void openQuiz(String disease) {
        Intent intent1 = new Intent(this, QuizPage.class);
        intent1.putExtra("disease", disease);
        startActivity(intent1);
    }

    public void openVillageInfo() {

    // ACTION_VIEW hands the page to whatever app on the device handles web links, so the user
    // leaves this app.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.health-portal.example/village_info_list.php"));
        startActivity(intent);

    }

    /**
     * The body runs on the UI thread; when called from a listener or onCreate, which already run
     * there, runOnUiThread executes it at once.
     */
    public void showEnglish() {
        // Kept in the intent, so onRestart reads back the language that is shown.
        getIntent().putExtra("language", "English");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                 // Clearing first stops items from being added twice, since inflateMenu appends to
                 // the existing menu.
                 toolbar.getMenu().clear();
                toolbar.inflateMenu(R.menu.disease_menu);


                // Re-inflating the bottom bar restores its English titles after showSwahili
                // renamed the help item.
                navigation.getMenu().clear();
                navigation.inflateMenu(R.menu.home_navigation);
                diseaseLabel.setText("Stay Safe From Diseases");
                searchText.setHint("Disease Name");

                // Emptied before refilling so repeated switches do not stack duplicate rows; the
                // order of the adds is the order shown in the list.
                diseases.clear();


                diseases.add(new DiseaseItem(R.drawable.coronavirus, "Coronavirus", "The virus is highly contagious and can be dangerous. People can die from it"));
                diseases.add(new DiseaseItem(R.drawable.anthrax, "Anthrax", "Anthrax costs life.Learn how to protect your family and animals here."));
                diseases.add(new DiseaseItem(R.drawable.tb, "Tuberculosis", "Tuberculosis can be avoided and cured. Read more about the disease here, and take the quiz to test your knowledge."));
                diseases.add(new DiseaseItem(R.drawable.cyst, "Cysticercosis", "Watch “The story of tapeworms” here, take the quiz and learn about the tapeworm and cysticercosis here."));
                diseases.add(new DiseaseItem(R.drawable.hiv, "HIV/AIDS", "Quality treatment, quality longer life for infected. Read more about the diseases here, and take the quiz to test your knowledge."));
                diseases.add(new DiseaseItem(R.drawable.cholera, "Cholera", "Cholera is an infectious disease that causes severe watery diarrhea, take the quiz and learn about Cholera here.\u200b"));
                diseases.add(new DiseaseItem(R.drawable.global, "Global Health Media", "Provides access to reliable health information using videos "));


                // A new adapter over the refilled list also replaces any filtered adapter the
                // search box left in place.
                diseaseAdapter = new DiseaseAdapter(diseases, HomeScreen.this);
                listView.setAdapter(diseaseAdapter);
                diseaseAdapter.notifyDataSetChanged();

            }
        });


    }

    public void showSwahili() {
        // Stored in the intent as well as in the language field, which the callers set after this
        // returns.
        getIntent().putExtra("language", "Swahili");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // invalidateOptionsMenu makes the framework build the action bar's options menu
                // again.
                invalidateOptionsMenu();

                toolbar.getMenu().clear();
                 toolbar.inflateMenu(R.menu.swahili_disease_menu);
                // Only the help item of the bottom bar is retitled, through the translator; its
                // other items keep their current titles.
                navigation.getMenu().findItem(R.id.help).setTitle(translator.translate("More", "Swahili"));
                diseaseLabel.setText("Kuwa salama kutokana na magonjwa");
                searchText.setHint("Kwa mfano: Jina la ugonjwa");

                diseases.clear();

                diseases.add(new DiseaseItem(R.drawable.coronavirus, "Virusi vya Korona", "Virusi huambukiza sana na inaweza kuwa hatari. Watu wanaweza kufa kutoka kwa hiyo"));
                diseases.add(new DiseaseItem(R.drawable.anthrax, "Kimeta", "Kimeta kinagharimu maisha, Njoo Ujifunze namna bora ya kuikinga familia yako pamoja na mifugo yako dhidi ya maambukizi ya Kimeta"));
                diseases.add(new DiseaseItem(R.drawable.tb, "Kifua kikuu", "Kifua kikuu kinazuilika na kutibika. Soma zaidi kuhusu ugonjwa huu hapa na fanya jaribio la kupima ufahamu wako kuhusu ugonjwa huu. "));
                diseases.add(new DiseaseItem(R.drawable.cyst, "Minyoo aina ya Tegu", "Angalia “Hadithi ya tegu”, Jibu maswali na ujifunze kuhusu Tegu na athari zake hapa."));
                diseases.add(new DiseaseItem(R.drawable.hiv, "VVU/Ukimwi", "Huduma bora, maisha bora na marefu kwa waathirika."));
                diseases.add(new DiseaseItem(R.drawable.cholera, "Kipindupindu", "Kipindupindu ni ugonjwa wa kuambukiza unaosababishwa na kuhara kwa maji, Jibu maswali na ujifunze zaidi kuhusu Kipindupindu"));
                // Kept in English so openDisease still matches it and opens the video site.
                diseases.add(new DiseaseItem(R.drawable.global, "Global Health Media", "Fuatilia video nyingine zaidi za afya hapa"));


                diseaseAdapter = new DiseaseAdapter(diseases, HomeScreen.this);
                listView.setAdapter(diseaseAdapter);
                diseaseAdapter.notifyDataSetChanged();

            }
        });


    }

    /**
     * Each language case sets the language field right after the show method, so later openDisease
     * calls send the new value.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.english:
                    showEnglish();
                    language = "English";
                    return true;
                case R.id.swahili:
                    showSwahili();
                    language = "Swahili";
                    return true;
                case R.id.help:
                    openVillageInfo();
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras exist whenever a caller passed any; a missing "language" or "popup" key then
        // makes getString return null.
        Intent intent = getIntent();
        Bundle result = intent.getExtras();
        if (result != null) {
            language = result.getString("language");
            showPopup = result.getString("popup");
        }

        setContentView(R.layout.activity_home_screen);

         toolbar = findViewById(R.id.toolbar);
        Toolbar footerToolbar = findViewById(R.id.toolbar2);
        // The second call replaces the first, so the footer toolbar ends up as the support action
        // bar and the top toolbar's menu is filled by inflateMenu directly.
        setSupportActionBar(toolbar);
        setSupportActionBar(footerToolbar);
        searchText = findViewById(R.id.searchText);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setDividerHeight(1);
        toolbar.inflateMenu(R.menu.disease_menu);
        navigation = findViewById(R.id.navigation);
        navigation.setItemIconTintList(null);
        diseaseLabel = findViewById(R.id.disease_label);
        // Must exist before showEnglish or showSwahili runs below, since both clear and refill it.
        diseases = new ArrayList<>();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's second child holds the disease name
                RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
                TextView diseaseName = (TextView) relativeLayout.getChildAt(1);

                // Reading the name off the clicked row rather than by position works the same on
                // filtered lists; the shown title, English or Swahili, is what openDisease
                // receives.
                openDisease(diseaseName.getText().toString());

            }
        });

        // Any value other than English, such as "Swahili", selects the Swahili list. A null
        // language makes equalsIgnoreCase throw, and the catch shows English instead; with no
        // extras at all the field keeps its default "English".
        try {
            if (!language.equalsIgnoreCase("English") || language == null) {
                showSwahili();
            } else {
                showEnglish();
            }
        } catch (Exception e) {
            showEnglish();
        }


        // Listeners are attached after the first list is built, so typing always filters a filled
        // list.
        navigation.setOnNavigationItemSelectedListener(navListener);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the current diseases list, so results follow the language last shown;
                // the new adapter is backed by the filtered copy while diseases keeps every row.
                List<DiseaseItem> filteredModelList = filterDiseases(diseases, s.toString());
                diseaseAdapter = new DiseaseAdapter((ArrayList<DiseaseItem>) filteredModelList, HomeScreen.this);
                listView.setAdapter(diseaseAdapter);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items; the top toolbar's menu comes from inflateMenu in onCreate and the
        // language methods.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.quiz:
                // The quiz item always opens the Cysticercosis quiz.
                openQuiz("Cysticercosis");
                return true;

            case R.id.hiv_aids:
                openDisease("HIV AIDS");
                return true;

            case R.id.anthrax:
                openDisease("Anthrax");
                return true;

            case R.id.coronavirus:
                openDisease("Coronavirus");
                return true;

            case R.id.cholera:
                openDisease("Cholera");
                return true;

            case R.id.cycticercosis:
                openDisease("Cysticercosis");
                return true;

            case R.id.tuberculosis:
                openDisease("Tuberculosis");
                return true;

            // Same as the bottom-bar case: the list is rebuilt and the language stored for later
            // openDisease calls.
            case R.id.english:
                showEnglish();
                language = "English";
                return true;

            case R.id.swahili:
                showSwahili();

                language = "Swahili";
                return true;


        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both button handlers are empty, so either button only dismisses the dialog, as AlertDialog
     * does by default.
     */
    public void openDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cholera Out Break in Migoli");
        builder.setMessage("You are adviced to limit your travels and use precautions if you plan to visit Migoli. There is cholera outbreak " +
                "there.Take all hygienic measures");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


            }
        });
        builder.setNegativeButton("Read More", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


            }
        });
        builder.setIcon(R.drawable.my_life);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This rereads the intent, whose extra each language switch updates, so language stays the
        // one the list shows.
        Intent intent = getIntent();
        Bundle result = intent.getExtras();
        if (result != null) {
            language = result.getString("language");
        }

    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, including returns from DiseaseDetails,
        // passing the "Home Screen" key and this activity to the tracker.
        super.onStart();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tracker.saveToPreferences("Home Screen", HomeScreen.this);

            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes the activity; the runnable then reads the
        // value stored under "Home Screen" and builds a new tracker from it with the current
        // language.
        super.onBackPressed();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String result = tracker.getStoredValue("Home Screen", HomeScreen.this);

                tracker = new StatisticsTracker(language, "Home Screen", result, HomeScreen.this);
            }
        });


    }


}
