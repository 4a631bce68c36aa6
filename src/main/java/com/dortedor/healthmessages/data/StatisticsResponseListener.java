package com.dortedor.healthmessages.data;

/**
 * Success callback for a statistics post. Unlike scores, a rejected response does nothing, so only
 * a network error stores the data.
 */
class StatisticsResponseListener implements com.android.volley.Response.Listener<String> {
    final StatisticsTracker tracker;
    final String guestId;
    final DatabaseHelper store;

    /**
     * <p>
     *   Constructs a {@link StatisticsResponseListener} instance.
     * </p>
     */

    StatisticsResponseListener(StatisticsTracker statisticsTracker, String gId, DatabaseHelper dbh){
        super();
        this.tracker = statisticsTracker;
        this.guestId = gId;
        this.store = dbh;
    }

    /**
     * <p>
     *     Receives a callback from the backend when responding to incoming site statuses.
     * </p>
     * @param response
     *
     */

    @Override
    public void onResponse(String response) {
        // Only resent rows carry a non-empty guestId, and only those have a row to delete.
        if (response.trim().equalsIgnoreCase("Saved") && !this.guestId.equalsIgnoreCase("")) {
            tracker.runOnUiThread(new StatisticsRetryRunnable(this));
        }
    }
}
