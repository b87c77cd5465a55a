/*
 * Chooses the text resources and inputs for a screen that either renames an existing recipe
 * category or creates a new one. generateState selects edit mode whenever categoryId is not null
 * and otherwise selects create mode. In create mode, the state can carry a recipeId, and
 * shouldAddRecipeToCategory then reports true. Both modes cap the name at fifty characters.
 */
package com.obdalio.feature.recipe.category

import com.obdalio.libraries.l10n.R

/**
 * The description field stays -1 in the edit state; only the create state sets it to a string
 * resource.
 */
data class RecipeCategoryNameState(
    val title: Int,
    val description: Int = -1,
    val inputPrompt: Int,
    val buttonTitle: Int,
    val nameMaxLength: Int,
    val recipeId: String? = null,
    val categoryId: String? = null,
    val categoryTitle: String = ""
) {
    /**
     * Example: recipeId "r1" with categoryId null gives true; adding categoryId "c1" gives false.
     */
    fun shouldAddRecipeToCategory(): Boolean {
        return !isInEditMode(categoryId) && recipeId != null
    }

    val isInEditMode get() = isInEditMode(categoryId)

    companion object {
        // Both generated states use this one limit.
        private const val TITLE_MAX_LENGTH = 50

        fun generateState(
            recipeId: String? = null,
            categoryId: String? = null,
            categoryName: String? = null
        ): RecipeCategoryNameState {
            // The !! below cannot throw, because this branch runs only when categoryId is not
            // null.
            return if (isInEditMode(categoryId))
                generateEditCategoryState(
                    categoryId = categoryId!!,
                    categoryName = categoryName
                )
            else generateCreateCategoryState(recipeId)
        }

        private fun isInEditMode(categoryId: String?) = categoryId != null

        // A null categoryName becomes an empty title, and recipeId stays null, so
        // shouldAddRecipeToCategory returns false.
        private fun generateEditCategoryState(categoryId: String, categoryName: String?): RecipeCategoryNameState =
                RecipeCategoryNameState(
                    title = R.string.update_recipe_category_title,
                    inputPrompt = R.string.update_recipe_category_label,
                    buttonTitle = R.string.update_recipe_category_action,
                    nameMaxLength = TITLE_MAX_LENGTH,
                    categoryId = categoryId,
                    categoryTitle = categoryName ?: ""
                )

        // categoryId stays null here, so isInEditMode is false and categoryTitle starts empty.
        private fun generateCreateCategoryState(recipeId: String?): RecipeCategoryNameState = RecipeCategoryNameState(
            title = R.string.create_recipe_category_title,
            description = R.string.create_recipe_category_description,
            inputPrompt = R.string.create_recipe_category_label,
            buttonTitle = R.string.create_recipe_category_action,
            nameMaxLength = TITLE_MAX_LENGTH,
            recipeId = recipeId
        )
    }
}
