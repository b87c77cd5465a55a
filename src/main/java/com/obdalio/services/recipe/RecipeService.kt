/*
 * Declares the Retrofit HTTP endpoints for recipe search, lookup by id, favourites, and recipe
 * lists with their items. Each method returns an unexecuted Call that the caller must execute or
 * enqueue. Retrofit builds each URL from the relative path plus the Path and Query values, and
 * leaves out any Query whose value is null. Paging uses offset together with count on the recipes
 * endpoints and limit on the recipe-lists endpoints.
 */
package com.obdalio.services.recipe

import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeForCategoryResult
import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeListResult
import com.obdalio.services.product.data.AutoCompleteResult
import com.obdalio.services.recipe.data.FavoriteRecipesDTO
import com.obdalio.services.recipe.data.RecipeCategoryDTO
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTOWrapper
import com.obdalio.services.recipe.data.RecipeCategoryItemDTO
import com.obdalio.services.recipe.data.RecipeCategoryRequestDTO
import com.obdalio.services.recipe.data.RecipeDTO
import com.obdalio.services.recipe.data.RecipeFavoriteDTO
import com.obdalio.services.recipe.data.RecipeSearchResult
import com.obdalio.services.recipe.data.RecipesDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RecipeService {

    /**
     * Hits the same path as searchRecipes but sends only offset and count, and parses the reply as
     * RecipeListResult instead of RecipeSearchResult.
     */
    @GET("recipes")
    fun getFilters(
        @Query("offset") offset: Int,
        @Query("count") limit: Int?
    ): Call<RecipeListResult>

    /**
     * Query values are appended in declaration order and null ones are dropped, so name=null,
     * offset=20, limit=10, filterId=null requests recipes?offset=20&count=10.
     */
    @GET("recipes")
    fun searchRecipes(
        @Query("q") name: String? = null,
        @Query("offset") offset: Int,
        @Query("count") limit: Int?,
        @Query("filterId") filterId: String?,
    ): Call<RecipeSearchResult>

    /**
     * All ids travel in one id query value, so any joining of several ids must happen before this
     * call.
     */
    @GET("recipes/searchByIDs")
    fun searchRecipesByIDs(
        @Query("id") id: String?
    ): Call<RecipesDTO>

    /**
     * Retrofit rejects a null Path value when it builds the request, so a null id fails before any
     * network call.
     */
    @GET("recipes/{id}")
    fun getRecipe(
        @Path("id") id: String?
    ): Call<RecipeDTO>

    /**
     * Page size goes in limit here, not count as on the recipes endpoints.
     */
    @GET("recipe-lists/{category_id}/items")
    fun getRecipesForCategory(
        @Path("category_id") categoryId: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Call<RecipeForCategoryResult>

    @GET("autocomplete")
    fun getAutoCompleteTerms(): Call<AutoCompleteResult>

    @GET("recipe-lists/favorites/items")
    fun retrieveFavouriteRecipes(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Call<FavoriteRecipesDTO>

    @POST("recipe-lists/favorites/items")
    fun addRecipeInFavoriteList(
        @Body recipeFavoriteDTO: RecipeFavoriteDTO
    ): Call<Unit>

    /**
     * HEAD returns no body, hence Void, so the answer can only come from the response status; the
     * path checks the all list, not favorites.
     */
    @HEAD("recipe-lists/all/items/{recipe_id}")
    fun isRecipeInFavoriteList(
        @Path("recipe_id") recipeId: String?
    ): Call<Void>

    @DELETE("recipe-lists/favorites/items/{recipe_id}")
    fun deleteRecipeFromFavoriteList(
        @Path("recipe_id") recipeId: String?
    ): Call<Unit>

    @GET("recipe-lists")
    fun retrieveRecipeCategories(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): Call<RecipeCategoryExtendedDTOWrapper>

    @GET("recipe-lists/{category_id}")
    fun getRecipeCategoryDetails(
        @Path("category_id") categoryId: String?
    ): Call<RecipeCategoryDTO>

    /**
     * Creation returns the resulting list as RecipeCategoryDTO, while the update and delete calls
     * below return no body.
     */
    @POST("recipe-lists")
    fun createRecipeCategory(
        @Body recipeCategoryRequest: RecipeCategoryRequestDTO
    ): Call<RecipeCategoryDTO>

    @PUT("recipe-lists/{category_id}")
    fun updateRecipeCategory(
        @Path("category_id") categoryId: String?,
        @Body recipeCategoryRequest: RecipeCategoryRequestDTO
    ): Call<Unit>

    @DELETE("recipe-lists/{category_id}")
    fun deleteRecipeCategory(
        @Path("category_id") categoryId: String?
    ): Call<Unit>

    @GET("recipe-lists/all/items")
    fun getCategoriesForRecipe(
        @Query("recipe_id") recipeId: String?
    ): Call<RecipeForCategoryResult>

    /**
     * Shares its path with getRecipesForCategory; the HTTP method alone decides between adding an
     * item and listing items.
     */
    @POST("recipe-lists/{category_id}/items")
    fun addRecipeToCategory(
        @Path("category_id") categoryId: String?,
        @Body recipeCategoryItemDTO: RecipeCategoryItemDTO
    ): Call<Unit>

    @DELETE("recipe-lists/{category_id}/items/{recipe_id}")
    fun removeRecipeFromCategory(
        @Path("category_id") categoryId: String?,
        @Path("recipe_id") recipeId: String?
    ): Call<Unit>
}
