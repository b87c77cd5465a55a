/*
 * Page of recipes with total count and offset, both JSON-mapped and Parcelable for Android
 * Bundles.
 */
package com.obdalio.services.recipe.data

import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RecipeListPage(
    val data: List<Recipe>,
    val total: Int,
    val offset: Int
) : Parcelable
