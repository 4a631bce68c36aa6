package com.dortedor.healthmessages.data;

/**
 * Runs when the server answers with anything other than "Saved".
 */
class SaveScoreFallback implements Runnable{
    final ScoreResponseListener listener;

    /**
     * <p>
     *   Constructs a {@link SaveScoreFallback} instance.
     * </p>
     */

    SaveScoreFallback(ScoreResponseListener eventListener){
        super();
        this.listener = eventListener;
    }

    /**
     * <p>
     *    Saves a score to the local database if the backend fails to receive score.
     * </p>
     */

    public void run(){
        // values must follow the order user_id, disease_name, score; a non-numeric score throws
        // here, and nothing catches it.
        this.listener.store.insertScore("", this.listener.values[1], Integer.parseInt(this.listener.values[2]));
    }
}
