/*
 * Feeds a list of DiseaseItem records into an AdapterView and draws each one as a disease_row
 * layout with a title, a description and a logo. Rows are recycled. A newly inflated row gets a
 * DiseaseRowHolder stored as its tag, and a reused row hands that holder back, so its child views
 * are not looked up again.
 */
package com.dortedor.healthmessages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortedor.healthmessages.R;

import java.util.ArrayList;

public class DiseaseAdapter extends ArrayAdapter<DiseaseItem> implements View.OnClickListener{
    public DiseaseAdapter( ArrayList<DiseaseItem> data, Context context) {
        super(context, R.layout.disease_row, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads the backing list, so position must be below getCount.
        DiseaseItem dataModel = getItem(position);

        DiseaseRowHolder rowHolder;
        // convertView is null only when there is no recycled row to reuse; the layout is then
        // inflated with parent for its layout params but not attached to it.
        if(convertView == null){
            rowHolder = new DiseaseRowHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.disease_row,parent,false);

            rowHolder.titleView =(TextView)convertView.findViewById(R.id.title);
            rowHolder.descriptionView =(TextView)convertView.findViewById(R.id.description);
            rowHolder.logoView = (ImageView)convertView.findViewById(R.id.disease_logo);

            // The tag is what lets the else branch cast straight to the holder, so every row this
            // adapter reuses must have been built here.
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (DiseaseRowHolder) convertView.getTag();
        }
        // All three views are set on every call because a recycled row still shows the previous
        // item's data.
        rowHolder.titleView.setText(dataModel.getTitle());
        rowHolder.descriptionView.setText(dataModel.getDescription());
        rowHolder.logoView.setImageResource(dataModel.getLogoResId());

        return convertView;
    }

    @Override
    public void onClick(View v) {

    }
}
