package com.eldevex.jumboclient.application.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Utility class for identifying the device.
 */
public final class DeviceIdUtil {

    private DeviceIdUtil() {
    }

    /**
     * @param context any context of the app
     * @return the Android id of this device, stable per app signing key, user and device
     */
    public static String getId(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
