/*
 * Switches the app's web bundles between backend environments by rewriting files on disk, and
 * records the choice. setSelectedEnvironment first ensures a writable copy of the embedded bundle
 * exists. For every bundle folder it then loads that environment's mapping JSON and rewrites each
 * index.html with it, and finally saves the choice and tells the listener. readActiveEnvironment
 * works the other way, deriving the environment from the baseUrl written in the served bundle;
 * ensureActiveEnvironmentIsSelected uses it to bring the saved preference back in line with the
 * files.
 */
package com.obdalio.capacitor.plugin.testsettings.implementation;

import android.content.Context;
import android.util.Log;

import com.obdalio.capacitor.plugin.testsettings.implementation.helpers.CapacitorHelper;
import com.obdalio.capacitor.plugin.testsettings.implementation.helpers.FileHelper;
import com.obdalio.capacitor.plugin.testsettings.implementation.helpers.IndexFileHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvironmentSelector {

    // ********************************************
    // Interface & Listener
    // ********************************************

    public interface OnEnvironmentChangedListener {
        /**
         * Called after the files are patched and the preference saved, and only when the caller
         * asks for notification.
         */
        void onEnvironmentChanged(BackendEnvironment environment);
        /**
         * Receives the path of the newly copied embedded bundle, which has already been made the
         * web view base path.
         */
        void onWritableEmbeddedBundlePrepared(String path);
    }

    // ********************************************
    // Instance Methods
    // ********************************************

    private final Context context;
    private final Preferences preferences;
    /**
     * Static, so a listener registered through one instance is also called by instances created
     * elsewhere, such as the one in the settings dialog; setting a new listener replaces the old
     * one.
     */
    private static OnEnvironmentChangedListener onEnvironmentChangedListener = null;

    public EnvironmentSelector(Context context) {
        this.context = context;
        this.preferences = new Preferences(context);
    }

    public void setOnEnvironmentChangedListener(OnEnvironmentChangedListener listener) {
        onEnvironmentChangedListener = listener;
    }

    // ********************************************
    // Properties & Queries
    // ********************************************

    public BackendEnvironment getSelectedEnvironment() {
        // Returns the saved choice, or PRODUCTION if none was saved; it is not checked against the
        // files on disk.
        return preferences.getSelectedBackendEnvironment();
    }

    /**
     * Reads the first baseUrl from the first index file found under the web view base path. Any
     * missing step (no base path, no index file, no baseUrl match) yields PRODUCTION.
     */
    public BackendEnvironment readActiveEnvironment() {
        String basePath = CapacitorHelper.getWebViewBasePath(context);
        if (basePath == null) {
            return BackendEnvironment.PRODUCTION;
        }

        ArrayList<String> indexFiles = IndexFileHelper.findIndexFiles(basePath, context);
        if (indexFiles.isEmpty()) {
            return BackendEnvironment.PRODUCTION;
        }

        String indexFileContents = FileHelper.readFromFile(indexFiles.get(0));
        ArrayList<String> baseUrls = IndexFileHelper.find("baseUrl", indexFileContents);
        if (baseUrls.isEmpty()) {
            return BackendEnvironment.PRODUCTION;
        }

        String baseUrl = baseUrls.get(0);
        String domainPrefix = baseUrl.split("https://")[1].split(".obdalio.com")[0];
        return BackendEnvironment.fromDomainPrefix(domainPrefix);
    }

    // ********************************************
    // Actions
    // ********************************************

    public void setSelectedEnvironment(BackendEnvironment environment, boolean notifyListener) {
        // Returns a path only on the call that creates the builtin copy and null afterwards, so
        // the base path is switched and the listener told just once.
        String embeddedBundlePath = CapacitorHelper.prepareWritableEmbeddedBundle(context);
        if (embeddedBundlePath != null) {
            CapacitorHelper.setWebViewBasePath(embeddedBundlePath, context);
            if (onEnvironmentChangedListener != null) {
                onEnvironmentChangedListener.onWritableEmbeddedBundlePrepared(embeddedBundlePath);
            }
        }

        // The builtin copy lives under the same versions folder, so it is patched along with the
        // other bundles.
        List<String> webServerBasePaths = CapacitorHelper.getWebServerBasePaths(context);
        for (String basePath: webServerBasePaths) {
            Log.d("EnvironmentSelector", "\uD83D\uDE80 Patching files in " + basePath);
            JSONObject mapping = loadMappingFor(environment, basePath);
            // A missing or unreadable mapping in any bundle ends the whole call here. The
            // preference then stays unchanged and no listener is called, while bundles handled
            // earlier keep their patched files.
            if (mapping == null) return;

            ArrayList<String> indexFiles = IndexFileHelper.findIndexFiles(basePath, context);
            for (String indexFile: indexFiles) {
                Log.d("EnvironmentSelector", " > Patching file " + indexFile.replace(basePath, ""));
                IndexFileHelper.patchIndexFile(indexFile, mapping, context);
                if (indexFile.replace(basePath, "").equals("/index.html")) {
                    String content = FileHelper.readFromFile(indexFile);
                    String[] contentLines = content.split("\n");
                    Log.e("EnvironmentSelector", contentLines[contentLines.length - 1]);
                }

                Log.e("EnvironmentSelector", CapacitorHelper.getWebViewBasePath(context));
            }
        }

        // Saved only after every bundle has been patched.
        preferences.setSelectedBackendEnvironment(environment);

        if (notifyListener && onEnvironmentChangedListener != null) {
            onEnvironmentChangedListener.onEnvironmentChanged(environment);
        }
    }

    /**
     * Makes the saved preference follow the environment found in the served files; the files
     * themselves are never changed here.
     */
    public void ensureActiveEnvironmentIsSelected() {
        BackendEnvironment loaded = getSelectedEnvironment();
        BackendEnvironment active = readActiveEnvironment();

        if (loaded != active) {
            preferences.setSelectedBackendEnvironment(active);
        }
    }

    // ********************************************
    // Private methods
    // ********************************************

    private JSONObject loadMappingFor(BackendEnvironment environment, String basePath) {
        // For a basePath ending in "/versions/builtin" and TEST, this reads
        // "/versions/builtin/test.json".
        String mappingFilePath = basePath + "/" + environment.getMappingFile();

        JSONObject content;
        try {
            String rawContent = FileHelper.readFromFile(mappingFilePath);
            content = new JSONObject(rawContent);
        }catch (RuntimeException |  JSONException error) {
            // FileHelper.readFromFile wraps I/O failures in RuntimeException, and malformed JSON
            // raises JSONException. Both give null, which the caller treats as a reason to stop.
            return null;
        }


        // Keys prefixed with `proxy` are stored without the prefix, e.g. `proxyBaseUrl` becomes `baseUrl`.
        JSONObject updatedContent = new JSONObject();
        Iterator<String> keys = content.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String updatedKey = key;

            if (key.startsWith("proxy")) {
                // The sixth character is lowercased and the rest kept, so "proxyApiKey" gives
                // "apiKey". If a plain key and its proxy form both exist, they share one output
                // key and whichever is put last wins.
                char prefix = key.charAt(5);
                updatedKey = String.valueOf(prefix).toLowerCase() + key.substring(6);
            }

            try {
                updatedContent.put(updatedKey, content.get(key));
            } catch (JSONException e) {
                // A failed put is logged and only that key is left out of the mapping.
                Log.e("EnvironmentSelector", "Failed to add key " + updatedKey + " to  mapping: " + e);
            }
        }

        return updatedContent;
    }

}
