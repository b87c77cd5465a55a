/*
 * Maps the app mode to its recipe config singleton; with no else branch, every AppMode case must
 * be listed.
 */
package com.obdalio.feature.recipe.ingredients.config

import com.obdalio.services.shoppingmode.AppMode

class RecipesConfigFactory {
    fun getConfig(appMode: AppMode<*>): RecipeConfig {
        return when (appMode) {
            AppMode.Basket -> RecipeConfig.Basket

            is AppMode.AmendOrder -> RecipeConfig.AmendOrder
        }
    }
}
