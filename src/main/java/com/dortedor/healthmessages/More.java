/*
 * Shows a village information web page in an embedded WebView under a "More.." title and the app
 * logo, with a toolbar menu whose disease items close the screen and whose video item opens a
 * quiz. onCreate reads an optional "disease" extra, hides the bottom bar and loads a fixed URL,
 * using the same layout as the video screen. Pressing back starts a fresh HomeScreen, and
 * onDestroy hands a new StatisticsTracker the stored "Home Screen" value under the "Videos Page"
 * name.
 */
package com.dortedor.healthmessages;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.github.abdularis.civ.CircleImageView;
import com.dortedor.healthmessages.data.StatisticsTracker;

public class More extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // super finishes this activity first; the new HomeScreen gets no extras and so shows its
        // English list.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeScreen.class);
        startActivity(intent);
    }

    /**
     * The bar is made invisible in onCreate, so these items are not shown; the help item passes a
     * MorePageTask built with this activity to runOnUiThread.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.quiz:
                    showReadMoreDialog();
                    return true;
                case R.id.swahili:
                    startQuiz(disease);
                    return true;
                case R.id.help:
                    MorePageTask morePageTask=new MorePageTask(More.this);
                    runOnUiThread(morePageTask);
                    return true;

            }
            return false;
        }
    };


    /**
     * Stays "AIDS" without extras; becomes null if extras arrive without a "disease" key.
     */
    String disease = "AIDS";
    WebView webView;

    /**
     * Replaced by a new tracker in onDestroy.
     */
    StatisticsTracker tracker = new StatisticsTracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setupLanguage();
        Intent intent1 = getIntent();
        Bundle res = intent1.getExtras();

        if (res != null) {
            disease = res.getString("disease");
        }

        // Reuses the health_info layout, so the same view ids as the video screen are looked up
        // here.
        setContentView(R.layout.health_info);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.title);
        CircleImageView view = findViewById(R.id.image);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        webView = findViewById(R.id.webView);
        int image = R.drawable.logo;
        String description = "More..";

        view.setImageResource(image);
        title.setText(description);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navListener);
        navigation.setVisibility(View.INVISIBLE);

        // A plain WebViewClient keeps followed links inside this WebView; JavaScript and DOM
        // storage are enabled for the page.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl("https://www.health-portal.example/village_info_list.php");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.disease_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Here the video item opens QuizPage with the heading "Quiz".
            case R.id.video:
                startQuiz("Quiz");
                return true;
            // Each disease item calls goBack, which closes this screen; an item with no case here,
            // such as coronavirus, goes to the superclass handler.
            case R.id.hiv_aids:
                goBack("HIV AIDS");
                return true;

            case R.id.anthrax:
                goBack("Anthrax");
                return true;


            case R.id.cholera:
                goBack("Cholera");
                return true;

            case R.id.cycticercosis:
                goBack("Cysticercosis");
                return true;

            case R.id.tuberculosis:
                goBack("Tuberculosis");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Either button finishes the activity once the dialog closes.
     */
    public void openDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cholera Out Break in Migoli");
        builder.setMessage("You are adviced to limit your travels and use precautions if you plan to visit Migoli. There is cholera outbreak " +
                "there.Take all hygienic measures");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();


            }
        });
        builder.setNegativeButton("Read More", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();


            }
        });
        builder.setIcon(R.drawable.my_life);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * super.onBackPressed bypasses this class's override, so the activity finishes without
     * starting HomeScreen.
     */
    public void goBack(String heading) {
        super.onBackPressed();
    }

    /**
     * Sends only the "disease" extra; no "popup" value is added here.
     */
    public void startQuiz(String heading) {
        Intent intent = new Intent(this, QuizPage.class);
        intent.putExtra("disease", heading);
        startActivity(intent);

    }

    public void showReadMoreDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_alert);
        // The button is found through the dialog, whose content is the custom_alert layout, and
        // clicking it only dismisses the dialog.
        Button readmore = (Button) dialog.findViewById(R.id.readmore);
        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void playVideo() {
        videoView.start();


    }
    public VideoView videoView;

    public void setupLanguage() {

    }

    @Override
    protected void onDestroy() {
        // Once the activity is torn down, the value stored under "Home Screen" is read and passed,
        // with "ANY" and "Videos Page", to a new tracker.
        super.onDestroy();
        String result = tracker.getStoredValue("Home Screen", this);

        tracker = new StatisticsTracker("ANY", "Videos Page", result, this);
    }
}
