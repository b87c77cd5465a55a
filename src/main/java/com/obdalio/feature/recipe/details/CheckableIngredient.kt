/*
 * Pairs a recipe ingredient with a mutable checked flag that starts checked, and can be parcelled.
 */
package com.obdalio.feature.recipe.details

import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckableIngredient(val ingredient: Ingredient, var isChecked: Boolean = true) : Parcelable
