/*
 * Finds a place name for the user and keeps it under the "location" key of the "App Data"
 * preferences, where getSavedLocation reads it back. requestLocation asks for both location
 * permissions first. Once both are held, it takes the last known GPS fix, or failing that the
 * network fix, turns it into address text with the geocoder, saves it and registers for GPS
 * updates. handlePermissionResult continues after the permission dialog for request code 0 and
 * registers for network updates instead. The user can also pick a village from a fixed list or
 * type a place into a dialog; the listener classes given to those dialogs each receive this
 * helper. Prompts use English text when the language equals "English" ignoring case, and Swahili
 * text otherwise.
 */
package com.dortedor.healthmessages.data;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dortedor.healthmessages.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationHelper {
    /**
     * Passed to both requestLocationUpdates calls; createLocationListener builds a
     * ProviderListener bound to this helper.
     */
    LocationListener locationListener;
    LocationManager locationManager;
    Activity activity;
    public String language;

    /**
     * With showAlert true the GPS prompt is shown during construction, so the activity must be
     * able to show a dialog by then; StatisticsTracker passes false because it only reads the
     * saved location.
     */
    public LocationHelper(Activity parentActivity,String lang,boolean showAlert){
        activity = parentActivity;
        language = lang;
        if(showAlert) {
            showGpsPrompt(activity, lang);
        }
    }

    void showToast(String message){
        Toast.makeText(activity,message,Toast.LENGTH_SHORT).show();
    }

    final LocationListener createLocationListener() {
        return new ProviderListener(this);
    }

    /**
     * Returns an empty string when nothing has been saved yet; the file and key are the ones
     * saveLocation writes.
     */
    public String getSavedLocation(Context c){
        SharedPreferences sp = c.getSharedPreferences("App Data", Context.MODE_PRIVATE);
        return  sp.getString("location","");
    }

    /**
     * Only the first geocoder match is used and up to three of its address lines are joined with
     * spaces; missing lines are left out, e.g. "Main St Town".
     */
    public String getAddressFromLocation(Location location){
        Geocoder geocoder;
        List<Address> addresses;
        String showThis;
        // The geocoder uses the device's default locale, so the address lines come back in that
        // locale's language.
        geocoder = new Geocoder(activity, Locale.getDefault());
        String pos1,pos2,pos3;
        try {
            // An IOException from the geocoder, or no match at all, yields an empty string.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            pos1 = addresses.get(0).getAddressLine(0);
            pos2  = addresses.get(0).getAddressLine(1);
            pos3 = addresses.get(0).getAddressLine(2);
        }catch(IOException | IndexOutOfBoundsException e){
            return "";
        }
        showThis = pos1;
        if (pos2 != null) showThis += " " + pos2;
        if (pos3 != null) showThis += " " + pos3;
        return showThis;
    }

    /**
     * Each call does one of two things: it asks for permissions and returns, or it reads fixes.
     * The permission answer arrives only through handlePermissionResult, so the activity must pass
     * its permission result there. If either permission is missing both are requested again, e.g.
     * fine granted but coarse denied still triggers the request.
     */
    public void requestLocation() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0 is the only code handlePermissionResult acts on.
            android.support.v4.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        } else {
            String network = LocationManager.NETWORK_PROVIDER;
            String gps = LocationManager.GPS_PROVIDER;
            locationManager = (LocationManager) (activity.getSystemService(Context.LOCATION_SERVICE));
            Location lGps = locationManager.getLastKnownLocation(gps);
            Location lNet = locationManager.getLastKnownLocation(network);

            boolean gpsEnabled = locationManager.isProviderEnabled(gps);
            boolean networkEnabled = locationManager.isProviderEnabled(network);

            // With GPS off no fix is read. The dialog cannot be dismissed by tapping outside it,
            // so one of its two buttons must be pressed.
            if (!gpsEnabled) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
                builder.setMessage("GPS Enable");
                builder.setCancelable(false);
                builder.setPositiveButton("Settings", new OpenSettingsListener(this));
                builder.setNegativeButton("Cancel", new RetryClickListener(this));
                builder.show();
            } else {
                // A GPS fix is preferred over a network fix; when both are null, or the fix has no
                // address, nothing is saved and the previous location stays.
                if (lGps != null) {
                    String address = getAddressFromLocation(lGps);
                    if (!address.isEmpty()) saveLocation(address, activity);
                } else if (lNet != null) {
                    String address2 = getAddressFromLocation(lNet);
                    if (!address2.isEmpty()) saveLocation(address2, activity);
                }
            }
            // Register the listener with the Location Manager to receive location updates
            locationManager.requestLocationUpdates(gps, 60, 2000f, locationListener);

        }
    }

    /**
     * Only request code 0 is handled; any other code, an empty results array or a denied first
     * result does nothing. The first result is for coarse location because requestLocation lists
     * it first.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] results){
        switch (requestCode) {
            case 0:
                // If request is cancelled, the result arrays are empty.
                if (results.length > 0
                        && results[0] == PackageManager.PERMISSION_GRANTED) {

                    locationManager = (LocationManager) (activity.getSystemService(Context.LOCATION_SERVICE));
                    int finePermission = android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                    int coarsePermission = android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);

                    // Updates are registered once either permission reads as granted.
                    if(finePermission == PackageManager.PERMISSION_GRANTED || coarsePermission == PackageManager.PERMISSION_GRANTED) {
                        // Zero interval and zero distance, so updates arrive as often as the
                        // network provider reports them.
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
                    }


                    return;

                }
        }
    }

    /**
     * Any language other than English, including an unrecognised one, gets the Swahili text.
     * ConfirmListener also receives the activity and language.
     */
    public void showGpsPrompt(Activity parentActivity,String lang){
        String heading,yes,no;
        if(lang.equalsIgnoreCase("English")){
            yes = "YES";
            no = "NO";
            heading = "Turn On GPS Location Services";
        }else{
            heading = "Washa Huduma za Mahali";
            yes = "Ndio";
            no = "Hapana";
        }
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(parentActivity);
        builder.setTitle(heading);
        builder.setCancelable(false);
        builder.setPositiveButton(yes, new ReloadListener(this));
        builder.setNegativeButton(no, new ConfirmListener(this,parentActivity,lang));
        builder.show();

    }

    /**
     * names is passed to the listener even when the Swahili list is shown, so a chosen index maps
     * to the English-list entry. The two lists differ only in the last item, e.g. index 13 is
     * "Zingine" on screen and "Other" in names.
     */
    public void showLocationPicker(Context context, String language){
        String names[] = {"Izazi","Migoli","Mbaash","Esilalei","Selela","Idodi","Chiwanda","Kiparanganda","Patandi","Kimande","Chikanamlilo","Mwanambaya","Usevya","Other"};
        String villages[] = {"Izazi","Migoli","Mbaash","Esilalei","Selela","Idodi","Chiwanda","Kiparanganda","Patandi","Kimande","Chikanamlilo","Mwanambaya","Usevya","Zingine"};
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(context);
        String[] options = names;
        if(!language.equalsIgnoreCase("English")){
            options = villages;
            dialog.setTitle("Chagua Mahali");
        }else{
            dialog.setTitle("Choose Location");
        }
        dialog.setItems(options, new ChoiceDialogListener(this,names));
        dialog.show();
    }

    /**
     * commit writes synchronously, so the value is on disk when this returns and getSavedLocation
     * reads it at once.
     */
    public void saveLocation(String selected,Context c){
        SharedPreferences sp = activity.getSharedPreferences("App Data", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("location",selected);
        ed.commit();
    }


    /**
     * R.layout.prompts must contain the heading, save, cancel and location ids. For English the
     * layout's own labels stay. The save listener gets the EditText and the dialog so it can read
     * the text and close the dialog.
     */
    public void showLocationDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.prompts);
        TextView headingView = dialog.findViewById(R.id.heading);
        Button saveButton = dialog.findViewById(R.id.save);
        Button cancelButton = dialog.findViewById(R.id.cancel);
        if(!language.equalsIgnoreCase("English")){
            headingView.setText("Andika eneo");
            saveButton.setText("thibitisha");
            cancelButton.setText("Ghairi");
        }

        final EditText location = dialog.findViewById(R.id.location);



        saveButton.setOnClickListener(new SubmitClickListener(this,location,dialog));
        cancelButton.setOnClickListener(new NoWishListener(this,dialog));

        dialog.show();
    }

}
