/*
 * Models a content-page node tagged "text", with required padding attributes and optional child
 * nodes, which JumTextJsonAdapter converts to and from JSON while analytics is set separately.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class JumText(
    override val attributes: FrontendContentPageObject.JumPaddingAttributes,
    override val children: List<FrontendContentPageObject>? = null
) : FrontendContentPageObject {

    companion object {
        const val TYPE = "text"
    }

    /**
     * Kept out of JSON, since the adapter neither reads nor writes it, so it stays null until
     * assigned.
     */
    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? = null

}
