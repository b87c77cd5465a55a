/*
 * Finds the index.html files of a bundle and reads or rewrites simple key:"value" entries in them
 * with regular expressions. findIndexFiles walks the folder tree and find extracts the values for
 * one key. patchIndexFile applies every entry of a mapping in turn and writes the file back once.
 */
package com.obdalio.capacitor.plugin.testsettings.implementation.helpers;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexFileHelper {

    public static ArrayList<String> findIndexFiles(String basePath, Context context) {
        ArrayList<String> files = new ArrayList<String>();
        // The list is used as a queue, giving a breadth-first walk: files in the base folder come
        // before those in any subfolder, which is the order readActiveEnvironment relies on when
        // it takes the first result.
        ArrayList<File> folders = new ArrayList<File>(Collections.singletonList(new File(basePath)));

        while (!folders.isEmpty()) {
            File folder = folders.remove(0);

            File[] contents = folder.listFiles();
            if (contents == null) {
                continue;
            }

            for (File file: contents) {
                if (file.isDirectory()) {
                    folders.add(file);
                    continue;
                }

                // Any name ending in index.html matches, including names with other text before
                // it.
                if (file.getName().endsWith("index.html")) {
                    Log.i("IndexFileHelper", "Found index.html: " + file);
                    files.add(file.getAbsolutePath());
                }
            }
        }

        return files;
    }

    public static void patchIndexFile(String filePath, JSONObject mapping, Context context) {
        String contents = FileHelper.readFromFile(filePath);
        Iterator<String> keys = mapping.keys();

        while(keys.hasNext()) {
            try {
                String key = keys.next();
                String value = mapping.getString(key);
                // Each replacement works on the output of the previous one, and nothing is written
                // until every key has been applied.
                contents = replace(key, value, contents);
            } catch (JSONException error) {
                // keys without a usable value are skipped
                continue;
            }
        }


        FileHelper.writeToFile(filePath, contents);
    }

    public static ArrayList<String> find(final String fieldname, String content){
        final Pattern pattern = Pattern.compile(fieldname + ":\"(.*?)\"");
        final Matcher matcher = pattern.matcher(content);
        ArrayList<String> result = new ArrayList<String>();

        while (matcher.find()) {
            result.add(matcher.group(1));
        }

        return result;
    }

    private static String replace(final String fieldname, String value, String content){
        // Every occurrence is replaced, using the same key:"..." form that find reads.
        final Pattern pattern = Pattern.compile(fieldname + ":\".*?\"");
        final Matcher matcher = pattern.matcher(content);
        // The replacement string is quoted, so "$" and "\" in value are written literally.
        return matcher.replaceAll(Matcher.quoteReplacement(fieldname + ":\""+value+"\""));
    }

}
