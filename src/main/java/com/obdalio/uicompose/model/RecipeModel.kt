/*
 * Holds one recipe's display fields and favorite flag, plus an analytics Bundle.
 */
package com.obdalio.uicompose.model

import android.os.Bundle

data class RecipeModel(
    val id: String,
    val title: String,
    val imageUrl: String,
    val numIngredients: Int,
    val numMinutes: Int,
    val isFavorite: Boolean,
    val analyticsInformation: Bundle
)
