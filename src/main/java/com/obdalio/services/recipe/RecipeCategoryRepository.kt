/*
 * Declares the recipe-category operations: paging through categories, creating, renaming, deleting
 * and reading one, listing and changing the recipes a category holds, and loading favourites.
 * Every method suspends and returns a CallResult, so callers branch on its Success or Failure
 * case.
 */
package com.obdalio.services.recipe

import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeForCategoryResult
import com.obdalio.network.core.CallResult
import com.obdalio.services.recipe.data.FavoriteRecipesDTO
import com.obdalio.services.recipe.data.RecipeCategoryDTO
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTOWrapper

interface RecipeCategoryRepository {

    /**
     * Offset and limit are nullable, and the implementation forwards them to the service
     * unchanged, including null.
     */
    suspend fun getRecipeCategories(
        offset: Int?,
        limit: Int?
    ): CallResult<RecipeCategoryExtendedDTOWrapper>

    suspend fun getSelectedCategoriesForRecipeId(
        recipeId: String
    ): CallResult<RecipeForCategoryResult>

    suspend fun retrieveFavoriteRecipes(): CallResult<FavoriteRecipesDTO>

    suspend fun createCategory(
        title: String
    ): CallResult<RecipeCategoryDTO>

    /**
     * Title comes before categoryId here, while the service call takes categoryId first; the
     * implementation matches them by name.
     */
    suspend fun updateCategory(
        title: String,
        categoryId: String
    ): CallResult<Unit>

    suspend fun addRecipeToCategory(
        recipeId: String,
        categoryId: String
    ): CallResult<Unit>

    suspend fun removeRecipeFromCategory(
        recipeId: String,
        categoryId: String
    ): CallResult<Unit>

    suspend fun getRecipesForCategory(
        categoryId: String,
        offset: Int?,
        limit: Int?
    ): CallResult<RecipeForCategoryResult>

    suspend fun getRecipeCategoryDetails(
        categoryId: String
    ): CallResult<RecipeCategoryDTO>

    suspend fun removeCategory(
        categoryId: String
    ): CallResult<Unit>

}
