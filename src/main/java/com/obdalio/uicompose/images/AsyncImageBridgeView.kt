/*
 * Hosts a Compose image inside a classic Android view hierarchy, so XML layouts and View code can
 * show images through FillWidthImageView. XML attributes set the placeholder and the starting
 * scale, and the setters replace the image list. Each field is Compose state, so changing one
 * recomposes Content.
 */
package com.obdalio.uicompose.images

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AbstractComposeView
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.uicompose.R

public class AsyncImageBridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    /**
     * Null means there is no image to show. Each setter replaces the whole list rather than adding
     * to it.
     */
    private var imageUrls: List<ImageInfoItem>? by mutableStateOf(null)
    private var placeholderResId: Int? by mutableStateOf(null)
    private var imageContentScale: ContentScale by mutableStateOf(ContentScale.FillWidth)

    init {
        // A placeholder id of 0 (the attribute is absent) is stored as null. The scale key
        // defaults to 0, which is FillWidth, and an unknown key makes fromKey return null, which
        // keeps the FillWidth default. For example, key 1 becomes ContentScale.Fit and key 2
        // becomes ContentScale.Inside.
        with(context.obtainStyledAttributes(attrs, R.styleable.AsyncImageBridgeView, 0, 0)) {
            val placeholderResId = getResourceId(R.styleable.AsyncImageBridgeView_bridge_placeholder, 0)
            this@AsyncImageBridgeView.placeholderResId = if (placeholderResId > 0) placeholderResId else null
            val scaleType = AsyncImageBridgeScaleType.fromKey(getInt(R.styleable.AsyncImageBridgeView_bridge_scale_type, 0))
            if (scaleType != null) {
                imageContentScale = when (scaleType) {
                    AsyncImageBridgeScaleType.FillWidth -> ContentScale.FillWidth
                    AsyncImageBridgeScaleType.FitCenter -> ContentScale.Fit
                    AsyncImageBridgeScaleType.Center -> ContentScale.Inside
                }
            }
            // Releases the TypedArray once every attribute has been read. It must not be used
            // after this call.
            recycle()
        }
    }

    public fun setImageInfoList(items: List<ImageInfoItem>?) {
        imageUrls = items
    }

    public fun setImageUrl(imageUrl: String?) {
        // A null URL clears the image. Otherwise the URL becomes a one-item list whose two numeric
        // values are both 0.
        imageUrls = imageUrl?.let { listOf(ImageInfoItem(imageUrl, 0, 0)) }
    }

    @Composable
    override fun Content() {
        // The callback writes back into imageContentScale, so the scale chosen in XML holds only
        // until loading starts. It is then replaced by Fit while loading and by FillWidth on
        // success.
        FillWidthImageView(imageUrls, placeholderResId, imageContentScale) { imageContentScale = it }
    }
}
