/*
 * Locates and controls the Capacitor web content on disk. This covers the bundle folders and the
 * base path the web view serves from, which is kept under "serverBasePath" in the
 * "CapWebViewSettings" preferences. prepareWritableEmbeddedBundle copies the packaged "public"
 * assets into versions/builtin, so that content shipped inside the APK can be rewritten like any
 * other bundle.
 */
package com.obdalio.capacitor.plugin.testsettings.implementation.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class CapacitorHelper {
    // Web bundles are stored in subdirectories of the "versions" folder. The server base path
    // stored in the Capacitor webview settings is null when none has been set.

    public static String getWebBundleStoragePath(Context context) {
        return context.getFilesDir() + "/versions";
    }

    public static List<String> getWebServerBasePaths(Context context) {
        // Each direct subfolder counts as one bundle; a missing versions folder gives an empty
        // list.
        return FileHelper.getSubdirectories(getWebBundleStoragePath(context));
    }

    public static String getWebViewBasePath(Context context) {
        SharedPreferences preference = context.getSharedPreferences("CapWebViewSettings", Context.MODE_PRIVATE);
        return preference.getString("serverBasePath", null);
    }

    public static void setWebViewBasePath(String path, Context context) {
        SharedPreferences preference = context.getSharedPreferences("CapWebViewSettings", Context.MODE_PRIVATE);
        preference.edit().putString("serverBasePath", path).apply();
    }

    private static String getWritableEmbeddedBundleStoragePath(Context context) {
        return getWebBundleStoragePath(context) + "/builtin";
    }

    private static Boolean getIsEmbeddedBundleWritable(Context context) {
        String path = getWritableEmbeddedBundleStoragePath(context);
        return new File(path).exists();
    }

    public static String prepareWritableEmbeddedBundle(Context context) {
        // The presence of the builtin folder marks the copy as done, so later calls return null
        // without copying.
        if (getIsEmbeddedBundleWritable(context)) {
            return null;
        }

        String path = getWritableEmbeddedBundleStoragePath(context);
        try {
            if (!FileHelper.createDirectory(path)) {
                return null;
            }

            // Returns the path only when the copy finishes. Null covers both "already present" and
            // failure, and the caller treats the two alike.
            if (AssetsHelper.copyAssetsFolder(context, "public", path)){
                return path;
            }
        } catch (IOException error) {
            Log.e("CapacitorHelper", error.toString());
        }

        return null;
    }
}
