/*
 * Retrofit interface that fetches one recipe by id with a GET request.
 */
package com.obdalio.service.contentpage.api.recipe

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface RecipeApi {

    @GET("recipes/{id}")
    fun getRecipe(@Path("id") id: String): Call<RecipeDTO>
}
