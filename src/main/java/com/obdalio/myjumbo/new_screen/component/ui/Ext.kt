/*
 * Turns the component spacing and heading-style enums into KompasTheme values for Compose. Both
 * mappings read the theme, so they need a composition, and componentPadding defers its work to
 * one.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.obdalio.myjumbo.new_screen.component.JumboHeadingTextStyle
import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import com.obdalio.uicompose.theme.KompasTheme

fun Modifier.componentPadding(topPadding: HomeComponentPadding?, bottomPadding: HomeComponentPadding?): Modifier {
    // composed is needed because the @Composable toCompose calls cannot run from a plain Modifier
    // extension; they run only when the modifier is applied within a composition.
    return composed {
        // Each edge is resolved on its own, so a null top with a bottom of M gives 0.dp above and
        // KompasTheme.padding.m below.
        padding(
            top = topPadding.toCompose(),
            bottom = bottomPadding.toCompose()
        )
    }
}

@Composable
fun HomeComponentPadding?.toCompose() = when(this) {
    // A missing padding value means no spacing, not a default size.
    null -> 0.dp
    HomeComponentPadding.XS -> KompasTheme.padding.xs
    HomeComponentPadding.S -> KompasTheme.padding.s
    HomeComponentPadding.M -> KompasTheme.padding.m
    HomeComponentPadding.L -> KompasTheme.padding.l
    HomeComponentPadding.XL -> KompasTheme.padding.xl
}

@Composable
internal fun JumboHeadingTextStyle.toCompose(): TextStyle = when(this) {
    JumboHeadingTextStyle.H1 -> KompasTheme.typography.h1Sans
    JumboHeadingTextStyle.H2 -> KompasTheme.typography.h2Sans
    JumboHeadingTextStyle.H3 -> KompasTheme.typography.h3Sans
    JumboHeadingTextStyle.H4 -> KompasTheme.typography.h4Sans
    JumboHeadingTextStyle.H5 -> KompasTheme.typography.h5Sans
    JumboHeadingTextStyle.H6 -> KompasTheme.typography.h6Sans
    JumboHeadingTextStyle.H1_HANDWRITTEN -> KompasTheme.typography.h1Handwritten
    JumboHeadingTextStyle.H2_HANDWRITTEN -> KompasTheme.typography.h2Handwritten
    JumboHeadingTextStyle.H3_HANDWRITTEN -> KompasTheme.typography.h3Handwritten
    JumboHeadingTextStyle.H4_HANDWRITTEN -> KompasTheme.typography.h4Handwritten
    JumboHeadingTextStyle.H5_HANDWRITTEN -> KompasTheme.typography.h5Handwritten
    JumboHeadingTextStyle.H6_HANDWRITTEN -> KompasTheme.typography.h6Handwritten
}
