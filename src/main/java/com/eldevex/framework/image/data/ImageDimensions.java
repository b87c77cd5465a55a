/*
 * Immutable pixel size compared by value, so two instances with the same width and height count as
 * equal keys.
 */
package com.eldevex.framework.image.data;

/**
 * The width and height, in pixels, an image is wanted in.
 */
public class ImageDimensions {

    public final int width;

    public final int height;

    public ImageDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageDimensions)) {
            return false;
        }
        ImageDimensions other = (ImageDimensions) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal sizes give equal hashes. For example, 3x4 hashes to 31*3+4 =
        // 97.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        // For example, 400 by 200 prints as "400x200".
        return width + "x" + height;
    }
}
