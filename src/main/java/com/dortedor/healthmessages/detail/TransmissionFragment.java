/*
 * Shows a disease's transmission image and a list of its prevalence messages. onCreateView reads
 * the disease and language from the activity's intent, chooses a transmission drawable by English
 * or translated name, and keeps the RecyclerView with a click listener. onViewCreated fills that
 * view through loadItems and a TopicAdapter, then runs a TransmissionTabRunnable that saves the
 * tracker. onPause rebuilds the tracker from the value stored under the same key.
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
import com.dortedor.healthmessages.main.SpacingDecoration;
import com.dortedor.healthmessages.adapter.HealthTopic;
import com.dortedor.healthmessages.adapter.TopicAdapter;
import com.dortedor.healthmessages.data.DiseaseMessages;
import com.dortedor.healthmessages.data.StatisticsTracker;
import com.dortedor.healthmessages.data.Translator;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class TransmissionFragment extends android.support.v4.app.Fragment {
    private RecyclerView recyclerView;
    private List<HealthTopic> items;
    private TopicAdapter adapter;
    /**
     * These defaults apply when the intent has no extras.
     */
    String disease = "";
    String language = "English";
    public ImageView imageView;
    Translator translator = new Translator();
    StatisticsTracker tracker = new StatisticsTracker();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            // Extras that exist must hold a "disease" string, since the next line calls a method
            // on it.
            disease=extras.getString("disease");
            if(disease.equalsIgnoreCase("hiv/aids")){
                disease = "hiv aids";
            }
            language=extras.getString("language");
        }
        View v = inflater.inflate(R.layout.disease_detail_fragment, container, false);
        // image view
        imageView = (ImageView) v.findViewById(R.id.imageView);
        // Exceptions from translation or image loading are printed, and the view is returned
        // without an image.
        try{

            // The first matching test wins; each compares case-insensitively with the English name
            // or its translation. Example: "cholera" fails four tests and loads
            // cholera_transmission, while an unlisted disease loads nothing.
            if (disease.equalsIgnoreCase("tuberculosis") || disease.equalsIgnoreCase(translator.translate("tuberculosis", language))) {
                Glide.with(getContext()).load(R.drawable.tb_transmission).into(imageView);//TB
            } else if (disease.equalsIgnoreCase("Anthrax") || disease.equalsIgnoreCase(translator.translate("Anthrax", language))) {
                Glide.with(getContext()).load(R.drawable.anthrax_transmission).into(imageView);// Anthrax
            }  else if (disease.equalsIgnoreCase("Cysticercosis") || disease.equalsIgnoreCase(translator.translate("Cysticercosis", language))) {
                Glide.with(getContext()).load(R.drawable.cyst_transmission).into(imageView);// Cyst
            } else if (disease.equalsIgnoreCase("HIV AIDS") || disease.equalsIgnoreCase(translator.translate("HIV AIDS", language))) {
                Glide.with(getContext()).load(R.drawable.hiv_transmission).into(imageView);// HIV
            } else if (disease.equalsIgnoreCase("Cholera") || disease.equalsIgnoreCase(translator.translate("Cholera", language))) {
                Glide.with(getContext()).load(R.drawable.cholera_transmission).into(imageView);// Cholera
            } else if (disease.equalsIgnoreCase("Coronavirus") || disease.equalsIgnoreCase(translator.translate("Coronavirus", language))) {
                Glide.with(getContext()).load(R.drawable.coronavirus_transmission).into(imageView);// Coronavirus
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        recyclerView = v.findViewById(R.id.recyclerview);
        // Set on the RecyclerView itself; the onClick of TransmissionClickListener takes no
        // action.
        recyclerView.setOnClickListener(new TransmissionClickListener(this));
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadItems();
        adapter = new TopicAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingDecoration());
        // runOnUiThread runs the save immediately, because this callback is already on the main
        // thread.
        getActivity().runOnUiThread(new TransmissionTabRunnable(this));
    }
    @Override
    public void onPause(){
        super.onPause();
        //update statistics tracker
        String savedData = tracker.getStoredValue("Transimission Tab "+disease, getActivity());
        tracker = new StatisticsTracker(language, "Transimission Tab "+disease, savedData, getActivity());
    }


    void loadItems() {
        items = new ArrayList<>();
        //get expressive list of resources
        DiseaseMessages resources;
        // If messages for the chosen language cannot be built, this retries in English; an
        // exception there propagates out of onViewCreated.
        try{
            resources = new DiseaseMessages(disease, language);
        }catch(Exception e){
            resources = new DiseaseMessages(disease, "English");// fall back to the default language
        }

        // These are the prevalence messages, one topic per string.
        ArrayList<String > topic_Prevalence = resources.getPrevalence();
        // Adds one HealthTopic per prevalence string, in order, and none when that list is empty.
        for(int i = 0; i<topic_Prevalence.size(); i++){
            items.add(new HealthTopic(topic_Prevalence.get(i)));
        }
    }
}
