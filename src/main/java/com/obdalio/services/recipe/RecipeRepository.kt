package com.obdalio.services.recipe

import androidx.paging.PagingData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.product.data.FilterRecipeGroupItem
import com.obdalio.services.recipe.data.FavoriteRecipesDTO
import com.obdalio.services.recipe.data.RecipeAutocompleteSuggestionModel
import com.obdalio.services.recipe.data.RecipeSearchResult
import kotlinx.coroutines.flow.Flow

interface RecipeRepository {

    /**
     * Each page is mapped to list items with the strategy's mapper. The first search result also
     * goes to onInitialResult together with a nullable string.
     */
    fun recipeStream(
        recipePagingStrategy: RecipePagingStrategy,
        onInitialResult: (String, RecipeSearchResult) -> Unit
    ): Flow<PagingData<ListItemViewModel>>

    /**
     * @param offset integer optional parameter (0) - Indicates how many items need to skip in the
     * code before sending to client.
     *
     * @param limit integer optional parameter (10) - Indicates how many results to return per page.
     *
     * @param filterId string optional parameter
     *
     * @param name query search param
     * */
    suspend fun searchRecipes(
        name: String? = null,
        offset: Int = 0,
        limit: Int? = 10,
        filterId: String? = null
    ): CallResult<List<Recipe>>

    /**
     * @param offset integer optional parameter (0) - Indicates how many items need to skip in the
     * code before sending to client.
     *
     * @param limit integer optional parameter (10) - Indicates how many results to return per page.
     *
     * @param filterId string optional parameter
     *
     * @param name query search param
     * */
    suspend fun search(
        name: String? = null,
        offset: Int = 0,
        limit: Int? = 10,
        filterId: String?
    ): CallResult<RecipeSearchResult>

    suspend fun getRecipe(id: String): CallResult<Recipe>

    /**
     * recipeIds is one string, not a list. The service sends it as a single "id" query value, so
     * several ids must already be combined into it.
     */
    suspend fun searchByIds(recipeIds: String): CallResult<List<Recipe>>

    suspend fun retrieveRecipeFilters(): NetworkResult<List<FilterGroupItem>>

    suspend fun getValidFilter(filterId: String, title: String? = null): FilterRecipeGroupItem?

    suspend fun checkValidFilter(filterId: String?): Boolean

    suspend fun getAutoCompleteTerms(query: String): CallResult<List<RecipeAutocompleteSuggestionModel>>

    suspend fun retrieveFavoriteRecipes(): CallResult<FavoriteRecipesDTO>

    suspend fun addRecipeInFavoriteList(
        recipeId: String
    ): CallResult<Unit>

    /**
     * The answer comes from whether the call succeeds or fails, not from a body. The underlying
     * request is a HEAD, which returns none.
     */
    suspend fun isRecipeInFavoriteList(
        recipeId: String
    ): CallResult<Unit>

    suspend fun deleteRecipeFromFavoriteList(
        recipeId: String
    ): CallResult<Unit>

    /**
     * This overload pages favourites explicitly. The parameterless version above leaves offset and
     * limit to the implementation.
     */
    suspend fun retrieveFavoriteRecipes(
        offset: Int,
        limit: Int?
    ): CallResult<FavoriteRecipesDTO>
}
