package com.eldevex.framework.caf.filehandler;

import android.content.Context;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ThreadCheckUtil;
import com.eldevex.framework.parsing.Serializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** This class should only be used for smaller pieces of data. Larger sets of data should save directly to the file system. */
public class CafSerializedFileHandler<ObjType extends Object> {
    private final Serializer<ObjType> serializer;
    private final File file;

    /**
     *
     * @param context
     * @param fileName name of saved/loaded file. should be uniquely identifiable to data type
     * @param serializer implementation to write the object to the file system and read it back
     */
    public CafSerializedFileHandler(final Context context, final String fileName, final Serializer<ObjType> serializer) {
        this.file = new File(context.getFilesDir(), fileName);
        this.serializer = serializer;
    }

    public void saveData(final ObjType data)throws CafException{
        // Throws IllegalThreadStateException on the main thread when debug is enabled, so file I/O
        // must be done off the UI thread.
        ThreadCheckUtil.checkUiThread();
        final byte[] dataBuff;
        // Serializing fully into memory before opening the file means a serializer failure leaves
        // the existing file untouched. Opening a FileOutputStream would truncate it.
        try (final ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            serializer.writeTo(outputStream, data);
            dataBuff = outputStream.toByteArray();
        } catch (IOException e) {
            throw new CafException(IceException.IceExceptionType.CLIENT, e);
        }

        try (final FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(dataBuff);
        } catch (IOException e) {
            throw new CafException(IceException.IceExceptionType.CLIENT, e);
        }
    }

    public ObjType loadData()throws CafException {
        ThreadCheckUtil.checkUiThread();
        // A missing file surfaces as FileNotFoundException, an IOException, so it becomes a CLIENT
        // CafException rather than returning null.
        try (final InputStream inputStream = new FileInputStream(file)) {
            return serializer.readFrom(inputStream);
        } catch (IOException e) {
            throw new CafException(IceException.IceExceptionType.CLIENT, e);
        }
    }

    /**
     * clear any data saved in the serialized file
     */
    public void clearData(){
        if(file != null && file.exists()){
            // The result of delete is ignored, so a failed delete is silent.
            file.delete();
        }
    }

    /**
     * @return whether or not file has been written to
     */
    public boolean exists(){
        return file.exists();
    }

}
