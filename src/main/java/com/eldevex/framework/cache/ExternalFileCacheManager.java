package com.eldevex.framework.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.eldevex.framework.parsing.Serializer;

import java.io.File;

/**
 * Base file system cache manager for using external storage or SDCARD
 * @param <T> the data type that the cache manger will serialize/deserialize
 */
public abstract class ExternalFileCacheManager<T> extends FileCacheManager<T> {
    /**
     * Upper bound on the cache's total size: 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final long MAX_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Instantiates a new external file cache manager.
     * 
     * @param context the context
     * @param subDirPath the directory in the cache directory to use
     * @param serializer :
     *            The serializer for the objects stored in this cache
     * @throws Exception if unable to create/access the external cache dir.
     */
    public ExternalFileCacheManager(Context context, String subDirPath,
            Serializer<T> serializer) throws Exception {
        super(context, subDirPath, serializer);
    }

    @Override
    protected File getCacheDir(Context context, String subDirPath) throws Exception {
        // The cache writes files, so a read-only mount is rejected. Every other state except
        // MEDIA_MOUNTED is rejected by the second check.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            throw new Exception("External storage mounted, but not readable");
        } else if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            throw new Exception("External storage not mounted");
        }
        // Gives <external root>/Android/data/<package name>/cache/<subDirPath>. The directory is
        // not created here; the base constructor creates it.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator
                + "Android" + File.separator + "data" + File.separator + context.getPackageName()
                + File.separator + "cache";

        return new File(path + File.separator + subDirPath);
    }

    @Override
    protected long getCacheSize() {
        return MAX_CACHE_SIZE;
    }

    @Override
    protected long getDiskAvailableSize() {
        // Stays -1 when the StatFs query throws, so callers get a negative free size instead of an
        // exception.
        long availableDiskSize = -1;
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Free bytes are available blocks times block size. For example, 1000 blocks of 4096
            // bytes give 4,096,000 bytes.
            availableDiskSize = getAvailableBlocks(stat) * getBlockSize(stat);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return availableDiskSize;
    }

    /**
     * Get blockCount parameter for StatFs object.
     * Not deprecated in API < 18
     */
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private long getAvailableBlocks(StatFs stat) {
        long blockCount;
        // The long-returning StatFs getters exist only from API 18. Older releases use the int
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockCount = stat.getAvailableBlocksLong();
        } else {
            blockCount = stat.getAvailableBlocks();
        }
        return blockCount;
    }
    
    /**
     * Get blockSize parameter of StatFs object.
     * Not deprecated in API < 18
     */
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private long getBlockSize(StatFs stat) {
        long blockSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
        } else {
            blockSize = stat.getBlockSize();
        }
        return blockSize;
    }
}
