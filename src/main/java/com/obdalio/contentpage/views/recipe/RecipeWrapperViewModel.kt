/*
 * An abstract contract for recipe list items: the recipe, its id, image, title, preparation time
 * and ingredient count are exposed as LiveData, and the list position is a plain Int.
 */
package com.obdalio.contentpage.views.recipe

import androidx.lifecycle.LiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe

abstract class RecipeWrapperViewModel : ListItemViewModel {
    abstract val imageSource: LiveData<String>
    abstract val title: LiveData<String>
    abstract val position: Int
    abstract val preparationTime: LiveData<Int>
    abstract val ingredientsCount: LiveData<Int>
    abstract val recipe: LiveData<Recipe>
    abstract val recipeId: LiveData<String>

}
