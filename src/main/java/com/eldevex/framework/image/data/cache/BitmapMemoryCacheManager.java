/*
 * Memory cache of decoded bitmaps keyed by image info, which sizes each entry by its pixel count
 * and recycles a bitmap when its entry is removed.
 */
package com.eldevex.framework.image.data.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.eldevex.framework.cache.MemoryCacheManager;
import com.eldevex.framework.image.data.ImageInfo;

public class BitmapMemoryCacheManager extends MemoryCacheManager<ImageInfo, Bitmap> {

    public BitmapMemoryCacheManager(
            Context context) {
        super(context);
    }

    @Override
    public int getItemSize(Bitmap value) {
        // Counts four bytes per pixel, so a 100 by 50 bitmap weighs 20000.
        return value.getWidth() * value.getHeight() * 4;
    }

    @Override
    public void remove(ImageInfo key) {
        if (key!=null){
            Bitmap bitmap = get(key);
            if (bitmap != null) bitmap.recycle();
        }
        super.remove(key);
    }


}
