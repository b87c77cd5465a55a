/*
 * Adapts one Recipe into the card fields RecipeWrapperViewModel declares, giving each its own
 * MutableLiveData filled once from the recipe.
 */
package com.obdalio.contentpage.views.favouriterecipes

import androidx.lifecycle.MutableLiveData

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.orZero
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.contentpage.R
import com.obdalio.contentpage.views.recipe.RecipeWrapperViewModel

class FavouriteRecipeWrapperViewModel(
    recipe: Recipe,
    override val position: Int
) : RecipeWrapperViewModel() {

    /**
     * Uses the first primary-view image URL, and an empty string when image info or primary views
     * are missing or empty.
     */
    override val imageSource = MutableLiveData<String>(recipe.imageInfo?.primaryView?.firstOrNull()?.url ?: "")
    override val recipeId = MutableLiveData(recipe.id)
    override val title = MutableLiveData(recipe.name)
    override val ingredientsCount = MutableLiveData(recipe.numberOfIngredients.orZero())
    override val preparationTime = MutableLiveData(recipe.cookingTime)
    override val recipe = MutableLiveData(recipe)
    override val layoutId: Int = R.layout.view_cp_recipe_carousel_card

    /**
     * The content check uses == and the item check uses ===. This class defines no equals, so the
     * two agree unless a supertype overrides it.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem == this

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this
}
