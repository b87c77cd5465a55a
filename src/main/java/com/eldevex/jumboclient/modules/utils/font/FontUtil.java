package com.eldevex.jumboclient.modules.utils.font;

import android.content.Context;
import android.graphics.Typeface;

import com.obdalio.base.logger.Log;
import com.obdalio.libraries.resources.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Random;

/**
 * Provides utility methods for fonts.
 */
public final class FontUtil {
    // constants - private
    private static final String TAG = "font_util";
    /**
     * Guards TYPEFACE_HASH_MAP, a plain HashMap, and the temporary file extraction.
     */
    private static final Object M_LOCK = new Object();

    /**
     * Hash map for typefaces.
     */
    private static final HashMap<String, Typeface> TYPEFACE_HASH_MAP = new HashMap<>();

    // private constructor, because its a utility class
    private FontUtil() {
    }

    /**
     * Create a {@link Typeface} for the newly added fonts. An font style can be specified with the
     * optional fontStyle parameter.
     *
     * @param context     app context
     * @param fontName    the font name
     * @return the typeface
     */
    public static Typeface getTypeface(Context context, String fontName) {
        return getTypeface(context, fontName, null);
    }

    /**
     * Create a {@link Typeface} for the newly added fonts. An font style can be specified with the
     * optional fontStyle parameter.
     *
     * @param context     app context
     * @param fontName    the font name
     * @param fontStyle   the font style (bold, normal, ...)
     * @return the typeface
     */
    public static Typeface getTypeface(Context context, String fontName, String fontStyle) {

        Typeface typeface = null;

        // The whole look-up-or-load runs under the lock, so two threads cannot load the same font
        // at once.
        synchronized (M_LOCK) {
            if (fontStyle == null) {
                // A null style becomes the normal style, so every cache key and resource name has
                // a style suffix.
                fontStyle = context.getString(R.string.font_style_normal);
            }
            if (fontName == null || fontName.length() == 0) {
                // default system font is needed for this font
                typeface = getSystemDefault(context, fontStyle);
            } else {
                // determine the resource name
                String resourceName = fontName + "_" + fontStyle;
                // check if it is already in the hash map
                if (TYPEFACE_HASH_MAP.containsKey(resourceName)) {
                    // this one has been added in memory
                    typeface = TYPEFACE_HASH_MAP.get(resourceName);
                    // A key mapped to null is dropped so the font is loaded again below.
                    if (typeface == null) {
                        TYPEFACE_HASH_MAP.remove(resourceName);
                    }
                }
                if (typeface == null) {
                    // if its not already existing, load the font from the raw res folder
                    int resourceId = context.getResources()
                            .getIdentifier(resourceName, "raw", context.getPackageName());
                    // getIdentifier returns 0 when no raw resource has this name. For example,
                    // font "title" with style "bold" is looked up as the raw resource
                    // "title_bold".
                    if (resourceId != 0) {
                        typeface = getTypefaceFromRessource(context, resourceId);
                        // Failed loads are not cached, so each later call tries the extraction
                        // again.
                        if (typeface != null) {
                            // add the new font into the hash table, since it has been added
                            TYPEFACE_HASH_MAP.put(resourceName, typeface);
                        }
                    }
                }
                // The method never returns null: a missing or unloadable font falls back to a
                // system default.
                if (typeface == null) {
                    // still no font, force and return the system default font
                    typeface = getSystemDefault(context, fontStyle);
                }
            }
        }

        return typeface;
    }

    /**
     * Returns the system default style.
     *
     * @param context  the app context
     * @param fontStyle the style
     * @return  the typeface
     */
    private static Typeface getSystemDefault(Context context, String fontStyle) {
        // bold style maps to the default bold font, everything else to the default font
        if (fontStyle.equals(context.getString(R.string.font_style_bold))) {
            // Only the bold style string selects the bold default; any other style gets
            // Typeface.DEFAULT.
            return Typeface.DEFAULT_BOLD;
        }
        return Typeface.DEFAULT;
    }

    /**
     * Get the Typeface from a given resource.
     *
     * @param context      app context
     * @param resourceId   the resource id for the font
     * @return the typeface created from the extracted file, or null if extraction failed
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private static Typeface getTypefaceFromRessource(Context context, int resourceId) {
        // android allows only to use a font via filename, so its necessary to create
        // a temporary file and load the font from filesystem
        File cacheDir = context.getCacheDir();
        // A random int, possibly negative, names the temporary file in the cache dir. The lock
        // keeps this class from running two extractions at the same time.
        String fileName = Integer.toString((new Random()).nextInt());
        File fontFile = new File(cacheDir, fileName);
        extractRawResToFile(context, resourceId, fontFile);
        if (!fontFile.exists()) {
            return null;
        }
        Typeface typeface = Typeface.createFromFile(fontFile);
        // delete the temporary file
        fontFile.delete();
        return typeface;
    }

    /**
     * Extract a raw resource file content to a new file.
     *
     * @param context      app context
     * @param resourceId   the resource id for the raw resource
     * @param outputFile   the output file
     */
    private static void extractRawResToFile(Context context, int resourceId, File outputFile) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            outputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (IOException e) {
            // IO errors are logged and the partial file is removed, so the caller falls back to
            // a system default.
            Log.e(TAG, e.toString());
            outputFile.delete();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e2) {
                Log.w(TAG, e2.toString());
            }
        }
    }
}
