/*
 * Sends quiz scores to sendScore.php under the base URL with Volley, and also serves as the row
 * object DatabaseHelper.getScores returns (name, score, userId). sendScore posts a fresh score
 * with an empty guest id. The two-argument constructor resends each stored row and passes the
 * row's id as guest id, which is how the listeners tell stored rows from fresh ones. The listeners
 * run their database work through this object's runOnUiThread.
 */
package com.dortedor.healthmessages.data;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class ScoreSender extends Activity {
    String name;
    String userId;
    int score;
    com.android.volley.RequestQueue queue;

    public ScoreSender(){};

    public ScoreSender(String DeviceSerial,Activity activity) {

        userId = DeviceSerial;
        queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
        // Requests are added to the queue inside sendStoredScores, so clearing the field
        // afterwards does not drop them.
        sendStoredScores(DeviceSerial,activity);
        queue = null;
    }


    public String getName(){
        return name;
    }

    public void setScore(int score){
        this.score = score;
    }

    public void setName(String name){
        this.name = name;
    }

    /**
     * queue must be set first. Any exception, such as a database failure, silently stops the sends
     * that have not been queued yet.
     */
    public void sendStoredScores(String DeviceSerial,Context context){
        try {
            DatabaseHelper db = new DatabaseHelper(context);
            Translator trans = new Translator();
            ArrayList<ScoreSender> savedScores = db.getScores();
            for (int i = 0; i < savedScores.size(); i++) {
                ScoreSender savedScore = savedScores.get(i);
                // The order of values must match keys: user_id, disease_name, score.
                String[] values = {DeviceSerial,savedScore.getName(), Integer.toString(savedScore.getScore())};
                String[] keys = {"user_id", "disease_name", "score"};
                enqueuePost(values, keys, trans.getBaseUrl() + "files/php/sendScore.php", queue, db, savedScore.getScoreUserId());
            }
        }catch(Exception eX){

        }
    }



    public void sendScore(String DeviceSerial,String key,int scoreVal,Activity activity){
        queue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
        Translator trans = new Translator();
        DatabaseHelper db = new DatabaseHelper(activity);
        // A fresh score goes out with guest id "", so on failure the listeners insert it locally
        // and on success they delete nothing.
        String[] values = {"AndroidUser",key, Integer.toString(scoreVal)};
        String[] keys = {"user_id", "disease_name", "score"};
        enqueuePost(values, keys, trans.getBaseUrl() + "files/php/sendScore.php", queue, db,"");
    }



    public boolean enqueuePost(String[] values, String[] keys, String url, com.android.volley.RequestQueue queue, DatabaseHelper dbh,String guestId){
        ScoreRequest request = new ScoreRequest(this, com.android.volley.Request.Method.POST, url, new ScoreResponseListener(this,guestId,dbh,values), new ScoreErrorListener(this,guestId,dbh,values),values, keys);

        queue.add(request);




        return false;

    }

    // Not getUserId: ContextWrapper has a method of that name with an int result.
    public String getScoreUserId() {
        return userId;
    }

    public void setUserId(String databaseId) {
        this.userId = databaseId;
    }


    public int getScore() {
        return score;
    }

}
