package com.eldevex.framework.filesystem;

import java.io.File;

/**
 * File system helpers.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes the directory with everything in it; a plain file is deleted as well.
     *
     * @param dir the directory to delete
     * @return true when the directory no longer exists
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return dir.delete() || !dir.exists();
    }
}
