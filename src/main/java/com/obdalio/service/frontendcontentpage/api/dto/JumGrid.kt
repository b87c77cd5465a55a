/*
 * A content-page node, parsed from JSON by a Moshi-generated adapter, that stacks its children top
 * to bottom in one top- and start-aligned Compose column. Each child renders through the same
 * mapToComposable call, so nested nodes render recursively.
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
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumGrid(
    override val children: List<FrontendContentPageObject>? = null,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null,
) : FrontendContentPageObject {
    /**
     * Transient, so the generated adapter neither reads nor writes this tracker, and it stays null
     * after parsing until assigned.
     */
    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? = null

    @Composable
    override fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (NavigationCommand) -> Unit
    ) {
        // The column gets getPadding on a fresh Modifier, while the incoming modifier passes
        // unchanged to every child.
        Column(
            modifier = Modifier.getPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null or empty children yield an empty column.
            children?.forEach {
                it.mapToComposable(modifier, analytics, navigationHandle)
            }
        }
    }

    companion object {
        const val TYPE = "jum-grid"
        const val TYPE_ALT = "fep-grid"
    }
}
