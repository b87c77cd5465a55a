/*
 * Holds a block of text content from a content page, together with optional child objects and
 * padding attributes. When composed, it hands the text and the padding taken from the modifier to
 * JumboText.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.uicompose.text.JumboText
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumRichText(
    val properties: JumRichTextProperties,
    override val children: List<FrontendContentPageObject>? = null,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null,
) : FrontendContentPageObject {

    /**
     * Only the content key is read from the nested properties object.
     */
    data class JumRichTextProperties(
        @Json(name = "content")
        val content: String,
    )

    /**
     * Kept out of JSON through the transient field, so the paired adapter neither reads nor writes
     * it.
     */
    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? =
        null

    @Composable
    override fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (NavigationCommand) -> Unit,
    ) {
        // The inherited behaviour runs before the text is drawn.
        super.mapToComposable(modifier, analytics, navigationHandle)
        JumboText(
            properties.content,
            modifier.getPadding(),
        )
    }

    /**
     * Two type strings, either of which marks this object type.
     */
    companion object {
        const val TYPE = "jum-rich-text"
        const val TYPE_ALT = "fep-rich-text"
    }
}
