package com.dortedor.healthmessages.data;

/**
 * Stores a fresh statistic locally after a network error.
 */
class StatisticsRetryTask implements Runnable {
    final StatisticsErrorListener listener;

    /**
     * <p>
     *   Constructs a {@link StatisticsRetryTask} instance.
     * </p>
     */

    StatisticsRetryTask(StatisticsErrorListener statisticsErrorListener){
        super();
        this.listener = statisticsErrorListener;
    }

    /**
     * <p>
     *   Stores the statistic in the local database when the backend fails to receive it.
     * </p>
     */

    public void run(){
        String guestId = this.listener.guestId;
        String empty = "";

        if (guestId.equalsIgnoreCase(empty)) {
            try {
                DatabaseHelper dbh = this.listener.store;
                String language = this.listener.tracker.language;
                String[] values = this.listener.values;
                // Index 5 is page_name; the stored opening time is kept under that key.
                String pageName = values[5];
                StatisticsTracker stts = this.listener.tracker;
                // If no opening time is stored, this returns the current time, so the opening and
                // closing times come out nearly equal.
                String openedOn = stts.getStoredValue(values[5], stts.activity);
                StatisticsTracker stts2 = this.listener.tracker;
                // The closing time is the time of the failure, not the time the page was left.
                dbh.insertStatistic(language, pageName, openedOn, stts2.formatNow());
            } catch (Exception e) {}

        }

    }
}
