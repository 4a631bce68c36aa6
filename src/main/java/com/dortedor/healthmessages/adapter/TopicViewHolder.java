/*
 * Caches a row's display TextView once when the holder is created, so bind only has to set the
 * topic text.
 */
package com.dortedor.healthmessages.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortedor.healthmessages.R;

public class TopicViewHolder extends  RecyclerView.ViewHolder{

    public TextView textView;

    public TopicViewHolder(View view) {
        super(view);
       textView =(TextView)view.findViewById(R.id.display);
    }

    /**
     * Called for each position as rows are reused, so it overwrites whatever text the row already
     * held.
     */
    public void bind(HealthTopic healthTopic) {


        textView.setText(healthTopic.getText());

    }
}
