/*
 * Shows the prevention advice for one disease as a picture and a RecyclerView of prevention
 * messages. onCreateView reads the disease and language from the activity's intent, loads the
 * matching image with Glide and finds the RecyclerView. onViewCreated then builds the list from
 * DiseaseMessages and binds it through TopicAdapter, so it depends on the fields set in
 * onCreateView. A PreventionRunnable posted to the UI thread saves an analytics entry under the
 * key "Prevention Tab <disease>". onPause reads the value stored under that same key and builds a
 * fresh StatisticsTracker from it.
 */
package com.dortedor.healthmessages.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortedor.healthmessages.R;
import com.dortedor.healthmessages.data.StatisticsTracker;
import com.dortedor.healthmessages.data.Translator;
import com.dortedor.healthmessages.data.DiseaseMessages;
import com.dortedor.healthmessages.adapter.HealthTopic;
import com.dortedor.healthmessages.adapter.TopicAdapter;
import com.dortedor.healthmessages.main.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class DiseaseDetailFragment extends android.support.v4.app.Fragment
{
    private List<HealthTopic> items;
    private RecyclerView recyclerView;
    private TopicAdapter adapter;

    /**
     * Stays empty until onCreateView finds intent extras; it also forms part of the analytics key.
     */
    String disease = "";
    public ImageView imageView;
    
    String language = "English";
    Translator apiClient;

    // analytics
    StatisticsTracker analytics;

    public DiseaseDetailFragment()
    {
        // Created here so translate() is ready when onCreateView matches the disease name.
        apiClient = new Translator();
        // analytics
        analytics = new StatisticsTracker();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // analytics
        String preventionTabTime = "Prevention Tab " + disease;
        // Reads the value PreventionRunnable saved under the same key, then builds a new tracker
        // from language, key and that value, replacing the previous tracker on every pause.
        String previousTime = analytics.getStoredValue(preventionTabTime, getActivity());
        analytics = new StatisticsTracker(language, preventionTabTime, previousTime, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);

        // read disease and language from the activity's intent
        Bundle intentBundle = getActivity().getIntent().getExtras();
        // Without extras both defaults stay; with extras, each field takes whatever the bundle
        // holds for its key.
        if (intentBundle != null)
        {
            disease = intentBundle.getString("disease");
            language = intentBundle.getString("language");
        }
        View rootView = inflater.inflate(R.layout.disease_detail_fragment, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.imageView);

        // Each branch matches the disease case-insensitively against the English name or its
        // translation into language, so "CHOLERA" or the translated name both select
        // cholera_prevention. The first match wins, and no match leaves the image unset. Any
        // exception from translation or Glide is printed, and the view is still returned.
        try {
                    // set the image
            if (disease.equalsIgnoreCase("tuberculosis")  || disease.equalsIgnoreCase(apiClient.translate("tuberculosis", language)))
            {
                com.bumptech.glide.Glide.with(getContext())
                    .load(R.drawable.tb_prevention)
                    .into(imageView);
            }
            else if (disease.equalsIgnoreCase("Anthrax") || disease.equalsIgnoreCase(apiClient.translate("Anthrax", language)))
            {
                com.bumptech.glide.Glide.with(getContext())
                    .load(R.drawable.anthrax_prevention)
                    .into(imageView);
            }
            else if (disease.equalsIgnoreCase("Cysticercosis") || disease.equalsIgnoreCase(apiClient.translate("Cysticercosis", language)))
            {
                com.bumptech.glide.Glide.with(getContext())
                    .load(R.drawable.cyst_prevention)
                    .into(imageView);
            }
            else if (disease.equalsIgnoreCase("HIV AIDS") || disease.equalsIgnoreCase(apiClient.translate("HIV AIDS", language)))
            {
                com.bumptech.glide.Glide.with(getContext())
                    .load(R.drawable.hiv_prevention)
                    .into(imageView);
            }
            else if (disease.equalsIgnoreCase("HIV/AIDS") || disease.equalsIgnoreCase(apiClient.translate("HIV/AIDS", language)))
            {
                com.bumptech.glide.Glide.with(getContext())
                    .load(R.drawable.hiv_prevention)
                    .into(imageView);
            }
            else if (disease.equalsIgnoreCase("Cholera") || disease.equalsIgnoreCase(apiClient.translate("Cholera", language)))
            {
                com.bumptech.glide.Glide.with(getContext())
                    .load(R.drawable.cholera_prevention)
                    .into(imageView);
            }
            else if (disease.equalsIgnoreCase("Coronavirus") || disease.equalsIgnoreCase(apiClient.translate("Coronavirus", language)))
            {
                com.bumptech.glide.Glide.with(getContext())
                    .load(R.drawable.coronavirus_prevention)
                    .into(imageView);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Kept in a field because onViewCreated sets its adapter after this method returns.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setOnClickListener(new DetailClickListener(this));
        return rootView;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // loadItems must run first because the adapter is given the list it builds; after the
        // decoration is added, PreventionRunnable is posted to save the analytics entry.
        loadItems();
        adapter = new TopicAdapter(items);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new SpacingDecoration());
        // analytics
        getActivity().runOnUiThread(new PreventionRunnable(this));
    }

    /**
     * Builds a fresh list with one HealthTopic per prevention string, in the order DiseaseMessages
     * returns them; an empty list gives an empty RecyclerView.
     */
    void loadItems()
    {
        items = new ArrayList<>();

        DiseaseMessages diseaseDetail = new DiseaseMessages(disease, language);
        ArrayList<String> preventionDetails = diseaseDetail.getPrevention();

        for (int i=0; i<preventionDetails.size(); i++)
        {
            items.add(
                    new HealthTopic(preventionDetails.get(i)));
        }
    }
}
