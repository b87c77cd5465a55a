/*
 * Data-binding adapters for the favourites carousel. setFavouriteRecipes ignores a null list,
 * installs a new ListItemListAdapter and fills it with one FavouriteRecipeWrapperViewModel per
 * item, using the list index as its position.
 */
@file:JvmName("CPFavouriteRecipesWrapperViewModelKt")

package com.obdalio.contentpage.views.favouriterecipes

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obdalio.contentpage.views.recipe.CarouselLastItemDecoration
import com.obdalio.services.recipe.data.RecipeListItem
import com.obdalio.uicomponent.lister.ListItemListAdapter

@BindingAdapter("setFavouriteRecipes")
fun RecyclerView.setFavouriteRecipes(recipeListItems: List<RecipeListItem>?) {
    recipeListItems ?: return
    // Each non-null binding replaces the previous adapter.
    this.adapter = ListItemListAdapter()
    (this.adapter as ListItemListAdapter).reset(
        recipeListItems
            .mapIndexed { index, recipe ->
                FavouriteRecipeWrapperViewModel(recipe.recipe, index)
            }
    )
}

@BindingAdapter("lastItemSpaced")
fun RecyclerView.addLastItemDecoration(spaced: Boolean) {
    // Binding true again adds another decoration, and nothing here removes one.
    if (spaced) addItemDecoration(CarouselLastItemDecoration())
}
