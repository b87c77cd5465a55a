package com.obdalio.feature.recipe.category

/**
 * removedRecipes can hold the trigger id next to real recipe ids, so its size may overcount.
 */
data class RecipeCategoryDetailsState(
    val categoryId: String,
    val categoryName: String,
    val totalRecipes: Int = 0,
    val isFavoriteCategory: Boolean = true,
    val showConfirmationDialog: Boolean = false,
    val recipeIdToRemove: String? = null,
    val removedRecipes: List<String> = emptyList()
) {
    // The recomposition trigger entry does not count as a removed recipe.
    val totalRemovedRecipes: Int
        get() = removedRecipes.filterNot { it == RECOMPOSITION_TRIGGER_ID }.count()
}
