/*
 * Pairs an ingredient name with a mutable checked flag the caller sets.
 */
package com.obdalio.feature.recipe.details

data class CheckableIngredientName(val name: String, var isChecked: Boolean)
