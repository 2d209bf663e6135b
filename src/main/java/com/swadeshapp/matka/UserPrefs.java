package com.swadeshapp.matka;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the signed-in user's phone number and saved UPI IDs.
 */
public final class UserPrefs {
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("matka", Context.MODE_PRIVATE);
    }

    // Logs the user out.
    public static void clear(Context context) {
        get(context).edit().clear().apply();
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }
}
