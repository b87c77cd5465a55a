/*
 * Value object that exposes, through ImageInfo, the URI to load from, the post-processor name and
 * the preferred display size. equals and hashCode both use all three fields and accept nulls, so
 * two infos describing the same image, processing and size are interchangeable as hash keys.
 */
package com.eldevex.jumboclient.application.ui.component.image;

import com.eldevex.framework.image.data.ImageDimensions;
import com.eldevex.framework.image.data.ImageInfo;

import java.util.Objects;

public class AsyncImageInfo implements ImageInfo {

    private final String uri;

    private final String postProcessorName;

    private final ImageDimensions preferredDimensions;

    /**
     * @param uri                   the target URI to download from.
     * @param postProcessorName     the name of the Post Processor to apply to the returned image.
     * @param preferredDimensions   the preferred size of the ImageView to display this image in.
     */
    public AsyncImageInfo(final String uri, final String postProcessorName, final ImageDimensions preferredDimensions) throws InvalidUrlException {
        this.preferredDimensions = preferredDimensions;
        this.postProcessorName = postProcessorName;
        this.uri = uri;
    }

    @Override
    public String getImagePath() {
        return uri;
    }

    @Override
    public ImageDimensions getPreferredDimensions() {
        return preferredDimensions;
    }

    @Override
    public String getPostProcessorName() {
        return postProcessorName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain AsyncImageInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        AsyncImageInfo that = (AsyncImageInfo) o;
        if (!Objects.equals(uri, that.uri)) return false;
        if (!Objects.equals(preferredDimensions, that.preferredDimensions))
            return false;
        return Objects.equals(postProcessorName, that.postProcessorName);
    }

    @Override
    public int hashCode() {
        // Builds result = 31 * (31 * h(uri) + h(dims)) + h(name), with 0 for any null field, so
        // objects that are equal under equals always get the same hash.
        int result = uri != null ? uri.hashCode() : 0;
        result = 31 * result + (preferredDimensions != null ? preferredDimensions.hashCode() : 0);
        result = 31 * result + (postProcessorName != null ? postProcessorName.hashCode() : 0);
        return result;
    }

}
