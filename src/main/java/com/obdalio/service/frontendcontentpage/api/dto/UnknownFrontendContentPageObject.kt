/*
 * Represents a content-page node whose type is not otherwise handled, keeping its type name and
 * any children or attributes while drawing nothing on screen.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * Fallback for a FrontendContentPageObject of an unknown type
 * @property type type name of the unknown object
 */
@JsonClass(generateAdapter = true)
data class UnknownFrontendContentPageObject(
    val type: String,
    override val children: List<FrontendContentPageObject>? = null,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null,
) : FrontendContentPageObject {

    /**
     * Transient keeps this out of JSON; it stays null until assigned after parsing.
     */
    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? = null

    /**
     * Takes the same modifier, analytics and navigation handler as other nodes but ignores them,
     * so its children are not rendered either.
     */
    @Composable
    override fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (NavigationCommand) -> Unit,
    ) {
        // Unknown objects render nothing.
    }
}
