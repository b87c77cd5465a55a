/*
 * Wraps a recipe as a clickable list row and tells the diff callback whether two rows are the same
 * recipe and whether their shown fields changed.
 */
package com.obdalio.feature.recipe.lister

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.feature.recipe.R
import com.obdalio.uicomponent.interfaces.ItemClickable

data class RecipeListerListItemViewModel(
    val recipe: Recipe
) : ListItemViewModel, ItemClickable {

    override val layoutId: Int = R.layout.listitem_recipe_lister

    /**
     * Null when the recipe has no image info or that info yields no URL.
     */
    val imageUrl: String? = recipe.imageInfo?.imageUrlOrNull

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is RecipeListerListItemViewModel && recipe.id == newItem.recipe.id
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // Compares only name, ingredient count, image URL and cooking time, so changes to any
        // other recipe field count as unchanged contents.
        return newItem is RecipeListerListItemViewModel &&
                recipe.name == newItem.recipe.name &&
                recipe.numberOfIngredients == newItem.recipe.numberOfIngredients &&
                imageUrl == newItem.imageUrl &&
                recipe.cookingTime == newItem.recipe.cookingTime
    }

    companion object {
        val EMPTY = RecipeListerListItemViewModel(Recipe("", ""))
    }
}
