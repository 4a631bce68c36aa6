package com.dortedor.healthmessages.data;

import com.android.volley.VolleyError;

/**
 * Network-error callback for a score post; it hands the work to the UI thread because local
 * storage is written there.
 */
class ScoreErrorListener implements com.android.volley.Response.ErrorListener {
    final ScoreSender sender;
    final String guestId;
    final DatabaseHelper store;
    final String[] values;

    /**
     * <p>
     *   Constructs a {@link ScoreErrorListener} instance.
     * </p>
     */

    ScoreErrorListener(ScoreSender scoreSender, String guestIdVal, DatabaseHelper dbh, String[] valueArray){
        super();
        this.sender = scoreSender;
        this.guestId = guestIdVal;
        this.store = dbh;
        this.values = valueArray;
    }

    /**
     * <p>
     *   Receives a callback when the backend fails to receive a score.
     * </p>
     * @param volleyError The error.
     *
     */

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        sender.runOnUiThread(new ScoreErrorRunnable(this));
    }
}
