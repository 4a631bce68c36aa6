/*
 * Volley StringRequest whose form parameters come from two parallel arrays, keys[i] paired with
 * values[i]. The owner argument is not stored.
 */
package com.dortedor.healthmessages.detail;

import java.util.HashMap;
import java.util.Map;

class MapParamsRequest extends com.android.volley.toolbox.StringRequest
{
    final String[] values;
    final String[] keys;

    MapParamsRequest(QuizFragment owner, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String[] values, String[] keys)
    {
        super(method, url, listener, errorListener);

        this.values = values;
        this.keys = keys;
    }

    @Override
    protected Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<String, String>();
        // If either array is null the map is empty. The loop runs over values.length, so keys must
        // be at least that long, and a repeated key keeps its last value: keys {"disease"} with
        // values {"Cholera"} gives {disease=Cholera}.
        if (values != null && keys != null)
        {
            for (int i=0; i<values.length; i++)
            {
                params.put(keys[i], values[i]);
            }
        }
        return params;
    }
}
