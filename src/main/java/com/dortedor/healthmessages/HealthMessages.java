/*
 * Shows the Global Health Media video site in an embedded WebView under a fixed title and image,
 * with a toolbar menu for opening a quiz or leaving the screen. onCreate reads an optional
 * "disease" extra into the disease field, which the hidden bottom bar's swahili item later passes
 * to QuizPage. Leaving by the back key starts a fresh HomeScreen, while the toolbar's disease
 * items and both alert buttons only finish this activity.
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

import com.github.abdularis.civ.CircleImageView;

public class HealthMessages extends AppCompatActivity {
    /**
     * Calling super first finishes this activity; the HomeScreen started afterwards gets an intent
     * with no extras, so it keeps its default English list.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(this,HomeScreen.class);
        startActivity(intent);


    }

    /**
     * Handles the bottom bar, which onCreate makes invisible, so these items are not shown on
     * screen. The swahili item opens the quiz for the disease read in onCreate.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.help:
                    runOnUiThread(new EmptyRunnable(HealthMessages.this));
                    return true;
                case R.id.quiz:
                    showReadMoreDialog();
                    return true;
                case R.id.swahili:
                    startQuiz(disease);
                    return true;
            }
            return false;
        }
    };


    /**
     * Stays "AIDS" when no extras arrive; if extras exist without a "disease" key, getString
     * returns null and that null reaches startQuiz.
     */
    String disease = "AIDS";
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // setupLanguage has an empty body, so calling it before setContentView changes nothing.
        setupLanguage();
        Intent intent1 = getIntent();
        Bundle res = intent1.getExtras();

        if (res != null) {
            disease = res.getString("disease");
        }

        // Views can only be looked up after setContentView; before it, findViewById would return
        // null.
        setContentView(R.layout.health_info);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.title);
        CircleImageView view = findViewById(R.id.image);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        webView = findViewById(R.id.webView);
        //Render global health media
        int image = R.drawable.global;
        String description = "Global Health Media";

        view.setImageResource(image);
        title.setText(description);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navListener);
        // INVISIBLE hides the bar but keeps its space in the layout.
        navigation.setVisibility(View.INVISIBLE);

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser; JavaScript and DOM storage are switched on for the video site.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl("https://globalhealthmedia.org/videos");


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
            // The quiz item passes the literal heading "Quiz" rather than the disease field.
            case R.id.quiz:
                startQuiz("Quiz");
                return true;
            // Each disease item calls goBack, which closes this screen rather than opening that
            // disease.
            case R.id.hiv_aids:
                goBack("HIV AIDS");
                return true;

            case R.id.anthrax:
                goBack("Anthrax");
                return true;

            case R.id.coronavirus:
                goBack("Coronavirus");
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
     * Both buttons finish this activity, so either choice closes the screen once the dialog goes
     * away.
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
     * super.onBackPressed skips this class's own override, so the activity finishes without
     * starting a new HomeScreen.
     */
    public void goBack(String heading) {
        super.onBackPressed();
    }

    /**
     * Sends the heading as the "disease" extra and "no" as the "popup" extra to QuizPage.
     */
    public void startQuiz(String heading) {
        Intent intent = new Intent(this, QuizPage.class);
        intent.putExtra("disease", heading);
        intent.putExtra("popup", "no");
        startActivity(intent);

    }

    /**
     * The button is looked up on the dialog because it lives in the dialog's custom_alert layout,
     * not the activity's; clicking it only dismisses the dialog.
     */
    public void showReadMoreDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_alert);
        Button readmore = (Button) dialog.findViewById(R.id.readmore);
        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void setupLanguage() {


    }
}
