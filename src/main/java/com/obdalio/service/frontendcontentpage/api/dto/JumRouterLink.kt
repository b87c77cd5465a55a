/*
 * Describes a content-page node that wraps its child nodes in a link. The adapters beside it parse
 * the node from JSON. When composed, it hands its link target to each clickable child and then
 * renders through the inherited mapping.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.base.utils.JumboLinksViewer
import com.obdalio.service.frontendcontentpage.api.Clickable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumRouterLink(
    val properties: JumRouterLinkProperties,
    override val children: List<FrontendContentPageObject>? = null,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null
) : FrontendContentPageObject {
    /**
     * Set after parsing, never read from JSON: the adapter below reads and writes only properties,
     * children and attributes.
     */
    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? = null

    @Transient
    private val linkViewer = JumboLinksViewer

    @Composable
    override fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (NavigationCommand) -> Unit
    ) {
        // Read during composition so the click lambdas capture the current Android context.
        val context = LocalContext.current

        // Route clicks on clickable children to the link target
        children?.let {
            for (child in it)
                // Children are changed in place on every composition. When there is no target, or
                // the child is not Clickable, nothing is assigned and the child keeps its own
                // click behaviour.
                if (child is Clickable && properties.to != null)
                    child.also { clickable ->
                        clickable.onClickAction = { linkViewer.goToLink(context, properties.to) }
                        clickable.url = properties.to
                    }
        }

        super.mapToComposable(
            modifier, analytics, navigationHandle
        )
    }

    @JsonClass(generateAdapter = true)
    data class JumRouterLinkProperties(
        val wrapInLink: Boolean = false,
        val to: String? = null
    )

    /**
     * Two type strings that both name this node.
     */
    companion object {
        const val TYPE = "jum-router-link"
        const val TYPE_ALT = "fep-router-link"
    }
}
