/*
 * A layout that inflates a four-image grid through data binding and loads up to four image URLs
 * into it with Coil, or shows an empty state instead. setImages stores the list and refreshes the
 * grid. A null list is ignored and keeps the previous images. The empty-state drawable is set
 * separately through the binding.
 */
package com.obdalio.uicomponent.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import com.obdalio.base.utils.UserAgentUtil
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.databinding.MosaicImageViewBinding

class MosaicImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var binding: MosaicImageViewBinding by ViewLifecycleAwareValue()
    private var imageUrls: List<String> = emptyList()

    init {
        val inflater = LayoutInflater.from(context)
        // The binding is assigned here, right after inflation attaches the layout to this view, so
        // later calls can use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.mosaic_image_view, this, true)
    }

    fun setImages(imageUrls: List<String>?) {
        if (imageUrls != null) {
            this.imageUrls = imageUrls
            updateImages()
        }
    }

    fun setEmptyListResourceId(@DrawableRes resourceId: Int) {
        binding.emptyListResourceId = resourceId
    }

    private fun updateImages() {
        if (imageUrls.isNotEmpty()) {
            listOf(
                binding.ivTopLeft,
                binding.ivTopRight,
                binding.ivBottomLeft,
                binding.ivBottomRight
            ).forEachIndexed { index, imageView ->

                val data = imageUrls.getOrNull(index)
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(data)
                    .target(imageView)
                    .apply {
                        // Every request carries a User-Agent header built from this view's
                        // context.
                        setHeader(
                            "User-Agent",
                            UserAgentUtil.generateUserAgent(context)
                        )
                    }
                    .build()

                imageLoader.enqueue(request)
            }
        }
        // This runs in both cases, so the empty state turns on for an empty list and off
        // otherwise.
        binding.isEmptyStateVisible = imageUrls.isEmpty()
    }


}
