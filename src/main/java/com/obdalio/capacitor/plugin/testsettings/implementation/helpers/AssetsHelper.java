/*
 * Copies a folder tree from the APK assets into the file system. copyAssetsFolder lists an asset
 * path, creates the target directory and copies each entry with copyAsset. When an entry turns out
 * to be a directory, it recurses into that entry.
 */
package com.obdalio.capacitor.plugin.testsettings.implementation.helpers;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsHelper {

    public static boolean copyAssetsFolder(Context context, String fromAssetPath, String toPath) throws IOException {
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list(fromAssetPath);
        } catch (IOException e) {
            Log.e("AssetHelper", "Failed to get asset file list.", e);
        }

        FileHelper.createDirectory(toPath);

        for(String filename : files) {
            String fromCompletePath = fromAssetPath + "/" + filename;
            String toCompletePath = toPath + "/" + filename;

            try { // opening a directory as an asset fails with FileNotFoundException, so recurse into it
                Log.i("AssetHelper", "Copy file " + fromCompletePath);
                copyAsset(context, fromCompletePath, toCompletePath);
            } catch (FileNotFoundException el) {
                copyAssetsFolder(context, fromCompletePath, toCompletePath);
            } catch (IOException er) {
                // Other I/O errors on one file are logged and the rest of the folder is still
                // copied. The method returns true whenever it finishes the loop.
                Log.e("AssetHelper", er.toString());
            }
        }

        return true;
    }

    private static void copyAsset(Context context, String fromCompletePath, String toCompletePath) throws IOException {
        InputStream fromAssetStream = context.getAssets().open(fromCompletePath);

        OutputStream destinationFileStream = new FileOutputStream(toCompletePath);

        // Copies in 1024-byte chunks, writing only the len bytes each read filled, until read
        // returns -1 at the end of the stream.
        byte[] buf = new byte[1024];
        int len;
        while ((len = fromAssetStream.read(buf)) != -1) {
            destinationFileStream.write(buf, 0, len);
        }

        fromAssetStream.close();
        destinationFileStream.flush();
        destinationFileStream.close();
    }

}
