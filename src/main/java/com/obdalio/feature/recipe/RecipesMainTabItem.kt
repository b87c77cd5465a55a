/*
 * Defines the recipes main screen's two tabs, each carrying the string resource used as its title.
 */
package com.obdalio.feature.recipe

import androidx.annotation.StringRes
import com.obdalio.libraries.l10n.R

sealed class RecipesMainTabItem(@StringRes val titleResId: Int) {
    object Cookbook : RecipesMainTabItem(R.string.recipes_my_recipes_tab_title)

    object Overview : RecipesMainTabItem(R.string.recipes_discover_tab_title)
}
