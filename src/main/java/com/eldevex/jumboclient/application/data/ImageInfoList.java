/*
 * Chooses images from a list of ImageInfoItem by a required width or height. Each selection method
 * first sorts the list itself in place, largest first, then scans it and keeps the last item that
 * still meets the minimum, which is the smallest one that is large enough. If no item meets the
 * minimum, the largest is kept. The list variants then return every item with exactly that width
 * and height. All four selection methods call get(0), so they throw on an empty list.
 */
package com.eldevex.jumboclient.application.data;

import com.obdalio.base.data.ImageInfoItem;
import com.eldevex.framework.image.data.ImageDimensions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageInfoList extends ArrayList<ImageInfoItem> implements Serializable {

    /**
     * Example: widths 800, 400, 200 and viewWidth 300 sort to [800, 400, 200]; 800 and 400 pass
     * and 200 fails, so the 400-wide size is kept and every item of that width and height is
     * returned. With viewWidth 1000 none pass and the 800-wide size is used.
     */
    public List<ImageInfoItem> getImageListWithMinimumWidth(int viewWidth) {

        // The sort reorders this list itself, so callers see the new order afterwards.
        Collections.sort(this, new Comparator<ImageInfoItem>() {
            @Override
            public int compare(ImageInfoItem lhs, ImageInfoItem rhs) {
                return rhs.getWidth() - lhs.getWidth();
            }
        });

        // The largest item is the fallback when no item is wide enough.
        ImageDimensions imageDimensions = new ImageDimensions(get(0).getWidth(), get(0).getHeight());
        for (int i = 0; i < this.size(); i++) {
            if (get(i).getWidth() >= viewWidth) {
                imageDimensions = new ImageDimensions(get(i).getWidth(), get(i).getHeight());
            }
        }

        return getFittingImageInfoItems(imageDimensions);
    }

    /**
     * Same as the width variant, but sorted and compared by height; the result still matches on
     * both width and height.
     */
    public List<ImageInfoItem> getImageListWithMinimumHeight(int viewHeight) {

        Collections.sort(this, new Comparator<ImageInfoItem>() {
            @Override
            public int compare(ImageInfoItem lhs, ImageInfoItem rhs) {
                return rhs.getHeight() - lhs.getHeight();
            }
        });

        ImageDimensions imageDimensions = new ImageDimensions(get(0).getWidth(), get(0).getHeight());
        for (int i = 0; i < this.size(); i++) {
            if (get(i).getHeight() >= viewHeight) {
                imageDimensions = new ImageDimensions(get(i).getWidth(), get(i).getHeight());
            }
        }

        return getFittingImageInfoItems(imageDimensions);
    }

    /**
     * Matches on both width and height, so the result has at least one item when the dimensions
     * came from this list. Items keep their current (sorted) order.
     */
    private List<ImageInfoItem> getFittingImageInfoItems(ImageDimensions imageDimensions) {
        List<ImageInfoItem> newImageList = new ArrayList<>();
        for (ImageInfoItem image : this) {
            if (image.getWidth() == imageDimensions.width && image.getHeight() == imageDimensions.height) {
                newImageList.add(image);
            }
        }
        return newImageList;
    }

    /**
     * Returns the single smallest item whose height is at least viewHeight, or the tallest if none
     * is. Among items of equal height the last one in list order wins, because Collections.sort
     * keeps the relative order of equal elements.
     */
    public ImageInfoItem getImageWithMinimumHeight(int viewHeight) {

        Collections.sort(this, new Comparator<ImageInfoItem>() {
            @Override
            public int compare(ImageInfoItem lhs, ImageInfoItem rhs) {
                return rhs.getHeight() - lhs.getHeight();
            }
        });


        ImageInfoItem bestImageFit = get(0);
        for (int i = 0; i < this.size(); i++) {
            if (get(i).getHeight() >= viewHeight) {
                bestImageFit = get(i);
            }
        }

        return bestImageFit;
    }

    /**
     * Width counterpart of getImageWithMinimumHeight: the narrowest item at least viewWidth wide,
     * otherwise the widest.
     */
    public ImageInfoItem getImageWithMinimumWidth(int viewWidth) {

        Collections.sort(this, new Comparator<ImageInfoItem>() {
            @Override
            public int compare(ImageInfoItem lhs, ImageInfoItem rhs) {
                return rhs.getWidth() - lhs.getWidth();
            }
        });


        ImageInfoItem bestImageFit = get(0);
        for (int i = 0; i < this.size(); i++) {
            if (get(i).getWidth() >= viewWidth) {
                bestImageFit = get(i);
            }
        }

        return bestImageFit;
    }

}
