/*
 * Fill-width async image view that, after layout, chooses from a list of image variants by minimum
 * width for its measured width and loads that URL. The choice runs in a one-shot pre-draw listener
 * because the width is not known until layout. A null list clears the image immediately, and a
 * chosen item with a null or empty URL clears the image and logs a warning.
 */
package com.eldevex.jumboclient.application.ui.component.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.obdalio.base.data.ImageInfoItem;
import com.obdalio.base.data.ImageInfoListExtensionsKt;
import com.obdalio.base.logger.Log;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unused"})
public class JumboFillWidthAsyncImageView extends FillWidthAsyncImageView {

    public JumboFillWidthAsyncImageView(Context context) {
        super(context);
    }

    public JumboFillWidthAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JumboFillWidthAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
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
                // Removing itself first makes the lookup run once, on the first draw after this
                // call.
                getViewTreeObserver().removeOnPreDrawListener(this);

                final ImageInfoItem imageInfoItem;
                // Only the width is considered here, unlike the orientation check in
                // JumboAsyncImageView.
                imageInfoItem = ImageInfoListExtensionsKt.getImageWithMinimumWidth(imageInfoList, getWidth());
                getImageForDimensions(imageInfoItem);
                return true;
            }
        });
    }


    private void getImageForDimensions(final ImageInfoItem imageInfoItem) {
        if (imageInfoItem.getUrl() != null && imageInfoItem.getUrl().length() != 0) {
            setImageUrl(imageInfoItem.getUrl());
        } else {
            clearImage();
            Log.w("AsyncImageView", "Invalid url: " + (imageInfoItem.getUrl() == null ? "null" : imageInfoItem.getUrl()));
        }
    }
}
