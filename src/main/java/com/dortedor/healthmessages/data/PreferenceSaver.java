package com.dortedor.healthmessages.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves the current timestamp under the given key, e.g. a page name, to be read back later as the
 * opening time.
 */
class PreferenceSaver implements Runnable {

final StatisticsTracker tracker;
final Context context;
final String key;

/**
 * <p>
 *   Constructs a {@link PreferenceSaver} instance.
 * </p>
 */
PreferenceSaver(StatisticsTracker trackerVal,Context contextVal,String keyVal){
    super();
    this.tracker = trackerVal;
    this.context = contextVal;
    this.key = keyVal;
}


/**
 * <p>
 *     Saves datetime preference when requested to.
 * </p>
 */
public void run(){
    // The "App Data" file is the one used elsewhere.
    SharedPreferences prefs = this.context.getSharedPreferences("App Data", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(this.key, this.tracker.formatNow());
    editor.commit();
}
}
