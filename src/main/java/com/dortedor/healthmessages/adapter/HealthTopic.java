/*
 * Wraps one topic's display text for TopicAdapter and TopicViewHolder.
 */
package com.dortedor.healthmessages.adapter;

public class HealthTopic {

    String text;

    public HealthTopic(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }


}
