package com.obdalio.feature.recipe.details

/**
 * Both sides of the rating-completion exchange must use this exact key.
 */
internal const val KEY_RECIPE_RATING_COMPLETION = "recipe_rating_completion"
