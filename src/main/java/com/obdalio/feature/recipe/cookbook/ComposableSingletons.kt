/*
 * Holds two composable lambdas as top-level values, so screens reuse them rather than building new
 * ones.
 */
package com.obdalio.feature.recipe.cookbook

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Cookbook heading for a lazy grid item, with medium start and bottom padding.
 */
@Suppress("TopLevelPropertyNaming")
internal val cookbookTitle: @Composable LazyGridItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cookbook_title),
        modifier = Modifier.padding(
            start = KompasTheme.padding.m,
            bottom = KompasTheme.padding.m
        ),
        style = KompasTheme.typography.h3SansBlack
    )
}

/**
 * Composable slot that draws nothing.
 */
@Suppress("TopLevelPropertyNaming")
internal val emptyContent: @Composable () -> Unit = {
}
