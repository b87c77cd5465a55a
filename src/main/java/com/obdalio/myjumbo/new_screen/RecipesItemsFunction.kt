/*
 * Adapts getRecipesItems into a one-argument function from search terms to a recipes state flow,
 * which starts at Loading because no default is passed.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.myjumbo.new_screen.component.UiResult
import kotlinx.coroutines.flow.StateFlow

private class RecipesItemsFunction(private val receiver: NewMyJumboViewModel) :
    Function1<List<String>, StateFlow<UiResult<List<Recipe>>>> by
    { items: List<String> -> receiver.getRecipesItems(items) }
