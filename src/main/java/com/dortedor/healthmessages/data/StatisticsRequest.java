/*
 * Posts one page-view statistic as a Volley form request. getParams pairs keys[i] with values[i].
 */
package com.dortedor.healthmessages.data;

import java.util.HashMap;
import java.util.Map;

class StatisticsRequest extends com.android.volley.toolbox.StringRequest {
    final String[] values;
    final String[] keys;

    /**
     * <p>
     *   Constructs a {@link StatisticsRequest} instance.
     * </p>
     */

    StatisticsRequest(StatisticsTracker statisticsTracker, int method,String link,com.android.volley.Response.Listener<String> listener,com.android.volley.Response.ErrorListener errorListener,String[] valueArray, String[] keyArray){
        super(method,link,listener,errorListener);
        this.values = valueArray;
        this.keys = keyArray;
    }

    /**
     * <p>
     *     Encapsulates status parameters into a mapped format.
     * <p/>
     */

    @Override
    protected Map<String,String> getParams(){
        Map<String, String> params = new HashMap<>();
        if(this.values != null && this.keys != null) {
            for(int i = 0; i < this.values.length; i++) {
                // Any null value, whatever key it belongs to, is sent as "English". It is written
                // back into the array, which StatisticsErrorListener also holds.
                if(this.values[i] == null) {
                    this.values[i] = "English";
                }
                params.put(this.keys[i], this.values[i]);
            }
        }

        return params;
    }


}
