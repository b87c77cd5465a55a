/*
 * Describes a page image that Moshi can read from JSON and that renders itself as a full-width
 * Compose image. On a click it first sends a link-click analytics event labelled with the image
 * source, then runs onClickAction if one has been set.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.service.frontendcontentpage.api.Clickable
import com.obdalio.uicompose.images.JumboImage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumImage(
    val properties: JumImageProperties,
    override val children: List<FrontendContentPageObject>? = null,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null
) : FrontendContentPageObject, Clickable {

    /**
     * These transient fields are skipped by the JSON adapter. Because they are declared in the
     * body, they are also left out of the data class's equals, hashCode and copy, and they are set
     * at runtime.
     */
    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? = null

    @Transient
    override var onClickAction: (() -> Unit)? = null

    @Transient
    override var url: String? = null

    @Composable
    override fun mapToComposable(
            modifier: Modifier,
            analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
            navigationHandle: (NavigationCommand) -> Unit
    ) {
        super.mapToComposable(modifier, analytics, navigationHandle)

        // A missing alt text is passed on as an empty string, and the image is scaled to fill the
        // padded width.
        JumboImage(properties.src, properties.alt ?: "", modifier.getPadding().fillMaxWidth(), ContentScale.FillWidth) {
            // Tracking runs before the callback, so the event is sent even when onClickAction is
            // null.
            trackImageClick(analytics, properties.src)
            onClickAction?.invoke()
        }
    }

    private fun trackImageClick(
            analyticsScreenTracking: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
            url: String
    ) {
        // The event always reports the HEADER component and the CLICKS category; only the label
        // and the screen tracking change from call to call.
        analyticsScreenTracking.adapter.trackEvent(
                AnalyticsEvent(
                        eventBasic = EventBasicData(
                                name = BaseEventName.Values.LINK_CLICK,
                                action = BaseEventAction.Values.LINK,
                                category = BaseEventCategory.Values.CLICKS
                        ),
                        component = BaseEventComponent.Values.HEADER,
                        eventLabel = url,
                        screenTracking = analyticsScreenTracking
                )
        )
    }

    /**
     * src is required, while alt becomes null when it is absent.
     */
    data class JumImageProperties(
            val src: String,
            val alt: String? = null
    )

    companion object {
        /**
         * Two type strings are declared for this element.
         */
        const val TYPE = "jum-image"
        const val TYPE_ALT = "fep-image"
    }
}
