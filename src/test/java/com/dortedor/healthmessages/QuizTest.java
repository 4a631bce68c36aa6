package com.dortedor.healthmessages;

import static com.dortedor.healthmessages.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dortedor.healthmessages.data.DatabaseHelper;
import com.dortedor.healthmessages.data.StatisticsTracker;
import com.dortedor.healthmessages.main.Question;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.backend.BackendServer;

/** The quiz as HomeScreen, More and HealthMessages open it (no language extra), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static QuizPage open(String disease) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizPage.class).putExtra("disease", disease);
        return Robolectric.buildActivity(QuizPage.class, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the given options of the question shown: radio buttons or check boxes. */
    static void choose(QuizPage page, Class<?> kind, int... picks) {
        ViewGroup options = ((View) page.findViewById(R.id.submit).getParent()).findViewById(R.id.container);
        if (options.getChildAt(0) instanceof RadioGroup) options = (ViewGroup) options.getChildAt(0);
        for (int i : picks) {
            assertTrue(kind.isInstance(options.getChildAt(i)));
            options.getChildAt(i).performClick();
        }
    }

    /** Submits, closes the result dialog with Next and returns the dialog's status text. */
    static String submit(QuizPage page) {
        page.findViewById(R.id.submit).performClick();
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        String status = text(dialog.getWindow().getDecorView(), R.id.resultStatus);
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return status;
    }

    /** Fetched and saved, the videos page opened for the disease, radio then check boxes, picks changed, score posted; reopened offline it reads SQLite. */
    @Test
    public void quizFetchesSavesAnswersAndPostsScore() {
        QuizPage page = open("Cysticercosis");
        Button submit = page.findViewById(R.id.submit);
        idleUntil(submit::isEnabled);
        assertEquals(2, new DatabaseHelper(page).getQuestions("Cysticercosis", "").size());
        ((BottomNavigationView) page.findViewById(R.id.navigation)).setSelectedItemId(R.id.video);
        assertEquals("Cysticercosis", shadowOf(page).getNextStartedActivity().getStringExtra("disease"));
        submit.performClick();
        assertEquals("Question 1 of 2", text(page.getWindow().getDecorView(), R.id.question_number));
        // A wrong pick changed to the right one, and a wrong box ticked then unticked, count as right.
        choose(page, RadioButton.class, 2, 0);
        assertEquals("That's Correct", submit(page));
        assertEquals("Question 2 of 2", text(page.getWindow().getDecorView(), R.id.question_number));
        choose(page, CheckBox.class, 0, 2, 2, 1);
        assertEquals("That's Correct", submit(page));
        View overall = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("2/2", text(overall, R.id.information));
        assertEquals(5f, ((RatingBar) overall.findViewById(R.id.ratingBar)).getRating(), 0f);
        idleUntil(() -> backend.records("sendScore.php").size() == 1);
        assertEquals(Map.of("user_id", "AndroidUser", "disease_name", "Cysticercosis", "score", "2"), backend.records("sendScore.php").get(0));

        backend.stop();
        Button again = open("Cysticercosis").findViewById(R.id.submit);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isEnabled());
    }

    /** The language menu reopens the quiz with the disease named in the new language: six diseases, both ways. */
    @Test
    public void languageMenuLoadsTheSameQuizInTheOtherLanguage() {
        for (String disease : new String[]{"Anthrax", "Tuberculosis", "Cysticercosis", "HIV/AIDS", "Cholera", "Coronavirus"}) {
            QuizPage swahili = reopenIn(open(disease), R.id.swahili);
            assertEquals(disease, "Swali 1 ya 2", text(swahili.getWindow().getDecorView(), R.id.question_number));
            View english = reopenIn(swahili, R.id.english).getWindow().getDecorView();
            assertEquals(disease, "Question 1 of 2", text(english, R.id.question_number));
        }
    }

    /** Picks the language item and starts the reopened quiz once its questions are loaded. */
    static QuizPage reopenIn(QuizPage page, int languageItem) {
        shadowOf(page).clickMenuItem(languageItem);
        QuizPage reopened = Robolectric.buildActivity(QuizPage.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Button submit = reopened.findViewById(R.id.submit);
        idleUntil(submit::isEnabled);
        submit.performClick();
        return reopened;
    }

    /** A last question with no correct answers counts as right and ends the quiz with the score. */
    @Test
    public void lastQuestionWithNoCorrectAnswerEndsWithTheScore() {
        Question question = new Question();
        question.setId("1");
        question.setDisease("Quiz");
        question.setChoices(new ArrayList<>(List.of("Soap", "Water")));
        new DatabaseHelper(RuntimeEnvironment.getApplication()).saveQuestion(question);
        Button submit = open("Quiz").findViewById(R.id.submit);
        idleUntil(submit::isEnabled);
        submit.performClick();
        submit.performClick();
        assertEquals("1/1", text(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), R.id.information));
    }

    /** A second disease's questions are saved too; More's key "Quiz"; nothing selected is wrong; server down keeps the score; a resend not "Saved" keeps it once; the next one resends and deletes it. */
    @Test
    public void unansweredIsWrongAndScoreKeptWhileServerDownThenResent() throws Exception {
        Button first = open("Cysticercosis").findViewById(R.id.submit);
        idleUntil(first::isEnabled);
        QuizPage page = open("Quiz");
        Button submit = page.findViewById(R.id.submit);
        idleUntil(submit::isEnabled);
        assertEquals(4, new DatabaseHelper(page).getQuestions("Quiz", "").get(1).getChoices().size());
        backend.stop();
        submit.performClick();
        assertEquals("Opps, Incorect", submit(page));
        assertEquals("Opps, Incorect", submit(page));
        assertEquals("0/2", text(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), R.id.information));
        DatabaseHelper store = new DatabaseHelper(page);
        idleUntil(() -> store.getScores().size() == 1);
        assertEquals("Quiz", store.getScores().get(0).getName());

        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("Busy".getBytes());
            exchange.close();
        });
        busy.start();
        System.setProperty("healthmessages.baseUrl", "http://127.0.0.1:" + busy.getAddress().getPort() + "/");
        new StatisticsTracker("English", "Quiz  for Quiz", "", page);
        long answered = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > answered);
        busy.stop(0);
        assertEquals(1, store.getScores().size());

        backend = TestSupport.startBackend();
        new StatisticsTracker("English", "Quiz  for Quiz", "", page);
        idleUntil(() -> store.getScores().isEmpty());
        assertEquals("0", backend.records("sendScore.php").get(0).get("score"));
        assertEquals("Quiz", backend.records("sendScore.php").get(0).get("disease_name"));
    }
}
