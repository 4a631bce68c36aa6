/*
 * Shows a disease's treatment image and its treatment messages. onCreateView reads the disease and
 * language from the activity's intent, picks a treatment drawable by English or translated name,
 * and keeps the RecyclerView with a click listener. onViewCreated fills that view through
 * loadItems and a TopicAdapter, then runs a TreatmentTabRunnable that saves the tracker. onPause
 * rebuilds the tracker from the value stored under the same "Treatment Tab" key.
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

public class TreatmentFragment extends android.support.v4.app.Fragment {
    private RecyclerView recyclerView;
    private List<HealthTopic> items;
    private TopicAdapter adapter;
    /**
     * These defaults stand when the intent has no extras.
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
            // Extras that exist must carry a "disease" string, because the next line calls a
            // method on it.
            disease=extras.getString("disease");
            if(disease.equalsIgnoreCase("hiv/aids")){
                disease = "hiv aids";
            }
            language=extras.getString("language");
        }
        View v = inflater.inflate(R.layout.disease_detail_fragment, container, false);
        // image view
        imageView = (ImageView) v.findViewById(R.id.imageView);
        // Any exception from translation or image loading is discarded without logging, and the
        // view is returned without an image.
        try{

            // The first matching test wins, comparing case-insensitively with the English name or
            // its translation; e.g. "hiv aids" loads hiv_treatment, and an unlisted disease leaves
            // the image empty.
            if (disease.equalsIgnoreCase("tuberculosis") || disease.equalsIgnoreCase(translator.translate("tuberculosis", language))) {
                Glide.with(getContext()).load(R.drawable.tb_treatment).into(imageView);//TB
            } else if (disease.equalsIgnoreCase("Anthrax") || disease.equalsIgnoreCase(translator.translate("Anthrax", language))) {
                Glide.with(getContext()).load(R.drawable.anthrax_treatment).into(imageView);// Anthrax
            }  else if (disease.equalsIgnoreCase("Cysticercosis") || disease.equalsIgnoreCase(translator.translate("Cysticercosis", language))) {
                Glide.with(getContext()).load(R.drawable.cyst_treatment).into(imageView);// Cyst
            } else if (disease.equalsIgnoreCase("HIV AIDS") || disease.equalsIgnoreCase(translator.translate("HIV AIDS", language))) {
                Glide.with(getContext()).load(R.drawable.hiv_treatment).into(imageView);// HIV
            } else if (disease.equalsIgnoreCase("Cholera") || disease.equalsIgnoreCase(translator.translate("Cholera", language))) {
                Glide.with(getContext()).load(R.drawable.cholera_treatment).into(imageView);// Cholera
            } else if (disease.equalsIgnoreCase("Coronavirus") || disease.equalsIgnoreCase(translator.translate("Coronavirus", language))) {
                Glide.with(getContext()).load(R.drawable.coronavirus_treatment).into(imageView);// Coronavirus
            }
        }catch(Exception e){}

        // Kept for onViewCreated, which runs after this method returns and attaches the adapter.
        recyclerView = v.findViewById(R.id.recyclerview);
        recyclerView.setOnClickListener(new TreatmentClickListener(this));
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
        // This callback is already on the main thread, so runOnUiThread runs the save at once.
        getActivity().runOnUiThread(new TreatmentTabRunnable(this));
    }
    @Override
    public void onPause(){
        super.onPause();
        //update statistics tracker
        String savedData = tracker.getStoredValue("Treatment Tab "+disease, getActivity());
        tracker = new StatisticsTracker(language, "Treatment Tab "+disease, savedData, getActivity());
    }


    /**
     * Builds a fresh list on each call, with one HealthTopic per treatment string in order; unlike
     * TransmissionFragment, it has no English fallback if DiseaseMessages throws.
     */
    void loadItems() {
        items = new ArrayList<>();
        //get expressive list of resources
        DiseaseMessages resources = new DiseaseMessages(disease, language);

        ArrayList<String > topic_Treatment = resources.getTreatment();
        for(int i = 0; i<topic_Treatment.size(); i++){
            items.add(new HealthTopic(topic_Treatment.get(i)));
        }
    }
}
