/*
 * Implements Searcher for recipes around one RecipeListerAdapter, which supplies both the paged
 * list and its touch events. The two string methods read the count text and the hint text from
 * localization resources.
 */
package com.obdalio.search

import android.content.res.Resources
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.feature.recipe.lister.RecipeListerAdapter
import com.obdalio.uicomponent.lister.BasePagingListAdapter

internal class RecipeSearcher : Searcher {
    private val adapter = RecipeListerAdapter()
    override fun getOnTouchEvent(): LiveEvent<ListItemViewModel> {
        return adapter.onTouchEvent
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): BasePagingListAdapter<ListItemViewModel> {
        return adapter as BasePagingListAdapter<ListItemViewModel>
    }

    override fun getQuantityString(resources: Resources, count: Int): String {
        // count is passed twice: once to pick the plural form and once as the format argument, so
        // 3 selects the plural entry for 3 and prints 3.
        return resources.getQuantityString(com.obdalio.libraries.l10n.R.plurals.search_recipe_count, count, count)
    }

    override fun getSearchHintString(resources: Resources): String {
        return resources.getString(com.obdalio.libraries.l10n.R.string.search_recipe_hint)
    }
}
