/*
 * Heading node of a frontend content page, which Moshi builds from a "properties" object of h1 to
 * h6 flags plus optional children and padding attributes. When rendered, it takes its text from
 * the first JumRichText child and its typography from the level flags and the handwritten flag. It
 * then draws through JumboText, using the click action and url that are assigned on the instance
 * after parsing.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.extensions.orEmpty
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.service.frontendcontentpage.api.Clickable
import com.obdalio.uicompose.text.JumboText
import com.obdalio.uicompose.theme.KompasTheme
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumHeading(
    @Json(name = "properties")
    val properties: JumHeadingProperties,
    override val children: List<FrontendContentPageObject>? = null,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null
) : FrontendContentPageObject, Clickable {

    /**
     * All six level flags are required Booleans, while handwritten may be absent; nothing here
     * checks that exactly one level flag is true.
     */
    data class JumHeadingProperties(
        @Json(name = "h1")
        val h1: Boolean,
        @Json(name = "h2")
        val h2: Boolean,
        @Json(name = "h3")
        val h3: Boolean,
        @Json(name = "h4")
        val h4: Boolean,
        @Json(name = "h5")
        val h5: Boolean,
        @Json(name = "h6")
        val h6: Boolean,
        @Json(name = "handwritten")
        val handwritten: Boolean?
    )

    companion object {
        const val TYPE = "jum-heading"

        const val TYPE_ALT = "fep-heading"
    }

    /**
     * Moshi skips these transient fields, so they stay null until other code assigns them after
     * deserialization.
     */
    @Transient
    override var onClickAction: (() -> Unit)? = null

    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? = null

    @Transient
    override var url: String? = null

    @Composable
    override fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (NavigationCommand) -> Unit
    ) {
        // Only the first JumRichText child counts and other children are ignored; a missing child
        // or null content falls through to orEmpty before the result becomes a String.
        val text = children
            ?.firstOrNull { it is JumRichText }
            ?.let { it as? JumRichText }
            ?.properties
            ?.content
            .orEmpty()
            .toString()
        JumboText(
            text = text,
            textStyle = getTitleStyle(),
            modifier = modifier
                .getPadding(defaultTopPadding = KompasTheme.padding.xs, defaultBottomPadding = KompasTheme.padding.xs, makeNewModifier = false),
            url = url,
            onClickAction = onClickAction
        )
    }

    @Composable
    private fun getTitleStyle(): TextStyle {
        val handwritten = properties.handwritten.orFalse()
        // Flags are checked from h1 downward, so the smallest level wins when several are set; for
        // example, h2 and h4 both true gives the h2 style. Each level uses its Handwritten variant
        // only when handwritten is true, and otherwise its Sans variant. If no level flag is true,
        // an IllegalArgumentException is thrown during composition, with properties in the
        // message.
        return when {
            properties.h1 -> when {
                handwritten -> KompasTheme.typography.h1Handwritten
                else -> KompasTheme.typography.h1Sans
            }
            properties.h2 -> when {
                handwritten -> KompasTheme.typography.h2Handwritten
                else -> KompasTheme.typography.h2Sans
            }
            properties.h3 -> when {
                handwritten -> KompasTheme.typography.h3Handwritten
                else -> KompasTheme.typography.h3Sans
            }
            properties.h4 -> when {
                handwritten -> KompasTheme.typography.h4Handwritten
                else -> KompasTheme.typography.h4Sans
            }
            properties.h5 -> when {
                handwritten -> KompasTheme.typography.h5Handwritten
                else -> KompasTheme.typography.h5Sans
            }
            properties.h6 -> when {
                handwritten -> KompasTheme.typography.h6Handwritten
                else -> KompasTheme.typography.h6Sans
            }
            else -> throw IllegalArgumentException("Unknown heading. Properties: $properties")
        }

    }
}
