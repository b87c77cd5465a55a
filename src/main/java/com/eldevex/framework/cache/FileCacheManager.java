package com.eldevex.framework.cache;

import android.content.Context;

import com.eldevex.framework.filesystem.FileUtil;
import com.eldevex.framework.logger.Log;
import com.eldevex.framework.parsing.Serializer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * Base class that implements core features of the file cache manager and defines a set of abstract
 * methods that must be implemented.
 * 
 * @param <T> the data type that the cache manager will serialize/deserialize
 */
public abstract class FileCacheManager<T> implements CacheManager<String, T> {

    private static final String TAG = "FileCacheManager";
    private static final int BUFFER_SIZE = 2048;
    /**
     * cacheEntries holds hashed file names, never the raw keys. cacheSize is the byte total
     * compared against getCacheSize().
     */
    private final File cacheDir;
    private Set<String> cacheEntries;
    private long cacheSize;
    private final Serializer<T> serializer;

    public FileCacheManager(Context context, String subDirPath, Serializer<T> serializer)
            throws Exception {
        this.serializer = serializer;
        // Called from this constructor, so a subclass override runs before the subclass's own
        // fields are initialized. It may rely only on its arguments.
        this.cacheDir = getCacheDir(context, subDirPath);
        Log.d(TAG, "Cache dir: " + cacheDir.getPath());
        if (!cacheDir.exists()) {
            boolean dirsCreated = cacheDir.mkdirs();
            if (dirsCreated) {
                cacheEntries = Collections.synchronizedSet(new HashSet<String>());
                cacheSize = 0;
            } else {
                Log.d(TAG, "Error creating cache. Do you have the WRITE_EXTERNAL_STORAGE permission?");
                throw new Exception("Unable to create the cache dir");
            }
        } else { // Load metadata into memory
            // An existing directory is reloaded, so entries and size come from the files already
            // on disk.
            cacheEntries = Collections.synchronizedSet(new HashSet<String>(Arrays.asList(cacheDir
                    .list())));
            cacheSize = getDirSize(cacheDir);
        }
    }

    /**
     * Sums only plain files directly in dir and does not recurse into subdirectories. When
     * listFiles returns null, the result is 0.
     */
    private long getDirSize(File dir) {
        int result = 0;

        File[] fileList = dir.listFiles();
        if (fileList != null) {
            for (File f : fileList) {
                if (f != null) {
                    if (!f.isDirectory()) {
                        result += f.length();
                    }
                }
            }
        }
        return result;
    }

    public synchronized boolean contains(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        // Membership is checked on the key's hash, the same name used for the file.
        String hash = getHash(key);
        return cacheEntries.contains(hash);
    }

    public synchronized T get(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        T result = null;
        if (contains(key)) {
            File cacheFile = getCacheFile(key);
            BufferedInputStream fis = null;
            try {
                fis = new BufferedInputStream(new FileInputStream(cacheFile.getPath()),
                        BUFFER_SIZE);
                result = serializer.readFrom(fis);
                fis.close();
                // Touching the modification time after a read lets makeSpace treat this entry as
                // recently used. Eviction then follows last use, not write time.
                cacheFile.setLastModified(System.currentTimeMillis());
            } catch (FileNotFoundException e) {
                Log.e(TAG, "File in cache does not exist while the cache entries list think it does");
                // The stale entry is dropped so later contains() calls match the disk, and null is
                // returned.
                cacheEntries.remove(getHash(key));
            } catch (IOException e) {
                Log.e(TAG, "IOException", e);
                result = null;
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignored) {
                        // nothing more can be done here
                    }
                }
            }
        }
        return result;
    }

    public synchronized void put(String key, T value) {
        // Null keys or values are ignored here, while contains, get and remove throw on a null
        // key.
        if (key == null || value == null) {
            Log.w(TAG, "Putting cache item, but key or value is null");
            return;
        }

        Log.i(TAG, "Putting file in cache. Key: " + getHash(key));
        File cacheFile = getCacheFile(key);
        if (cacheFile.exists()) {
            // Removing first subtracts the old file's length from cacheSize before the new length
            // is added.
            remove(key); // remove the old entry
        }

        int itemSize = getItemSize(value);
        Log.v(TAG, "Trying to add object of size: " + itemSize);
        // Suppose the limit is 10 MiB, 2 MiB is cached and 50 MiB of disk is free. The maximum is
        // min(52, 10) = 10 MiB and the current space is min(50, 8) = 8 MiB. A 9 MiB item therefore
        // passes this check but triggers makeSpace, while an 11 MiB item is dropped without
        // evicting anything.
        if (itemSize > getMaximumAvailableCacheSize()) {
            Log.w(TAG, "The file does not fit into the cache. File is " + itemSize + " bytes");
            return;
        } else if (itemSize > getCurrentAvailableCacheSize()) {
            Log.d(TAG, "Not enough space in cache for new item. Cleaning older cache items");
            makeSpace(itemSize);
        }

        BufferedOutputStream bos = null;
        try {
            cacheFile.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(cacheFile), BUFFER_SIZE);
            serializer.writeTo(bos, value);
            bos.flush();
            // The entry is recorded only after writeTo returns without throwing.
            cacheEntries.add(getHash(key));
            cacheSize += cacheFile.length();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Error while adding cache item: file not found", e);
        } catch (IOException e) {
            Log.e(TAG, "Error while adding cache item: IO Exception", e);
        } finally {
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    // ignored, nothing more can be done here
                }
            }
        }
    }

    /**
     * Space an item could get if every cached file were evicted: free disk plus what the cache
     * holds, capped by the cache limit.
     */
    private long getMaximumAvailableCacheSize() {
        return Math.min(getDiskAvailableSize() + cacheSize, getCacheSize());
    }

    /**
     * Space usable right now without evicting anything.
     */
    private long getCurrentAvailableCacheSize() {
        return Math.min(getDiskAvailableSize(), getCacheSize() - cacheSize);
    }

    public synchronized void remove(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        if (contains(key)) {
            File cacheFile = getCacheFile(key);
            // The length is read before deleting, because a deleted file reports length 0.
            cacheSize -= cacheFile.length();
            if (!cacheFile.isDirectory()) {
                cacheFile.delete();
            }
            cacheEntries.remove(getHash(key));
        }
    }

    public synchronized void empty() {
        FileUtil.deleteDir(cacheDir);
        cacheEntries.clear();
        cacheSize = 0;
        cacheDir.mkdirs();
    }

    /**
     * Used when the cache is full, deletes cached items starting with the oldest ones utilized.
     * 
     * @param requiredSize : the size in bytes that we want to have available in cache
     */
    public synchronized void makeSpace(long requiredSize) {
        // Files are sorted oldest modification time first. Deletion continues until at least
        // requiredSize bytes are counted or the list runs out.
        File[] filelist = cacheDir.listFiles();
        if (filelist == null) {
            Log.i(TAG, "makeSpace() called, but no files in cache");
            return;
        }
        Arrays.sort(filelist, new Comparator<File>() {
            public int compare(File file1, File file2) {
                return Long.valueOf(file1.lastModified()).compareTo(Long.valueOf(file2.lastModified()));
            }
        });
        int deletedBytes = 0;
        int i = 0;
        while (deletedBytes < requiredSize && i < filelist.length) {
            File cacheFile = filelist[i++];
            // Read before delete, since a deleted file's length is 0.
            deletedBytes += cacheFile.length();
            boolean deleteSuccess = cacheFile.delete();
            if (!deleteSuccess) {
                Log.w(TAG, "Deleting cache file failed [" + cacheFile.getAbsolutePath() + "]");
            }
        }
        // The entry set is rebuilt from what is actually left on disk, so it also covers files
        // that failed to delete.
        cacheEntries = Collections.synchronizedSet(new HashSet<String>(Arrays.asList(cacheDir.list())));
        cacheSize = getDirSize(cacheDir);
    }

    private String getHash(String key) {
        String result;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The signum 1 keeps the value positive. toString(16) drops leading zeros, so names
            // can be shorter than 40 hex digits. The key is encoded with the platform default
            // charset.
            result = new BigInteger(1, md.digest(key.getBytes())).toString(16);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Could not find digest algorithm", e);
            // Without SHA1, the raw key becomes the file name.
            result = key;
        }
        return result;
    }

    private File getCacheFile(String key) {
        // All entries are flat files directly inside cacheDir, named by the key's hash.
        return new File(cacheDir.getPath(), getHash(key));
    }

    /**
     * Gets the path of the location utilized for caching.
     * 
     * @param context a valid {@link Context}
     * @param subDirPath the directory in the cache directory to use
     * @return the path of the cache
     * @throws Exception This needs to be implemented in the derived class.
     */
    protected abstract File getCacheDir(Context context, String subDirPath) throws Exception;

    /**
     * This implementation provide the total size allocated for caching in the disk.
     * 
     * @return cache size in bytes
     */
    protected abstract long getCacheSize();

    /**
     * Get the size of the disk space in bytes.
     */
    protected abstract long getDiskAvailableSize();

    /**
     * Retrieves the size of the given object.
     * 
     * @param item the object to check
     * @return the size in bytes
     */
    protected abstract int getItemSize(T item);

}
