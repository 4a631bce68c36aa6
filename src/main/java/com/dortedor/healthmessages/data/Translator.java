/*
 * Holds the server base URL and a fixed English–Swahili term table used to build preference keys
 * and display names. The base URL comes from the healthmessages.baseUrl system property, with a
 * built-in default. translate matches terms ignoring case and returns the term unchanged when it
 * has no entry. buildKey and toDisplayName both depend on it.
 */
package com.dortedor.healthmessages.data;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

public class Translator {

    String baseUrl = System.getProperty("healthmessages.baseUrl", "https://healthapp.example/");
        public Translator(){
    }

    public String getBaseUrl(){
        return baseUrl;
    }

    public String buildKey(String term,String language){
        String key;
        // Example: "VVU/Ukimwi" translates to "HIV/AIDS", so the term becomes "hiv"; with Swahili
        // it stays "hiv" and the key is "hiv_swahili". With Swahili, "Kimeta" gives
        // "anthrax_swahili"; with English, "Cholera" gives "cholera_english".
        if(translate(term,"English").equalsIgnoreCase("HIV AIDS") || translate(term,"English").equalsIgnoreCase("HIV/AIDS")){
            term = "hiv";
        }
        if(language.equalsIgnoreCase("English")){
            key = term + "_english";
        }else{
            key = translate(term,"English") + "_swahili";
        }
        return key.toLowerCase();
    }

    public JSONArray parseJsonArray(String json){
        JSONArray done;
        try{
            // Objects written back to back, as "}{", are joined with a comma. The input must
            // already be wrapped in brackets to parse, and invalid JSON returns null.
            json = json.replaceAll("\\}\\{", "\\},\\{");
            Log.d("JSON Data GENERATED", json);
            done = new JSONArray(json);

        }catch(JSONException e){
            done = null;
            Log.e("Error 2 " , e.getMessage());
        }
        return done;
    }
    public String toDisplayName(String term,String language){
        String displayName;
        // Only "Swahili" selects Swahili names; any other language takes the English branch.
        // Example: "Kimeta" gives "Mzaha ya Anthrax", and "Minyoo aina ya Tegu" gives "Mzaha ya
        // Tegu".
        if(language.equalsIgnoreCase("Swahili")){
            if(term.equalsIgnoreCase(translate("HIV AIDS","Swahili")) || term.equalsIgnoreCase(translate("HIV/AIDS","Swahili"))){
                displayName = "Mzaha ya HIV";
            }else {

                if(term.equalsIgnoreCase(translate("Cysticercosis","Swahili"))){
                    displayName = "Mzaha ya Tegu";
                }else{
                    displayName = "Mzaha ya "+translate(term,"English");
                }

           }
        }else{

            if(term.equalsIgnoreCase("HIV AIDS") || term.equalsIgnoreCase("HIV/AIDS")){
                displayName = "hiv aids";
            }else{
                displayName = term;
            }

        }
        return displayName;
    }

    public String translate(String term,String to){
        String[] english = {"Anthrax","Tuberculosis","Cysticercosis","HIV AIDS","HIV/AIDS","Global Health Media","Health Message Challenge","Next","Opps, Incorect","That's Correct","Close","Score","Submit","Click To Start","SUBMITTED","QUIZ","Correct Answer","Question","Of","Cholera","Help","More","Coronavirus"};
        String[] swahili = {"Kimeta","Kifua kikuu","Minyoo aina ya Tegu","VVU/Ukimwi","VVU/Ukimwi","Vyombo vya habari ya afya ya kimataita","Ujumbe wa afya changamoto","Ijayo","Hupinga Sahihi","Hiyo ni sahihi","Funga","Alama","Wasilisha","Bofya ili uanze","Imesasilishwa","Jaribio","Jibu sahihi","Swali","ya","Kipindupindu","Msaada","Zaidi","virusi vya Korona"};
        String result = term;
        try{
            if(to.equalsIgnoreCase("English")){
                for(int i =0;i<english.length;i++){
                    // There is no break, so the last match wins: "VVU/Ukimwi" appears twice in the
                    // table and gives "HIV/AIDS".
                    if(term.equalsIgnoreCase(swahili[i])){
                        result = english[i];
                    }
                }
            }else{
                for(int i = 0;i<english.length;i++){
                    if(term.equalsIgnoreCase(english[i])){
                        result = swahili[i];
                    }
                }
            }
        }catch(Exception ex){}

        return  result;
    }
}
