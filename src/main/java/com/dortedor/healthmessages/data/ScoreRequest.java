/*
 * Posts one score as a Volley form request. getParams pairs keys[i] with values[i]. ScoreSender
 * builds it with the response and error listeners that share the same values array.
 */
package com.dortedor.healthmessages.data;

import java.util.HashMap;
import java.util.Map;

class ScoreRequest extends com.android.volley.toolbox.StringRequest {
    final String[] values;
    final String[] keys;


    /**
     * <p>
     *   Constructs a {@link ScoreRequest} instance.
     * </p>
     */
    ScoreRequest(ScoreSender scoresender, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener,String[] valueArray, String[] keyArray){
        super(method, url, listener, errorListener);

        this.values = valueArray;
        this.keys = keyArray;
    }

    /**
     * <p>
     *      Encapsulates data properties into a mapped format to be broadcasted.
     * <p/>
     */

    @Override
    protected Map<String,String> getParams(){
        Map<String, String> params = new HashMap<>();
        // Null arrays give an empty body. keys must be at least as long as values; extra keys are
        // ignored.
        if(this.values != null && this.keys != null) {
           for(int i = 0; i < this.values.length; i++) {
                params.put(this.keys[i], this.values[i]);
            }
        }

        return params;
    }
}
