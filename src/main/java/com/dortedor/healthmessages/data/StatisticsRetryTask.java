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
        if (this.listener.guestId.equalsIgnoreCase("")) {
            try {
                String[] values = this.listener.values;
                StatisticsTracker tracker = this.listener.tracker;
                // Index 5 is page_name; the stored opening time is kept under that key. If no
                // opening time is stored, this returns the current time, so the opening and
                // closing times come out nearly equal.
                String openedOn = tracker.getStoredValue(values[5], tracker.activity);
                // The closing time is the time of the failure, not the time the page was left.
                this.listener.store.insertStatistic(tracker.language, values[5], openedOn, tracker.formatNow());
            } catch (Exception e) {}

        }

    }
}
