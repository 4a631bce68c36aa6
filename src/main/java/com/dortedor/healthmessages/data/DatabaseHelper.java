/*
 * Stores quiz questions with their choices and answers, per-disease scores and page-visit
 * statistics in a local SQLite database named HealthInfo at schema version 3. saveQuestion writes
 * the question row first and uses its row id as the link for each choice row (qid) and answer row
 * (aid). getQuestions reads questions back by disease and tag and rebuilds each Question from all
 * three tables. Scores and statistics are flat tables with insert, list and delete-by-id methods.
 * Every method opens its own database handle and closes it before returning, so no connection is
 * held between calls.
 */
package com.dortedor.healthmessages.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortedor.healthmessages.main.Question;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {




    /**
     * Question ids come from the caller as the primary key, so saving an id again replaces the row.
     */
    String questionsSql = "CREATE TABLE IF NOT EXISTS questions" +
            "(id INTEGER PRIMARY KEY," +
            "disease TEXT," +
            "tag TEXT," +
            "question TEXT," +
            "open_at TEXT," +
            "selection_type TEXT" +
            ")";


    /**
     * Each choice points at its question through qid, which holds the question's row id;
     * AUTOINCREMENT ids make ordering by id follow insertion order.
     */
    String choicesSql =
            "CREATE TABLE IF NOT EXISTS choices" +
            "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "qid INTEGER," +
            "choice TEXT" +
            ")";

    /**
     * Answers link to their question through aid, the same way choices use qid; saveQuestion
     * writes the same answer_details to every answer row of a question.
     */
    String answersSql =
            "CREATE TABLE IF NOT EXISTS answers" +
            "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "aid INTEGER," +
            "answer TEXT," +
            "answer_details TEXT" +
            ")";

    /**
     * Scores have no link to questions, and each insertScore call adds a new row, so one disease
     * can collect many scores.
     */
    String scoresSql =
            "CREATE TABLE IF NOT EXISTS scores" +
            "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "disease TEXT," +
            "score INTEGER " +
            ")";
    /**
     * Times are stored as TEXT, so sorting by opened_on in getStatistics compares strings
     * character by character.
     */
    String statisticsSql =
            "CREATE TABLE IF NOT EXISTS statistics" +
            "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "opened_on TEXT," +
            "closed_on TEXT," +
            "page_name TEXT," +
            "language TEXT" +
            " )";

    /**
     * Version 3 is compared with the version stored on the device; a higher number here makes the
     * helper run onUpgrade, which discards all data.
     */
    public DatabaseHelper(Context context) {
        super(context, "HealthInfo", null, 3);
    }

    /**
     * Returns the number of removed rows. Because id is the primary key, that is 1 when a matching
     * score existed and 0 when none matched or the delete threw, since the exception is swallowed
     * and the count keeps its start value.
     */
    public double deleteScore(String id) {
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        int deletedRows = 0;
        try {
            deletedRows = sQLiteDatabase.delete("scores", "id=?", new String[]{id});
        } catch (Exception unused) {
        }
        sQLiteDatabase.close();
        return deletedRows;
    }

    /**
     * Returns the new row id, or -1 if the insert fails. A row with the same id is replaced, as every
     * disease's questions are numbered from 3.
     */
    long insertQuestion(String server_id, String disease, String tag, String question, String open_at, int selectionType) {
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The id arrives as a string, but the INTEGER PRIMARY KEY column stores a numeric string
        // as an integer that becomes the row id, so for "7" the insert returns 7.
        contentValues.put("id", server_id);
        contentValues.put("disease", disease);
        contentValues.put("tag", tag);
        contentValues.put("question", question);
        contentValues.put("open_at", open_at);
        contentValues.put("selection_type", selectionType);
        long insert = sQLiteDatabase.insertWithOnConflict("questions", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        sQLiteDatabase.close();
        return insert;
    }

    /**
     * Lists every score row, mapping the row id to userId and disease to name; an empty table
     * gives an empty list.
     */
    public ArrayList<ScoreSender> getScores() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<ScoreSender> arrayList = new ArrayList<>();
        Cursor query = readableDatabase.query("scores", new String[]{"id", "disease", "score"}, null, null, null, null, null, null);
        // moveToFirst is false for an empty result, which skips the do-while that would otherwise
        // read a row before checking that one exists.
        if (query.moveToFirst()) {
            do {
                ScoreSender scoreSender = new ScoreSender();
                String id = query.getString(query.getColumnIndex("id"));
                String disease = query.getString(query.getColumnIndex("disease"));
                int score = query.getInt(query.getColumnIndex("score"));
                scoreSender.setUserId(id);
                scoreSender.setName(disease);
                scoreSender.setScore(score);
                arrayList.add(scoreSender);
            } while (query.moveToNext());
        }
        query.close();
        readableDatabase.close();
        return arrayList;
    }

    /**
     * Returns the questions whose disease and tag both match, ordered by id, and fills each with
     * its choices and answers through two further queries per question. For example, a question
     * with id 7 gets every choices row whose qid is 7, in insertion order.
     */
    public ArrayList<Question> getQuestions(String disease, String tag) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<Question> arrayList = new ArrayList<>();
        Cursor query = readableDatabase.query("questions", new String[]{"id", "question", "open_at", "selection_type"}, "disease=?  AND tag=?", new String[]{disease, tag}, null, null, "id", null);
        if (query.moveToFirst()) {
            do {
                Question question = new Question();
                question.setDisease(disease);
                question.setTag(tag);
                question.setId(query.getString(query.getColumnIndex("id")));
                question.setQuestion(query.getString(query.getColumnIndex("question")));
                question.setOpenAt(query.getString(query.getColumnIndex("open_at")));
                question.setSelectionType(query.getInt(query.getColumnIndex("selection_type")));
                // setChoices runs only when at least one choice row exists, so a question without
                // choices never gets that call.
                Cursor query2 = readableDatabase.query("choices", new String[]{"choice"}, "qid=? ", new String[]{question.getId()}, null, null, "id", null);
                if (query2.moveToFirst()) {
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    do {
                        arrayList2.add(query2.getString(query2.getColumnIndex("choice")));
                    } while (query2.moveToNext());
                    question.setChoices(arrayList2);
                }
                Cursor query3 = readableDatabase.query("answers", new String[]{"answer", "answer_details"}, "aid=? ", new String[]{question.getId()}, null, null, "id", null);
                if (query3.moveToFirst()) {
                    ArrayList<String> arrayList3 = new ArrayList<>();
                    do {
                        String string = query3.getString(query3.getColumnIndex("answer"));
                        // answer_details is read on every row, so if the rows differ, the last one
                        // in id order wins.
                        question.setAnswerDetails(query3.getString(query3.getColumnIndex("answer_details")));
                        arrayList3.add(string);
                    } while (query3.moveToNext());
                    question.setAnswers(arrayList3);
                }
                // Both inner cursors are closed on every pass, including empty ones, before the
                // next question is read.
                query2.close();
                query3.close();
                arrayList.add(question);
            } while (query.moveToNext());
        }
        query.close();
        readableDatabase.close();
        return arrayList;
    }

    /**
     * Writes the question and then one choices row per choice and one answers row per answer, all
     * sharing the row id returned by insertQuestion, with answerDetails copied onto every answer
     * row. Each insert opens and closes the database on its own.
     */
    public void saveQuestion(Question question) {
        ArrayList<String> choices = question.getChoices();
        ArrayList<String> answers = question.getAnswers();
        String answerDetails = question.getAnswerDetails();
        long questionId = insertQuestion(question.getId(), question.getDisease(), question.getTag(), question.getQuestion(), question.getOpenAt(), question.getSelectionType());
        for (int i = 0; i < choices.size(); i++) {
            insertChoice("", Long.toString(questionId), choices.get(i));
        }
        for (int i = 0; i < answers.size(); i++) {
            insertAnswer("", Long.toString(questionId), answers.get(i), answerDetails);
        }
    }

    /**
     * Deletes every question of the first list item's disease, then deletes the choices and
     * answers of each listed question by its id.
     */
    public void deleteQuestions(ArrayList<Question> arrayList) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            // An empty list makes get(0) throw inside the try, which is caught, and the loop below
            // then runs zero times, so nothing is deleted.
            writableDatabase.delete("questions", "disease=?", new String[]{arrayList.get(0).getDisease()});
        } catch (Exception unused) {
        }
        for (int i = 0; i < arrayList.size(); i++) {
            writableDatabase.delete("choices", "qid=?", new String[]{arrayList.get(i).getId()});
            writableDatabase.delete("answers", "aid=?", new String[]{arrayList.get(i).getId()});
        }
        writableDatabase.close();
    }

    /**
     * Appends one score row for the disease and returns true in every case.
     */
    public boolean insertScore(String context, String disease, int score)
    {
        SQLiteDatabase db= this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("disease", disease);
        contentValues.put("score", score);
        db.insert("scores", null, contentValues);
        db.close();
        return  true;
    }

    /**
     * qid is declared INTEGER, so a numeric question_id string is stored as a number, and SQLite's
     * column affinity still lets the string lookup in getQuestions match it.
     */
    boolean insertChoice(String id, String question_id, String choice) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("qid", question_id);
        contentValues.put("choice", choice);
        db.insert("choices", null, contentValues);
        db.close();
        return true;
    }

    /**
     * Adds one answer row linked through aid, storing the details text beside the answer.
     */
    boolean insertAnswer(String id, String answer_id, String answer, String details) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("aid", answer_id);
        contentValues.put("answer", answer);
        contentValues.put("answer_details", details);
        db.insert("answers", null, contentValues);
        db.close();
        return true;
    }

    /**
     *
     * statistics
     * (id INTEGER PRIMARY KEY AUTOINCREMENT, ...
     * opened on TEXT,... time
     * closed on TEXT,... time
     * page name TEXT,
     * language TEXT
     */

    public double deleteStatistic(String id) {
        // Follows the deleteScore pattern: the count of removed statistics rows, or 0 when none
        // matched or the delete threw.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int deletedRows = 0;
        try {
            deletedRows = writableDatabase.delete("statistics", "id=?", new String[]{id});
        } catch (Exception unused) {
        }
        writableDatabase.close();
        return deletedRows;
    }
    /**
     * Reads every statistics row into a StatisticsTracker, mapping the row id to guestId; columns
     * are read by name, so their order in the projection does not matter.
     */
    public ArrayList<StatisticsTracker> getStatistics()
    {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<StatisticsTracker> arrayList = new ArrayList<>();
        // Every row is returned, ordered by opened time.
        Cursor query = readableDatabase.query("statistics", new String[]{"id","language","page_name","opened_on","closed_on"}, null, null, null, null, "opened_on", null);
        if (query.moveToFirst()) {
            do {
                StatisticsTracker st = new StatisticsTracker();
                String guestId = query.getString(query.getColumnIndex("id"));
                String language= query.getString(query.getColumnIndex("language"));
                String pageName= query.getString(query.getColumnIndex("page_name"));
                String openedOn= query.getString(query.getColumnIndex("opened_on"));
                String closedOn= query.getString(query.getColumnIndex("closed_on"));
                st.setGuestId(guestId);
                st.setLanguage(language);
                st.setPageName(pageName);
                st.setOpenedOn(openedOn);
                st.setClosedOn(closedOn);
                arrayList.add(st);
            } while (query.moveToNext());
        }
        query.close();
        readableDatabase.close();
        return arrayList;
    }

    /**
     * Appends one visit row with the four strings exactly as passed and returns true in every
     * case.
     */
    public boolean insertStatistic(String language,String pageName,String opened,String closed)
    {
        SQLiteDatabase db= this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("language", language);
        contentValues.put("page_name", pageName);
        contentValues.put("opened_on", opened);
        contentValues.put("closed_on", closed);
        db.insert("statistics", null, contentValues);
        db.close();
        return  true;
    }

    /**
     * SQL Methods
     */

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // CREATE TABLE IF NOT EXISTS lets onUpgrade call this again after its drops; the tables
        // declare no foreign keys, so their creation order has no effect.
        sqLiteDatabase.execSQL(questionsSql);
        sqLiteDatabase.execSQL(choicesSql);
        sqLiteDatabase.execSQL(answersSql);
        sqLiteDatabase.execSQL(scoresSql);
        sqLiteDatabase.execSQL(statisticsSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldV, int newV) {
        // Any version change drops all five tables, losing every stored question, score and
        // statistic, and onCreate then rebuilds them empty; oldV and newV are not consulted.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS questions");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS choices");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS answers");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scores");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS statistics");
        onCreate(sqLiteDatabase);
    }


}
