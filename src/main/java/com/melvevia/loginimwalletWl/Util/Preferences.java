package com.melvevia.loginimwalletWl.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store of the app's cached data (the notifications JSON among others).
 */
public class Preferences {

    private SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, "");
    }

    public void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
