/*
 * Reports page views. The four-argument constructor posts a record for the current page to
 * sendStatistics.php, resends every statistic stored in DatabaseHelper, and then creates a
 * ScoreSender that resends stored scores. A record carries the device serial, the IP address, the
 * opening time kept in "App Data" under the page name, the current time as closing time, the page,
 * the language and the saved village. The class also serves as the row object that
 * DatabaseHelper.getStatistics returns, filled through the setters. The listeners run their
 * database updates through this object's runOnUiThread.
 */
package com.dortedor.healthmessages.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.Formatter;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

public class StatisticsTracker extends Activity {
    /**
     * guestId holds a stored row's id; an empty id marks a fresh record.
     */
    String openedOn,closedOn,pageName,guestId,language,location;
    Activity activity;
    com.android.volley.RequestQueue queue;
    Context context;

    public StatisticsTracker(){
        recordOpenTime();
    }

    /**
     * activity must be assigned before sendStatistics because ScoreSender is built from it there.
     * queue exists only while sendStatistics runs. LocationHelper is created with showAlert false,
     * so no prompt appears.
     */
    public StatisticsTracker(String langVal,String pageNameVal,String openedOn,Activity callingActivity){
        language = langVal;
        pageName = pageNameVal;
        activity = callingActivity;
        LocationHelper locationHelper = new LocationHelper(callingActivity,langVal,false);
        location = locationHelper.getSavedLocation(callingActivity);
        queue=com.android.volley.toolbox.Volley.newRequestQueue(callingActivity);
        sendStatistics(langVal,pageNameVal,this.openedOn,location,callingActivity);
        queue = null;
    }

    public String getClosedOn(){
        return closedOn;
    }

    /**
     * The Wi-Fi address is formatted from an int. The interface scan only runs when there is none,
     * and it keeps the last non-loopback address it finds, IPv4 or IPv6.
     */
    public String getIpAddress(Context context){
        String ipAddress;
        final WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // formatIpAddress expects the int in the little-endian form WifiManager reports.
        ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        // With no Wi-Fi address the formatter gives "0.0.0.0".
        if (ipAddress.equals("0.0.0.0")){
            try  {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                    NetworkInterface networkInterface = en.nextElement();
                    for (Enumeration<InetAddress> enAddr = networkInterface.getInetAddresses(); enAddr.hasMoreElements();) {
                        InetAddress inetAddress = enAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            ipAddress = inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException ex) {
                //do nothing
            }
        }
        return ipAddress;
    }

    /**
     * Reads the file PreferenceSaver writes. When the key is missing it returns the current time,
     * so the result is always timestamp-shaped.
     */
    public String getStoredValue(String key,Context c){
        SharedPreferences sp = c.getSharedPreferences("App Data",MODE_PRIVATE);
        return sp.getString(key,formatNow());
    }

    public void setClosedOn(String closedOnVal){
        closedOn = closedOnVal;
    }

    /**
     * One catch covers the whole method, so an exception at any step skips the later steps,
     * including the resends of stored statistics and scores.
     */
    public void sendStatistics(String langVal,String pageNameVal,String openedOn,String currentLocation, Context context){

        try {
            Translator translator = new Translator();
            DatabaseHelper dbh = new DatabaseHelper(context);

            // Looked up once: without Wi-Fi it scans the network interfaces.
            String ip = getIpAddress(context);
            // The opening time is stored in the preferences under the page name
            String[] values = {"AndroidUser",getDeviceSerial(),ip,getStoredValue(pageNameVal,context),formatNow(),pageName,langVal,currentLocation};
            String[] keys = {"user_id","guest_id", "ip","opened_on", "closed_on", "page_name", "language", "village"};
            // Guest id "" marks a fresh record: StatisticsRetryTask stores it on error, and a
            // "Saved" reply deletes nothing.
            enqueuePost(values,keys,translator.getBaseUrl()+"files/php/sendStatistics.php",queue,dbh,"");

            // Stored rows are resent with the language they were recorded with; rows keep no
            // location, so the current one is sent.
            ArrayList<StatisticsTracker> savedStats = dbh.getStatistics();
            for (int i = 0; i < savedStats.size(); i++) {
                StatisticsTracker tracker = savedStats.get(i);

                String[] values2 = {"AndroidUser",getDeviceSerial(),ip,tracker.getOpenedOn(),tracker.getClosedOn(),tracker.getPageName(),tracker.language,currentLocation};
                String[] keys2 = {"user_id", "guest_id", "ip", "opened_on", "closed_on", "page_name", "language", "village"};
                // With the row's guest id, a "Saved" reply deletes that row; a failure leaves it
                // for the next run.
                enqueuePost(values2,keys2,translator.getBaseUrl()+"files/php/sendStatistics.php",queue,dbh,tracker.getGuestId());
            }

            // Resends stored scores on a request queue of its own.
            new ScoreSender(getDeviceSerial(),activity);

        }catch(Exception ex){

        }

    }


    /**
     * The request and the error listener share the values array, so a null that getParams replaces
     * with "English" is also what the fallback sees.
     */
    public boolean enqueuePost(String[] values, String[] keys, String url, com.android.volley.RequestQueue queue, DatabaseHelper dbh,String guestId){
       StatisticsRequest request = new StatisticsRequest(this, com.android.volley.Request.Method.POST, url, new StatisticsResponseListener(this,guestId,dbh),new StatisticsErrorListener(this,guestId,dbh,values),values,keys);
        queue.add(request);




        return false;

    }

    /**
     * Uses a 24-hour clock in the default time zone with zero-padded fields, so these strings sort
     * in time order.
     */
    public String formatNow(){
       Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);

    }

    public void setGuestId(String guestIdVal){
        guestId = guestIdVal;
    }


    /**
     * PreferenceSaver stores formatNow() under key in "App Data" on the UI thread; getStoredValue
     * reads that value back as the opening time.
     */
    public void saveToPreferences(String key,Context c){

        runOnUiThread(new PreferenceSaver(this,c,key));
    }



    public String getGuestId(){
        return guestId;
    }

    public void setLanguage(String lang){
        language = lang;
    }

    public String getOpenedOn(){
        return openedOn;
    }

    public void setOpenedOn(String openedOn){
        this.openedOn = openedOn;

    }

    public String getPageName(){
        return pageName;
    }

    public void setPageName(String name){
        this.pageName = name;
    }

    public String getDeviceSerial(){
        return Build.SERIAL;
    }


    public void recordOpenTime(){
        openedOn = formatNow();
    }


    @Override
    public String toString(){
        return super.toString();
    }

}
