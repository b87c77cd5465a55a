/*
 * Implements the category repository as a thin adapter over RecipeService: each method builds any
 * request body, makes one service call and turns the awaited call into a CallResult. No state is
 * kept beyond the injected service, so calls are independent and can be made in any order.
 */
package com.obdalio.services.recipe

import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeForCategoryResult
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.network.extensions.awaitResult
import com.obdalio.services.recipe.data.FavoriteRecipesDTO
import com.obdalio.services.recipe.data.RecipeCategoryDTO
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTOWrapper
import com.obdalio.services.recipe.data.RecipeCategoryItemDTO
import com.obdalio.services.recipe.data.RecipeCategoryRequestDTO

class RecipeCategoryRepositoryImpl(
    private val recipeService: RecipeService,
) : RecipeCategoryRepository {

    override suspend fun getRecipeCategories(
        offset: Int?,
        limit: Int?
    ): CallResult<RecipeCategoryExtendedDTOWrapper> =
        recipeService.retrieveRecipeCategories(
            offset = offset,
            limit = limit
        ).awaitBodyResult()

    override suspend fun getSelectedCategoriesForRecipeId(recipeId: String): CallResult<RecipeForCategoryResult> =
        recipeService.getCategoriesForRecipe(recipeId).awaitBodyResult()

    /**
     * Always sends null offset and limit, because the interface gives callers no way to page
     * favourites.
     */
    override suspend fun retrieveFavoriteRecipes(): CallResult<FavoriteRecipesDTO> =
        recipeService.retrieveFavouriteRecipes(
            offset = null,
            limit = null,
        ).awaitBodyResult()

    /**
     * The bare title is wrapped in a RecipeCategoryRequestDTO, the same body shape updateCategory
     * sends.
     */
    override suspend fun createCategory(title: String): CallResult<RecipeCategoryDTO> =
        recipeService.createRecipeCategory(
            recipeCategoryRequest = RecipeCategoryRequestDTO(
                title = title
            )
        ).awaitBodyResult()

    override suspend fun updateCategory(title: String, categoryId: String): CallResult<Unit> =
        recipeService.updateRecipeCategory(
            categoryId = categoryId,
            recipeCategoryRequest = RecipeCategoryRequestDTO(
                title = title
            )
        ).awaitBodyResult()

    /**
     * The recipe id travels in a RecipeCategoryItemDTO body, with categoryId passed as its own
     * argument; removal below passes both ids as separate arguments instead.
     */
    override suspend fun addRecipeToCategory(recipeId: String, categoryId: String): CallResult<Unit> =
        recipeService.addRecipeToCategory(
            categoryId = categoryId,
            recipeCategoryItemDTO = RecipeCategoryItemDTO(
                recipeId = recipeId
            )
        ).awaitBodyResult()

    /**
     * Ends in awaitResult rather than awaitBodyResult, as removeCategory does, while the other
     * Unit-returning calls, updateCategory and addRecipeToCategory, use awaitBodyResult.
     */
    override suspend fun removeRecipeFromCategory(
        recipeId: String,
        categoryId: String
    ): CallResult<Unit> =
        recipeService.removeRecipeFromCategory(
            categoryId = categoryId,
            recipeId = recipeId
        ).awaitResult()


    /**
     * Returns RecipeForCategoryResult, the same type as getSelectedCategoriesForRecipeId, with
     * offset and limit forwarded unchanged.
     */
    override suspend fun getRecipesForCategory(
        categoryId: String,
        offset: Int?,
        limit: Int?
    ): CallResult<RecipeForCategoryResult> =
        recipeService.getRecipesForCategory(
            categoryId = categoryId,
            offset = offset,
            limit = limit
        ).awaitBodyResult()

    override suspend fun getRecipeCategoryDetails(
        categoryId: String
    ): CallResult<RecipeCategoryDTO> = recipeService.getRecipeCategoryDetails(
        categoryId = categoryId
    ).awaitBodyResult()

    override suspend fun removeCategory(categoryId: String): CallResult<Unit> =
        recipeService.deleteRecipeCategory(categoryId = categoryId).awaitResult()
}
