/*
 * Builds a top app bar with a profile icon on the left and optional extras and settings entries on
 * the right, all placed inside JumboTopAppBar. The composable keeps no state of its own: callers
 * pass visibility flags and click callbacks, and each recomposition reflects the current
 * arguments. A preview renders the bar with both optional entries shown.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.components.ClickableIcon
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBar

/**
 * iconTint is a color resource id, not a color, and is resolved with colorResource. It tints only
 * the profile icon and falls back to black when null. The settings icon is always black.
 */
@Composable
fun MyJumboAppBar(
    modifier: Modifier = Modifier,
    isExtrasVisible: Boolean = false,
    isSettingsVisible: Boolean = false,
    numberOfExtrasPoints: Int? = null,
    iconTint: Int? = null,
    onProfileClicked: () -> Unit,
    onExtrasClicked: () -> Unit,
    onSettingsClicked: () -> Unit
) {
    JumboTopAppBar(
        modifier = modifier,
        navigationIcon = {
            Spacer(modifier = Modifier.width(KompasTheme.padding.sm))

            ClickableIcon(
                onClick = { onProfileClicked() },
                painter = painterResource(id = R.drawable.ic_user),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = KompasTheme.padding.sm)
                    .width(width = dimensionResource(id = R.dimen.app_bar_icon_width)),
                tint = iconTint?.let { colorResource(id = it) } ?: KompasTheme.colors.colorBlack
            )
        },
        actionIcon = {
            if (isExtrasVisible) {
                // Extras is emitted before settings in the action slot, so when both are visible
                // it sits to the left, with end padding separating the two.
                JumboExtrasEntryPoint(
                    onClick = onExtrasClicked,
                    modifier = Modifier.padding(end = KompasTheme.padding.s),
                    numberOfPoints = numberOfExtrasPoints
                )
            }

            if(isSettingsVisible) {
                ClickableIcon(
                    onClick = onSettingsClicked,
                    painter = painterResource(id = R.drawable.ic_settings),
                    contentDescription = null,
                    tint = KompasTheme.colors.colorBlack
                )
            }
        },
        elevation = dimensionResource(id = R.dimen.zero),
        backgroundColor = KompasTheme.colors.colorWhite
    )
}

@Preview(showSystemUi = true)
@Composable
fun MyJumboAppBarPreview() {
    // The preview leaves iconTint and numberOfExtrasPoints null, so the profile icon uses the
    // black fallback and the extras entry receives null for its points.
    MyJumboAppBar(
        modifier = Modifier,
        isExtrasVisible = true,
        isSettingsVisible = true,
        onProfileClicked = {},
        onExtrasClicked = {},
        onSettingsClicked = {}
    )
}
