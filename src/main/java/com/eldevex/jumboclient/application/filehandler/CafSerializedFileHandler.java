/*
 * Keeps one object of the given type in a single file in the app's files directory, turning it
 * into bytes and back with the supplied Serializer. Saving and loading each call
 * ThreadCheckUtil.checkUiThread first, and their I/O failures are rethrown as client-type
 * CafException. Clearing and the existence check act on the file directly.
 */
package com.eldevex.jumboclient.application.filehandler;

import android.content.Context;

import com.eldevex.framework.parsing.Serializer;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ThreadCheckUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Handles basic I/O on a file in the app's files directory.
 * 
 * @param <ObjType> the object type this File Handler is capable of reading/writing.
 */
public class CafSerializedFileHandler<ObjType> {

    private final File file;
    private final Serializer<ObjType> serializer;

    public CafSerializedFileHandler(Context context, String filename, Serializer<ObjType> serializer) {
        // The path is fixed here once, with filename taken relative to the files directory.
        file = new File(context.getFilesDir(), filename);
        this.serializer = serializer;
    }

    /**
     * Saves the data to a file without using encryption.
     * 
     * @param obj object to be saved.
     * @throws CafException
     */
    public void saveData(ObjType obj) throws CafException {

        ThreadCheckUtil.checkUiThread();

        // Serializing into memory first means a serializer failure is thrown before the file is
        // opened, so the existing file content is not truncated in that case.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            serializer.writeTo(baos, obj);

        } catch (IOException err) {
            throw new CafException(IceException.IceExceptionType.CLIENT, err);
        }

        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
            } finally {
                // Closing in finally releases the file handle even when the write fails; a failing
                // close is caught below like a failing write.
                fos.close();
            }
        } catch (FileNotFoundException err) {
            throw new CafException(IceException.IceExceptionType.CLIENT, err);
        } catch (IOException err) {
            throw new CafException(IceException.IceExceptionType.CLIENT, err);
        }
    }

    public ObjType loadData() throws CafException {

        ThreadCheckUtil.checkUiThread();

        try {
            // A missing file surfaces as FileNotFoundException and becomes a client CafException,
            // so callers can use exists() beforehand.
            return serializer.readFrom(new FileInputStream(file));
        } catch (FileNotFoundException err) {
            throw new CafException(IceException.IceExceptionType.CLIENT, err);
        } catch (IOException err) {
            throw new CafException(IceException.IceExceptionType.CLIENT, err);
        }
    }

    public void clearData() throws CafException {
        // An absent file is skipped, so clearing twice does nothing the second time.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public boolean exists() {
        return file.exists();
    }
}
