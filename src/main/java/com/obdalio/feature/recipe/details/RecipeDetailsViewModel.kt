package com.obdalio.feature.recipe.details

/**
 * Same value as the rating held by RecipeDetailsState.EMPTY before any rating exists.
 */
private const val INVALID_RATING = 0
