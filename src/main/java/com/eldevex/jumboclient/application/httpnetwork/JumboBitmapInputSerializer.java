package com.eldevex.jumboclient.application.httpnetwork;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.eldevex.framework.icehttpconnection.InputSerializer;
import com.eldevex.framework.image.data.ImageDimensions;
import com.eldevex.framework.image.data.ImageInfo;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a downloaded image. When the image info asks for preferred dimensions, the image is
 * subsampled by the largest power of two that keeps it at least that big, to save memory.
 */
public class JumboBitmapInputSerializer implements InputSerializer<Bitmap> {

    /**
     * Enough to read the header of the image before decoding it for real.
     */
    private static final int HEADER_MARK_LIMIT = 64 * 1024;

    private final ImageInfo imageInfo;

    public JumboBitmapInputSerializer(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    @Override
    public Bitmap readFrom(InputStream is) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        ImageDimensions dimensions = imageInfo != null ? imageInfo.getPreferredDimensions() : null;
        InputStream input = is;
        if (dimensions != null && dimensions.width > 0 && dimensions.height > 0) {
            input = new BufferedInputStream(is);
            input.mark(HEADER_MARK_LIMIT);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, bounds);
            input.reset();
            options.inSampleSize = calculateSampleSize(bounds.outWidth, bounds.outHeight, dimensions);
        }
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        if (bitmap == null) {
            // decodeStream returns null for data it cannot decode.
            throw new FileNotFoundException("Requested bitmap does not exist");
        }
        return bitmap;
    }

    /**
     * For example a 2000x1000 image wanted at 400x200 gives 4 (500x250).
     */
    private static int calculateSampleSize(int width, int height, ImageDimensions wanted) {
        int sampleSize = 1;
        while (width / (sampleSize * 2) >= wanted.width && height / (sampleSize * 2) >= wanted.height) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
