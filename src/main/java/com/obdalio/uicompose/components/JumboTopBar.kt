/*
 * Wraps the insets-aware TopAppBar with a fixed white background and a title in the theme's bold
 * sans h4 style. The caller's modifier, navigation icon, actions and elevation pass straight
 * through.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.google.accompanist.insets.ui.TopAppBar
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun JumboTopBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    elevation: Dp = AppBarDefaults.TopAppBarElevation
) {
    // Callers can change the elevation but not the background colour, so every bar drawn here is
    // white.
    TopAppBar(
        title = {
            Text(title, style = KompasTheme.typography.h4SansBold)
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = KompasTheme.colors.colorWhite,
        elevation = elevation
    )
}
