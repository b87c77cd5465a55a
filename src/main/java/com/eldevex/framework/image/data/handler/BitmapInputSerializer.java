package com.eldevex.framework.image.data.handler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.eldevex.framework.icehttpconnection.InputSerializer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class provides an implementation for {@link InputSerializer} for
 * deserializing raw data returned by the HTTP call into a Bitmap. Use this deserializer if the
 * response of the HTTP call returns binary image data.
 */
public class BitmapInputSerializer<T> implements InputSerializer<T> {

    /**
     * T must be Bitmap or a supertype, or the unchecked cast fails where the caller uses the
     * result. The stream is not closed here.
     */
    @Override
    public T readFrom(InputStream is) throws IOException {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inMutable = true;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        final Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
        if (bitmap != null) {
            return (T) bitmap;
        } else {
            // decodeStream returns null for data it cannot decode; this turns that into an
            // IOException for the caller.
            throw new FileNotFoundException("Requested bitmap does not exist");
        }
    }
}
