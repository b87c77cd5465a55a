/*
 * Backs a link button whose view type follows the link's style (primary, secondary or tertiary).
 * Clicking reports the link to the tracker and opens it with its label. On binding, the button's
 * width is set to full or wrap-content and its icon is chosen from the style and the link's
 * scheme, then a layout pass is requested.
 */
package com.obdalio.contentpage.views.viewmodels

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.obdalio.contentpage.R
import com.obdalio.contentpage.views.ContentPageTrackingHelper
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.service.contentpage.api.dto.ContentPageLink
import com.obdalio.service.contentpage.api.dto.LinkStyle
import com.obdalio.uicomponent.lister.OnBind

class CPLinkViewModel(
    val link: ContentPageLink,
    val tracker: ContentPageTrackingHelper
) : CPBaseViewModel(), OnBind {
    /**
     * The when covers every LinkStyle value, so adding a style means adding a view type here.
     */
    override val viewType = when(link.style) {
        LinkStyle.PRIMARY -> ContentPageViewType.LINK_PRIMARY
        LinkStyle.SECONDARY -> ContentPageViewType.LINK_SECONDARY
        LinkStyle.TERTIARY -> ContentPageViewType.LINK_TERTIARY
    }

    fun onClick(view: View) {
        tracker.linkPressed(link)
        openExternalURI(link.link, view.context, link.label)
    }

    override fun onBind(binding: ViewDataBinding) {
        // If the bound layout has no link_button, binding stops and nothing is changed.
        val button = binding.root.findViewById<MaterialButton>(R.id.link_button)
            ?: return

        button.layoutParams.width = when (link.fullWidth) {
            true -> ViewGroup.LayoutParams.MATCH_PARENT
            false -> ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Checks run in order, so TERTIARY always gets the chevron, whatever its link. A primary
        // or secondary link outside the app's own scheme gets the external-link icon, and one
        // inside it gets 0, which clears the icon.
        button.setIconResource(
            when {
                link.style == LinkStyle.TERTIARY -> {
                    com.obdalio.libraries.resources.R.drawable.ic_chevron_right
                }
                !link.link.startsWith("jumboapp://") -> {
                    com.obdalio.libraries.resources.R.drawable.ic_external_link
                }
                else -> {
                    0
                }
            }
        )

        // The width was changed on the existing layout params rather than through setLayoutParams,
        // so a new layout pass is requested explicitly.
        button.requestLayout()
    }
}
