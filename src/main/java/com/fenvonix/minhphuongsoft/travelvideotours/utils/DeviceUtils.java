/*
 * Reports whether the device has an active network that is connected.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceUtils {
    // ---------- PUBLIC METHODS ----------

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the check stops there and
        // returns false before isConnected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
