package com.eldevex.framework.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Image helper class.
 */

public final class ImageUtil {


    /**
     * Crop modes for cropImage. Only TOUCH_FROM_OUTSIDE is accepted: it scales to cover the
     * target, then cuts a centered window.
     */
    public static final int TOUCH_FROM_INSIDE = 1;
    public static final int TOUCH_FROM_OUTSIDE = 2;


    // ****-***************  Loading or Resolving from Storage  *************************-****
    public static String resolveFilename(Context ctx, Uri srcImgUri) {
        // A file URI returns its path directly. Other URIs return the media DATA column of the
        // first row, or null when there is no cursor or no row. The cursor is closed on every
        // path, including the early return.
        String result = null;

        String scheme = srcImgUri.getScheme();
        if ("file".equals(scheme)) {
            return srcImgUri.getPath();
        } else {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = ctx.getContentResolver().query(srcImgUri, filePathColumn, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        result = cursor.getString(columnIndex);
                        return result;
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return result;
    }


    /**
     * Crops an existing image from an android Uri.
     *
     * @param srcUri       Uri of the image to crop.
     * @param targetHeight The desired height of the cropped image.
     * @param targetWidth  The desired width of the cropped image.
     * @param cropMode     If targetWidth == targetHeight, then cropMode is ignored. FIXME:
     *                     cropMode=TOUCH_FROM_OUTSIDE=2 is the only implemented mode.
     * @return The cropped image or null, if the crop operation failed.
     * @throws OutOfMemoryError On Out of memory conditions.
     */
    public static Bitmap cropImage(Context ctx, Uri srcUri, int targetHeight, int targetWidth,
                                   int cropMode) throws java.lang.OutOfMemoryError {

        // No crop is attempted when the URI cannot be resolved to a path, and null is returned.
        String filePath = ImageUtil.resolveFilename(ctx, srcUri);
        return filePath == null ? null : cropImage(filePath, targetHeight, targetWidth, cropMode);
    }

    /**
     * Crops an existing image from a path on the file system.
     *
     * @param filePath     The path to load the image.
     * @param targetHeight The desired height of the cropped image.
     * @param targetWidth  The desired width of the cropped image.
     * @param cropMode     If targetWidth == targetHeight, then cropMode is ignored. FIXME:
     *                     cropMode=TOUCH_FROM_OUTSIDE=2 is the only implemented mode.
     * @return The cropped image or null, if the crop operation failed.
     * @throws OutOfMemoryError On Out of memory conditions.
     */
    public static Bitmap cropImage(String filePath, int targetHeight, int targetWidth, int cropMode)
            throws java.lang.OutOfMemoryError {

        // Rejected here, so only TOUCH_FROM_OUTSIDE gets past the switch below, and any other
        // value fails there.
        if (cropMode == TOUCH_FROM_INSIDE) {
            throw new IllegalArgumentException("Sorry, TOUCH_FROM_INSIDE is not implemented yet");
        }

        boolean fromInside = false;

        switch (cropMode) {
            case TOUCH_FROM_INSIDE:
                fromInside = true;
                break;
            case TOUCH_FROM_OUTSIDE:
                fromInside = false;
                break;
            default:
                throw new IllegalArgumentException("invalid touchMode, expected "
                        + "TOUCH_FROM_INSIDE or TOUCH_FROM_OUTSIDE");
        }

        if (targetWidth <= 0 || targetHeight <= 0) {
            throw new IllegalArgumentException("target width and height must be > 0");
        }

        File file = new File(filePath);
        if (!file.exists()) {
            throw new IllegalArgumentException("File to crop doesn't exist! " + filePath);
        }

        BitmapFactory.Options bo = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        bo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bo);

        int srcWidth = bo.outWidth;
        int srcHeight = bo.outHeight;
        Bitmap newBitmap;

        // An exact size match is decoded as is, with no scaling or cropping.
        if (srcWidth == targetWidth && srcHeight == targetHeight) {
            newBitmap = BitmapFactory.decodeFile(filePath);
        } else {

            double widthRatio = (double) srcWidth / (double) targetWidth;
            double heightRatio = (double) srcHeight / (double) targetHeight;

            double ratio;
            if (fromInside) {
                ratio = Math.max(widthRatio, heightRatio);
            } else {
                // Taking the smaller ratio keeps both sides at least as large as the target after
                // scaling. Example: a 1000x600 source with a 200x200 target gives ratios 5 and 3,
                // so 3 is used.
                ratio = Math.min(widthRatio, heightRatio);
            }

            // Truncated and kept at least 1, so 3 in the example. The decoder may apply a
            // different factor, which is why the decoded size is read again.
            int sampleSize = (int) Math.floor(ratio);

            // Decode bitmap with inSampleSize set

            bo.inJustDecodeBounds = false;
            bo.inSampleSize = sampleSize >= 1 ? sampleSize : 1;
            Bitmap tempBitmap = BitmapFactory.decodeFile(filePath, bo);
            if (tempBitmap == null) {
                return null;
            }

            srcWidth = tempBitmap.getWidth();
            srcHeight = tempBitmap.getHeight();

            // Ratios are recomputed from the decoded size. If 1000x600 decoded to 500x300, the
            // ratios are 2.5 and 1.5, the minimum is 1.5, and the scaled size is 333x200.
            widthRatio = (double) srcWidth / (double) targetWidth;
            heightRatio = (double) srcHeight / (double) targetHeight;

            if (fromInside) {
                ratio = Math.max(widthRatio, heightRatio);
            } else {
                ratio = Math.min(widthRatio, heightRatio);
            }

            int w = (int) ((double) srcWidth / ratio);
            int h = (int) ((double) srcHeight / ratio);

            // Filtering smooths the downscale, at some extra cost.
            Bitmap bitmap = Bitmap.createScaledBitmap(tempBitmap, w, h, true);

            int scaledW = bitmap.getWidth();
            int scaledH = bitmap.getHeight();

            // These offsets center the window. For 333x200 and a 200x200 target, x is 66 and y is
            // 0.
            int x = (scaledW - targetWidth) / 2;
            int y = (scaledH - targetHeight) / 2;

            if (fromInside) {
                //TODO need to figure out the width and height from 'fromInside'
                newBitmap = bitmap;
            } else {
                newBitmap = Bitmap.createBitmap(bitmap, x, y, targetWidth, targetHeight);
            }
        }

        return newBitmap;
    }

    /**
     * Scales bitmap width and height toward a ratio and then create a new scaled bitmap
     * @param bitmap the original image bitmap to scale
     * @param dstWidth dst width image to scale into
     * @param dstHeight dst height image to scale into
     * @return the scaled bitmap with respect to proportional scaling
     */
    public static Bitmap createScaledBitmapWithRatio(Bitmap bitmap, int dstWidth, int dstHeight) {
        // A portrait source keeps dstHeight and scales the width by width/height. Any other source
        // keeps dstWidth and scales the height by height/width. Example: 300x600 into 200x200
        // gives 100x200, and 400x200 gives 200x100. No filtering is applied.
        Bitmap scaledBitmap;
        float bmRatio = 0;

        if (bitmap.getWidth() < bitmap.getHeight()) {
            bmRatio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
            int width = (int) (dstHeight *  bmRatio);
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, dstHeight, false);
        } else {
            bmRatio = ((float) bitmap.getHeight()) / ((float) bitmap.getWidth());
            int height = (int) (dstWidth *  bmRatio);
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, dstWidth, height, false);
        }

        return scaledBitmap;
    }
    
    /**
     * Blurs the whole bitmap at its own size: three box blurs of the given radius, in pixels, in
     * both directions, which together come close to a gaussian blur. The source is left as it is;
     * the result is a new bitmap of the same size.
     */
    public static Bitmap applyFullSizeBlur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, width, height, radius, true);
                boxBlur(buffer, pixels, width, height, radius, false);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * One box blur along rows (horizontal) or columns, with a sliding sum per channel; pixels past
     * the edges repeat the edge pixel.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + Math.min(Math.max(i, 0), length - 1) * step];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) ((a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window));
                int outgoing = in[start + Math.max(i - radius, 0) * step];
                int incoming = in[start + Math.min(i + radius + 1, length - 1) * step];
                a += (incoming >>> 24) - (outgoing >>> 24);
                r += ((incoming >> 16) & 0xFF) - ((outgoing >> 16) & 0xFF);
                g += ((incoming >> 8) & 0xFF) - ((outgoing >> 8) & 0xFF);
                b += (incoming & 0xFF) - (outgoing & 0xFF);
            }
        }
    }
    
    private ImageUtil() {
        // Utility class, not meant to be instantiated
    }
}
