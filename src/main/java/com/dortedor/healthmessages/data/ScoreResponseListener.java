package com.dortedor.healthmessages.data;

/**
 * Success callback for a score post. An empty guestId marks a fresh score, while a non-empty one
 * is the id of a stored row.
 */
class ScoreResponseListener implements com.android.volley.Response.Listener<String> {
    final ScoreSender sender;
    final String guestId;
    final DatabaseHelper store;
    final String[] values;

    /**
     * <p>
     *   Constructs a {@link ScoreResponseListener} instance.
     * </p>
     */
    ScoreResponseListener(ScoreSender scoreSender, String scoreId, DatabaseHelper dbh, String[] values) {
        super();
        this.sender = scoreSender;
        this.guestId = scoreId;
        this.store = dbh;
        this.values = values;

    }

    /**
     * <p>
     *     Receives a callback after the backend receives an incoming score.
     * </p>
     * @param response incoming string response.
     *
     */

    @Override
    public void onResponse(String response) {
        if (response.trim().equalsIgnoreCase("Saved")) {
            // A fresh score that was saved has no stored row to delete.
            if (guestId.equalsIgnoreCase("")) return;
            sender.runOnUiThread(new SaveScoreRunnable(this));
        } else {

            // Only a fresh score is stored; a rejected stored row stays as it is, to be resent.
            if (guestId.equalsIgnoreCase("")) sender.runOnUiThread(new SaveScoreFallback(this));

        }

    }

}
