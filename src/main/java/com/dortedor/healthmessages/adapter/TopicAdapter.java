/*
 * Shows a list of HealthTopic items in a RecyclerView, one content_view row each. TopicViewHolder
 * puts the topic text into each row.
 */
package com.dortedor.healthmessages.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortedor.healthmessages.R;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so the count and the bound text follow later
     * changes once the RecyclerView is told to refresh.
     */
    private List<HealthTopic> topics ;

    public TopicAdapter(List<HealthTopic> topics) {
        this.topics = topics;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        holder.bind(topics.get(position));
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached; RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_view,parent,false);

        return new TopicViewHolder(view);
    }
}
