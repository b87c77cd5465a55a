/*
 * Tree of page objects read from JSON with Moshi, where each node has optional attributes and
 * children. mapToComposable stores the analytics tracker on the node, then renders the children
 * recursively in list order. Each child gets the same modifier and navigation handler. getPadding
 * turns the node's margin CSS classes into Compose padding.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.uicompose.theme.KompasTheme
import com.squareup.moshi.Json

/**
 * Class prefixes whose suffix (xs, s, m, l, xl) picks a theme padding size.
 */
private const val TOP_MARGIN_PREFIX = "u-margin-top-"
private const val BOTTOM_MARGIN_PREFIX = "u-margin-bottom-"

interface FrontendContentPageObject {

    /**
     * Use this field to provide tracking on click, page or things like that, if needed
     */
    var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>?

    @Composable
    fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (command: NavigationCommand) -> Unit
    ) {
        // The tracker is stored before recursing, so this node and every descendant hold the same
        // instance; a null children list renders nothing.
        this.analytics = analytics
        children?.forEach {
            it.mapToComposable(
                modifier = modifier,
                analytics = analytics,
                navigationHandle = navigationHandle
            )
        }
    }

    data class JumPaddingAttributes(
        @Json(name = "class") val cssClass: String? = null,
        @Json(name = "innerHTML") val innerHtml: String? = null,
    )

    @Json(name = "attributes")
    val attributes: JumPaddingAttributes?

    /**
     * Applies top and bottom padding taken from "u-margin-top-<size>" and
     * "u-margin-bottom-<size>" css classes, falling back to the given defaults.
     */
    @Composable
    fun Modifier.getPadding(): Modifier = getPadding(0.dp, 0.dp, false)

    // Open Composable functions cannot declare default values, so the no-argument form above
    // supplies the defaults: no padding and the receiver modifier extended.
    @Composable
    fun Modifier.getPadding(
        defaultTopPadding: Dp,
        defaultBottomPadding: Dp,
        makeNewModifier: Boolean,
    ): Modifier {
        /**
         * Only these five suffixes map to a size; any other suffix, such as u-margin-top-xxl,
         * falls back to the default.
         */
        val paddingValues = mapOf(
            "xs" to KompasTheme.padding.xs,
            "s" to KompasTheme.padding.s,
            "m" to KompasTheme.padding.m,
            "l" to KompasTheme.padding.l,
            "xl" to KompasTheme.padding.xl,
        )
        /**
         * Classes are split on single spaces; null attributes or a null class string leave both
         * paddings at their defaults.
         */
        val classNames = attributes?.cssClass?.split(" ")

        /**
         * The first matching class wins: for "u-margin-top-m u-margin-top-xl" the top padding is
         * KompasTheme.padding.m.
         */
        val topPadding = classNames?.find { it.startsWith(TOP_MARGIN_PREFIX) }
            ?.removePrefix(TOP_MARGIN_PREFIX)
            ?.let { paddingValues[it] } ?: defaultTopPadding

        val bottomPadding = classNames?.find { it.startsWith(BOTTOM_MARGIN_PREFIX) }
            ?.removePrefix(BOTTOM_MARGIN_PREFIX)
            ?.let { paddingValues[it] } ?: defaultBottomPadding

        /**
         * When makeNewModifier is true, earlier modifiers on the receiver are dropped and only the
         * padding is kept.
         */
        return (if (makeNewModifier) Modifier else this@getPadding)
            .padding(top = topPadding, bottom = bottomPadding)
    }

    @Json(name = "children")
    val children: List<FrontendContentPageObject>?
}
