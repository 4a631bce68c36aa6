/*
 * Holds a disease's logo resource id, title and description for DiseaseAdapter to draw one row;
 * the constructor takes the logo id first.
 */
package com.dortedor.healthmessages.adapter;

public class DiseaseItem {

    String title;
    String description;
    int logoResId;

    public DiseaseItem(int logoResId,String title,String description) {
        this.title = title;
        this.description = description;
        this.logoResId = logoResId;
    }

    public String getDescription() {
        return description;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public String getTitle() {
        return title;
    }

}
