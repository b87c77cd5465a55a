/*
 * Describes a grid cell node of a content page that Moshi reads from JSON and that renders itself
 * in Compose. Its composable stacks the child nodes from top to bottom, aligned to the start. It
 * hands each child the caller's modifier, analytics and navigation callback.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumGridCell(
    val properties: JumGridCellProperties,
    override val children: List<FrontendContentPageObject>? = null,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null
) : FrontendContentPageObject {

    /**
     * This is not part of the JSON: the adapter reads and writes only properties, children and
     * attributes, so this stays null until code sets it.
     */
    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? = null

    @Composable
    override fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (NavigationCommand) -> Unit
    ) {
        // The column takes its modifier from getPadding on Modifier rather than from the modifier
        // parameter, which is passed on to the children instead.
        Column(
            modifier = Modifier.getPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null child list renders an empty column. Children draw in list order.
            children?.forEach {
                it.mapToComposable(modifier, analytics, navigationHandle)
            }
        }
    }


    companion object {
        const val TYPE = "jum-grid-cell"
        const val TYPE_ALT = "fep-grid-cell"
    }

    /**
     * Six optional integers keyed by the JSON names xs through xxl. Any key that is absent or null
     * stays null.
     */
    data class JumGridCellProperties(
        @param:Json(name = "xs") val xs: Int?,
        @param:Json(name = "s") val s: Int?,
        @param:Json(name = "m") val m: Int?,
        @param:Json(name = "l") val l: Int?,
        @param:Json(name = "xl") val xl: Int?,
        @param:Json(name = "xxl") val xxl: Int?
    )
}
