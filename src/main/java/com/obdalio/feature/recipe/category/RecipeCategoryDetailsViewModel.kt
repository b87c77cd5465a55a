package com.obdalio.feature.recipe.category

/**
 * Must never match a real recipe id, or that recipe would drop out of totalRemovedRecipes.
 */
const val RECOMPOSITION_TRIGGER_ID = "RECOMPOSITION_TRIGGER"
