/*
 * Describes a button node of a frontend content page, which Moshi builds from JSON and which draws
 * itself as a Compose button. The node holds properties, optional padding attributes and child
 * objects. mapToComposable first calls the inherited mapToComposable, then picks a button style
 * from the property flags and takes the label from the first JumText child. It then draws a
 * JumboButton whose click logs an analytics event when a label exists and always opens the href.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.extensions.orFalse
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
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withNonInteractionEventValueBoolean
import com.obdalio.base.utils.JumboLinksViewer
import com.obdalio.uicompose.buttons.ButtonType
import com.obdalio.uicompose.buttons.JumboButton
import com.squareup.moshi.JsonClass

/**
 * Button Frontend object
 */
@JsonClass(generateAdapter = true)
data class JumButton(
    val properties: JumButtonProperties,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null,
    override val children: List<FrontendContentPageObject>? = null
) :
    FrontendContentPageObject {

    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? =
        null

    @Transient
    private val linkViewer = JumboLinksViewer

    @Composable
    override fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (NavigationCommand) -> Unit,
    ) {
        super.mapToComposable(
            modifier = modifier,
            analytics = analytics,
            navigationHandle = navigationHandle
        )

        val href = properties.href
        val context = LocalContext.current
        // The flags are checked in order, so primary wins over the others: primary=true with
        // secondary=true gives PRIMARY. A null flag counts as unset because only an exact true
        // matches.
        val type = when {
            properties.primary == true -> ButtonType.PRIMARY
            properties.secondary == true -> ButtonType.SECONDARY
            properties.tertiary == true -> ButtonType.TERTIARY
            else -> {
                // A button with none of the three style flags set to true cannot be rendered, and
                // the exception message includes the properties so the bad payload can be seen.
                throw IllegalArgumentException("Unknown button style. Properties: $properties")
            }
        }
        // The label is the innerHtml of the first JumText child. It is null when there are no
        // children, no JumText child, or no attributes on that child.
        val text = children?.firstOrNull { it is JumText }?.attributes?.innerHtml
        // A null compact or block flag is treated as off, so the button is neither compact nor
        // full width.
        val pxSizeRounded = properties.compact.orFalse()
        val fullWidth = properties.block.orFalse()

        JumboButton(
            type = type,
            modifier = modifier.getPadding(),
            fullWidth = fullWidth,
            text = text,
            isCompact = pxSizeRounded,
            showShadow = properties.shadow.orFalse(),
            isCircle = properties.circle.orFalse(),
            onClick = {
                // Track analytics clicks event
                if (text != null) {
                    // Only buttons with a label are tracked, but the href is opened in either
                    // case.
                    trackClickEvent(
                        buttonText = text,
                        analytics
                    )
                }

                linkViewer.goToLink(context, href)
            }
        )
    }


    /**
     * Tracking click event
     */
    private fun trackClickEvent(
        buttonText: String,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
    ) {

        // Logs an OPEN_CLICK event in the CLICKS category, flagged as non-interaction, with the
        // button component and the label as the click text.
        analytics.adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.OPEN_CLICK,
                    action = BaseEventAction.Values.OPEN,
                    category = BaseEventCategory.Values.CLICKS
                ),
                extend = {
                    withNonInteractionEventValueBoolean()
                    withEventComponent(BaseEventComponent.Values.BUTTON)
                    withClickText(buttonText)
                }
            )
        )

    }

    /**
     * Button properties
     */
    @JsonClass(generateAdapter = true)
    data class JumButtonProperties(
        val primary: Boolean? = false,
        val secondary: Boolean? = false,
        val tertiary: Boolean? = false,
        val compact: Boolean? = false,
        val block: Boolean? = false,
        val circle: Boolean? = false,
        val shadow: Boolean? = false,
        val href: String
    )

    companion object {
        const val TYPE = "jum-button"
        const val TYPE_ALT = "fep-button"
    }
}
