/*
 * Declares the destinations the recipe feature can open, leaving how the navigation is carried out
 * to an implementation.
 */
package com.obdalio.feature.recipe

import android.content.Context
import androidx.navigation.NavController
import com.obdalio.libraries.search.ProductReplacementSource
import com.obdalio.services.product.data.ProductListItem

interface RecipeNavigation {
    /**
     * rating arrives as a plain Int; this interface sets no range for it.
     */
    fun navigateToRecipeRating(
        navController: NavController,
        rating: Int,
        recipeId: String,
    )

    fun navigateToSupInfo(navController: NavController)

    /**
     * Takes a Context rather than a NavController, unlike the other methods here.
     */
    fun navigateToRecipeDetail(
        context: Context,
        recipeId: String,
        fromDeeplink: Boolean,
    )

    /**
     * title and filterId default to null, so recipe search can be opened with neither one preset.
     */
    fun navigateToRecipeSearch(
        navController: NavController,
        title: String? = null,
        filterId: String? = null,
    )

    /**
     * searchTerm is required here, unlike the optional title of recipe search.
     */
    fun navigateToVagueTermReplacement(
        navController: NavController,
        searchTerm: String,
    )

    fun navigateToProductReplacement(
        navController: NavController,
        product: ProductListItem,
        productReplacementSource: ProductReplacementSource,
    )
}
