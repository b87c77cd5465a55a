/*
 * Top app bar actions showing only a share icon whose click does nothing.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val recipeDetailsTopAppBarActions: @Composable RowScope.() -> Unit = {
    TopAppBarShareIcon(
        onShareRecipe = {}
    )
}
