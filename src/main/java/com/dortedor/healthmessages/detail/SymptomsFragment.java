/*
 * Shows a disease's symptom messages as a list beneath an illustration. onCreateView reads the
 * disease and language from the hosting activity's intent, picks a symptoms drawable by English or
 * translated name, and keeps the RecyclerView. onViewCreated then fills that view through
 * loadItems and a TopicAdapter, and passes a SignsTabRunnable to runOnUiThread. onPause replaces
 * the tracker with one built from the value stored under the same "Signs Tab" key.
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

public class SymptomsFragment extends android.support.v4.app.Fragment {
    private RecyclerView recyclerView;
    private List<HealthTopic> items;
    private TopicAdapter adapter;
    /**
     * These stay "" and "English" when the intent carries no extras, and loadItems then runs on
     * these defaults.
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
            // Extras that exist must hold a "disease" string, because the next line calls a method
            // on it.
            disease=extras.getString("disease");
            // Any casing of "HIV/AIDS" becomes "hiv aids", which the "HIV AIDS" test below matches
            // case-insensitively.
            if(disease.equalsIgnoreCase("hiv/aids")){
                disease = "hiv aids";
            }
            language=extras.getString("language");
        }
        View v = inflater.inflate(R.layout.disease_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        // Any exception from translation or image loading is printed, and the view is still
        // returned without an image.
        try{

            // Tests run in order and the first match wins; each accepts the English name or its
            // translation into the current language, ignoring case. Example: "hiv aids" fails the
            // first three tests and loads hiv_symptoms, while an unlisted disease leaves the image
            // view empty.
            if (disease.equalsIgnoreCase("tuberculosis") || disease.equalsIgnoreCase(translator.translate("tuberculosis", language))) {
                Glide.with(getContext()).load(R.drawable.tb_symptoms).into(imageView);//TB
            } else if (disease.equalsIgnoreCase("Anthrax") || disease.equalsIgnoreCase(translator.translate("Anthrax", language))) {
                Glide.with(getContext()).load(R.drawable.anthrax_symptoms).into(imageView);// Anthrax
            }  else if (disease.equalsIgnoreCase("Cysticercosis") || disease.equalsIgnoreCase(translator.translate("Cysticercosis", language))) {
                Glide.with(getContext()).load(R.drawable.cyst_symptoms).into(imageView);// Cyst
            } else if (disease.equalsIgnoreCase("HIV AIDS") || disease.equalsIgnoreCase(translator.translate("HIV AIDS", language))) {
                Glide.with(getContext()).load(R.drawable.hiv_symptoms).into(imageView);// HIV
            } else if (disease.equalsIgnoreCase("Cholera") || disease.equalsIgnoreCase(translator.translate("Cholera", language))) {
                Glide.with(getContext()).load(R.drawable.cholera_symptoms).into(imageView);// Cholera
            } else if (disease.equalsIgnoreCase("Coronavirus") || disease.equalsIgnoreCase(translator.translate("Coronavirus", language))) {
                Glide.with(getContext()).load(R.drawable.coronavirus_symptoms).into(imageView);// Coronavirus
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        recyclerView = v.findViewById(R.id.recyclerview);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before the adapter is built, because the adapter is built from the list that
        // loadItems creates.
        loadItems();
        adapter = new TopicAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingDecoration());
        // This callback already runs on the main thread, so runOnUiThread executes the runnable at
        // once rather than queuing it.
        getActivity().runOnUiThread(new SignsTabRunnable(this));
    }
    @Override
    public void onPause(){
        super.onPause();
        //update statistics tracker
        String savedData = tracker.getStoredValue("Signs Tab "+disease, getActivity());
        tracker = new StatisticsTracker(language, "Signs Tab "+disease, savedData, getActivity());
    }


    /**
     * Builds a new items list on each call, with one HealthTopic per symptom string in order; an
     * empty symptom list yields an empty list.
     */
    void loadItems() {
        items = new ArrayList<>();
        //get expressive list of resources
        DiseaseMessages resources = new DiseaseMessages(disease, language);

        ArrayList<String > topic_Signs = resources.getSymptoms();
        for(int i = 0; i<topic_Signs.size(); i++){
            items.add(new HealthTopic(topic_Signs.get(i)));
        }
    }
}
