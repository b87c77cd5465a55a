/*
 * Shows one image from a list at full width, choosing the item by the width available at layout
 * time. The caller is told which content scale to use as loading progresses. The JvmName fixes the
 * generated class name for Java callers.
 */
@file:JvmName("AsyncImageBridgeViewKt")

package com.obdalio.uicompose.images

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.base.data.getImageWithMinimumWidth
import com.obdalio.libraries.resources.R

/**
 * A composable variant of fill width with async image
 */
@Composable
public fun FillWidthImageView(
    imageUrls: List<ImageInfoItem>?,
    placeholderResId: Int?,
    imageContentScale: ContentScale,
    onChangeContentScale: (ContentScale) -> Unit,
) {
    // BoxWithConstraints exposes the incoming constraints, and maxWidth, in pixels, picks the list
    // item. For example, a 1080 px wide slot asks the list for an item for width 1080.
    // wrapContentHeight lets the image set the box's height.
    BoxWithConstraints(Modifier.fillMaxWidth().wrapContentHeight()) {
        // The model is null when the list is null or yields no URL. The callbacks report Fit while
        // loading and FillWidth once loaded, and they take effect only if the caller passes the
        // value back as imageContentScale.
        AsyncImage(
            model = imageUrls?.getImageWithMinimumWidth(constraints.maxWidth)?.url,
            contentDescription = null,
            placeholder = placeholderResId?.let { painterResource(it) },
            modifier = Modifier.fillMaxWidth(),
            contentScale = imageContentScale,
            onLoading = { onChangeContentScale(ContentScale.Fit) },
            onSuccess = { onChangeContentScale(ContentScale.FillWidth) }
        )
    }
}

/**
 * Passes no images and a no-op callback, so only the placeholder setup is shown and the scale
 * stays FillWidth.
 */
@Preview
@Composable
public fun FillWidthImageViewPreview() {
    FillWidthImageView(
        imageUrls = null,
        placeholderResId = R.drawable.thumbnail_error_place_holder,
        imageContentScale = ContentScale.FillWidth,
        onChangeContentScale = { }
    )
}
