/*
 * Keeps two settings, a single-mode flag and a sort type, in one private SharedPreferences file
 * named by MY_PREFERENCES. Each save method writes one key, and each get method reads it back with
 * a fixed default.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {
    // ---------- CONSTANTS ----------

    public static final String MY_PREFERENCES = "myPreferences";
    public static final String SINGLE_MODE_STATUS = "singleModeStatus";
    public static final String SORT_APP_TYPE = "sortAppType";

    // ---------- PUBLIC METHODS ----------

    public static void saveSingleModeStatus(Context context, boolean isChecked) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SINGLE_MODE_STATUS, isChecked);
        // commit writes synchronously before returning, so a following get call sees the new
        // value.
        editor.commit();
    }

    public static boolean getSingleModeStatus(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        // Returns false until saveSingleModeStatus has stored a value.
        return sharedPreferences.getBoolean(SINGLE_MODE_STATUS, false);
    }

    public static void saveSortAppType(Context context, int type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SORT_APP_TYPE, type);
        editor.commit();
    }

    public static int getSortAppType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        // Returns 1 when no sort type has been saved yet.
        return sharedPreferences.getInt(SORT_APP_TYPE, 1);
    }
}
