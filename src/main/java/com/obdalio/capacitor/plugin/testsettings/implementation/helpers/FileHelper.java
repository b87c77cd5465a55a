/*
 * Provides small file-system utilities for the environment switch: creating and listing
 * directories, and reading or writing a whole file as text. Read failures are rethrown unchecked,
 * while write failures are only logged.
 */
package com.obdalio.capacitor.plugin.testsettings.implementation.helpers;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FileHelper {
    /**
     * Returns true when the folder already exists or when mkdirs creates it together with its
     * parents; it returns false only when creation fails.
     */
    public static boolean createDirectory(String path) {
        File folder = new File(path);
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }

        return success;
    }

    public static ArrayList<String> getSubdirectories(String path) {
        ArrayList<String> files = new ArrayList<String>();

        File folder = new File(path);
        File[] folders = folder.listFiles();
        // listFiles returns null when the path is missing or is not a directory, and that case
        // yields an empty list.
        if (folders == null) {
            return files;
        }

        for (File _folder: folders) {
            if (_folder.isDirectory()) {
                // Only directories are kept, as absolute paths; plain files are skipped.
                files.add(_folder.getAbsolutePath());
            }
        }

        return files;
    }

    public static String readFromFile(String path) {
        File file = new File(path);
        try (InputStream fis = new FileInputStream(file))
        {
            try {
                StringBuffer stringBuffer = new StringBuffer();
                String line = null;
                BufferedReader bufferedReader = null;

                bufferedReader = new BufferedReader(new InputStreamReader(fis));
                // readLine drops each line terminator and a newline is appended, so "\r\n" becomes
                // "\n" and any non-empty result ends with a newline; an empty file gives "".
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line).append("\n");
                }

                fis.close();
                return stringBuffer.toString();
            } catch (IOException error) {
                Log.e("FileHelper", "Error reading file contents " + file.getAbsolutePath());
                error.printStackTrace();
                // Errors surface as RuntimeException, which loadMappingFor in EnvironmentSelector
                // catches to treat a mapping as absent.
                throw new RuntimeException(error);
            }
        } catch (IOException error) {
            Log.e("FileHelper", "Error opening file " + file.getAbsolutePath());
            error.printStackTrace();
            throw new RuntimeException(error);
        }
    }

    public static void writeToFile(String path, String content) {
        try {
            File file = new File(path);
            // The parent folders are created first, so writing to a new path succeeds.
            File folder = new File(file.getParentFile().getAbsolutePath());
            if (!folder.exists()) {
                Log.d("FileHelper", folder.getAbsolutePath());
                folder.mkdirs();
            }

            Log.d("FileHelper", file.getAbsolutePath());
            // FileWriter truncates the file, so the content replaces everything that was there.
            FileWriter writer = new FileWriter(file);
            writer.append(content);
            writer.flush();
            writer.close();

        } catch (IOException error) {
            Log.e("FileHelper", "Error writing file contents " + path);
            // The error is logged and not rethrown, so callers cannot tell that the write failed.
            error.printStackTrace();
        }
    }

}
