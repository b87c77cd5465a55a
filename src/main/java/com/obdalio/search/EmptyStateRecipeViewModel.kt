/*
 * Backs the list row shown when a recipe search finds nothing. It keeps visibility and the query
 * as live data, and list diffing treats any two such rows as one item whose contents change only
 * with the query text.
 */
package com.obdalio.search

import android.text.TextUtils
import androidx.lifecycle.map
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData
import org.koin.core.component.KoinComponent

class EmptyStateRecipeViewModel(initialRecipeQuery: String = "", initiallyVisible: Boolean = false) :
    ListItemViewModel, KoinComponent {

    override val layoutId: Int
        get() = R.layout.search_recipe_empty_state

    val visible = NonNullMutableLiveData(initiallyVisible)

    val recipeQuery = NonNullMutableLiveData(initialRecipeQuery)
    /**
     * Escaped so the query can be placed into HTML markup as plain text.
     */
    val recipeNameHtml = recipeQuery.map { TextUtils.htmlEncode(it) }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is EmptyStateRecipeViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is EmptyStateRecipeViewModel
                && this.recipeQuery.value == newItem.recipeQuery.value
    }
}
