/*
 * Builds the recipe details top bar on JumboTopBar, with a black back arrow as its navigation icon
 * and a caller-supplied action slot. It also provides share and favourite action icons that can
 * fill that slot. Each icon forwards its click straight to a callback and holds no state of its
 * own. The share icon is always shown, and the favourite icon only when a drawable id is given, so
 * the caller decides whether it appears and how it looks. Preview functions render the pieces in
 * light and dark themes.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.components.JumboTopBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.theme.LightDarkPreviewTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon

@Composable
fun TopAppBarFavoriteIcon(
    favoriteDrawableResId: Int,
    onToggleFavourite: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller picks the drawable, so any filled or outlined favourite look comes from the id
    // passed in, not from state kept here.
    TopAppBarActionIcon(
        onClick = onToggleFavourite,
        painter = painterResource(id = favoriteDrawableResId),
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
fun TopAppBarShareIcon(
    onShareRecipe: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopAppBarActionIcon(
        onClick = onShareRecipe,
        painter = painterResource(id = R.drawable.core_icon_list_share_normal),
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
fun RecipeDetailsTopAppBarActions(
    favoriteDrawableResId: Int?,
    onToggleFavourite: () -> Unit,
    onShareRecipe: () -> Unit,
) {
    // Share comes first in the action row. A null favourite id leaves the favourite icon out
    // rather than showing a default image.
    TopAppBarShareIcon(onShareRecipe)
    if (favoriteDrawableResId != null) TopAppBarFavoriteIcon(favoriteDrawableResId, onToggleFavourite)
}

@Composable
fun RecipeDetailsTopAppBar(
    title: String,
    actions: @Composable RowScope.() -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    JumboTopBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            TopAppBarActionIcon(
                onClick = { onBackPressed() },
                painter = painterResource(id = R.drawable.ic_back_button),
                contentDescription = null,
                tint = KompasTheme.colors.colorBlack
            )
        },
        actions = actions,
        elevation = 0.dp,
    )
}

@LightDarkPreviewTheme
@Composable
fun TopAppBarShareIconPreview() {
    TopAppBarShareIcon({ })
}

@LightDarkPreviewTheme
@Composable
fun RecipeDetailsTopAppBarPreview() {
    RecipeDetailsTopAppBar(
        title = "Title",
        actions = { },
        onBackPressed = { }
    )
}
