/*
 * Async image view that picks, from a list of image variants, the one suited to its laid-out size
 * and loads its URL. The size is only known after layout, so the choice is deferred to a one-shot
 * pre-draw listener, while a null list clears the image at once. Views wider than tall choose by
 * minimum width, all others by minimum height. A chosen item with a null or empty URL clears the
 * image and logs a warning.
 */
package com.eldevex.jumboclient.application.ui.component.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.eldevex.framework.image.data.AsyncImageView;
import com.obdalio.base.data.ImageInfoItem;
import com.obdalio.base.data.ImageInfoListExtensionsKt;
import com.obdalio.base.logger.Log;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unused"})
public class JumboAsyncImageView extends AsyncImageView {

    public JumboAsyncImageView(Context context) {
        super(context);
    }

    public JumboAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JumboAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageInfo(final ImageInfoItem imageInfoItem) {
        setImageInfoList(Collections.singletonList(imageInfoItem));
    }

    public void setImageInfoList(final List<ImageInfoItem> imageInfoList) {
        if (imageInfoList == null) {
            clearImage();
            return;
        }

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the selection runs only once for each setImageInfoList call.
                getViewTreeObserver().removeOnPreDrawListener(this);

                final ImageInfoItem imageInfoItem;
                // A square view, with width equal to height, takes the height branch.
                if (getWidth() > getHeight()) {
                    imageInfoItem = ImageInfoListExtensionsKt.getImageWithMinimumWidth(imageInfoList, getWidth());
                } else {
                    imageInfoItem = ImageInfoListExtensionsKt.getImageWithMinimumHeight(imageInfoList, getHeight());
                }

                setImageUrlForDimensions(imageInfoItem);
                // Returning true lets the current draw pass go ahead.
                return true;
            }
        });
    }

    private void setImageUrlForDimensions(final ImageInfoItem imageInfoItem) {
        if (imageInfoItem.getUrl() != null && imageInfoItem.getUrl().length() != 0) {
            setImageUrl(imageInfoItem.getUrl());
        } else {
            clearImage();
            Log.w("AsyncImageView", "Invalid url: " + (imageInfoItem.getUrl() == null ? "null" : imageInfoItem.getUrl()));
        }
    }
}
