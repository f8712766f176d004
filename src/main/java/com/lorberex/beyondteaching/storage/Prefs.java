package com.lorberex.beyondteaching.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorberex.beyondteaching.model.authentication.UserData;

/**
 * The app's stored settings: the login flags, the device token and the signed-in user, in one
 * SharedPreferences file.
 */
public class Prefs {

    private static final String PREFS_NAME = "beyondteaching_prefs";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    /**
     * UserData is not Serializable, so it is kept as its Gson JSON.
     */
    public static void saveUserInfo(Context context, String key, UserData userData) {
        saveString(context, key, new Gson().toJson(userData));
    }

    /**
     * The stored user, or null when none is stored (and defValue is null).
     */
    public static UserData getUserInfo(Context context, String key, String defValue) {
        String json = getString(context, key, defValue);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, UserData.class);
    }
}
