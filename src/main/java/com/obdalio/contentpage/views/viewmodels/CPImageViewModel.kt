/*
 * Backs an image block. Clicking reports the image to the tracker and opens its link URL, passing
 * the alt text along. On binding, the image is loaded from its file reference into the view.
 */
package com.obdalio.contentpage.views.viewmodels

import android.view.View
import androidx.databinding.ViewDataBinding
import com.obdalio.contentpage.databinding.ViewCpImageBinding
import com.obdalio.contentpage.views.ContentPageTrackingHelper
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.libraries.resources.R
import com.obdalio.service.contentpage.api.dto.ContentPageImage
import com.obdalio.uicomponent.core.loadFrom
import com.obdalio.uicomponent.lister.OnBind

class CPImageViewModel(
    val image: ContentPageImage,
    val tracker: ContentPageTrackingHelper
): CPBaseViewModel(), OnBind {
    override val viewType = ContentPageViewType.IMAGE

    fun onClick(view: View) {
        tracker.imageLinkPressed(image)
        openExternalURI(image.linkURL, view.context, image.alt)
    }

    override fun onBind(binding: ViewDataBinding) {
        // Bindings of any other type are ignored, so this only acts when the row was inflated with
        // the image layout.
        if (binding !is ViewCpImageBinding) return

        // missing_image is passed for both drawable arguments after the file reference.
        binding.ivAem.loadFrom(
            image.fileReference, R.drawable.missing_image,
            R.drawable.missing_image
        )
    }
}
