package android.support.v4.media.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the signed-in user's phone number and saved UPI IDs.
 */
public final class a_2 {
    public static SharedPreferences p(Context context) {
        return context.getSharedPreferences("matka", Context.MODE_PRIVATE);
    }

    // Logs the user out.
    public static void C(Context context) {
        p(context).edit().clear().apply();
    }

    public static void H(Context context, String key, String value) {
        p(context).edit().putString(key, value).apply();
    }
}
