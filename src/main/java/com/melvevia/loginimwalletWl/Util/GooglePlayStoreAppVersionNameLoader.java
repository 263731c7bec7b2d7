/*
 * Fetches the page at the configured store URL on a background thread and pulls the first version
 * number out of it with a regular expression. The result is written into the static newVersion on
 * the main thread; it is "" on any failure or when nothing matches. Readers therefore see "" until
 * the task finishes.
 */
package com.melvevia.loginimwalletWl.Util;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the app's current version from its store page ("Current Version" ... "softwareVersion">x.y<)
 * into newVersion; the dashboard compares it with the installed versionName.
 */
public class GooglePlayStoreAppVersionNameLoader extends AsyncTask<String, Void, String> {

    /**
     * Shared by every task instance; it keeps the last result, and holds "" before any task
     * finishes.
     */
    public static String newVersion = "";

    @Override
    protected String doInBackground(String... urls) {
        try {
            // The URLs passed to execute are ignored; the address always comes from
            // ApplicationConstant.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new URL(ApplicationConstant.INSTANCE.storeUrl).openStream(), "UTF-8"));
            StringBuilder page = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                page.append(line);
            }
            reader.close();
            // For example, itemprop="softwareVersion"> 2.1.3 < yields 2.1.3, because spaces around
            // the value are skipped.
            Matcher matcher = Pattern.compile("itemprop=\"softwareVersion\">\\s*([^<\\s]+)\\s*<").matcher(page);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onPostExecute(String version) {
        newVersion = version;
    }
}
