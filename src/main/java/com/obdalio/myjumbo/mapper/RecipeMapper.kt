/*
 * Maps a domain Recipe to a UI RecipeModel, with an analytics Bundle that
 * addRecipePropertiesToBundle fills using the index.
 */
package com.obdalio.myjumbo.mapper

import android.os.Bundle
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.uicompose.model.RecipeModel

fun Recipe.toModel(index: Int): RecipeModel {
    val bundle = Bundle().also { bundle ->
        addRecipePropertiesToBundle(bundle, index, "recipe wrapper")
    }

    // A missing image URL becomes an empty string, and a null isInList counts as not favorite.
    return RecipeModel(
        id = id,
        title = name,
        imageUrl = imageInfo?.imageUrlOrNull.orEmpty(),
        numIngredients = numberOfIngredients,
        numMinutes = cookingTime,
        isFavorite = isInList ?: false,
        analyticsInformation = bundle
    )
}
