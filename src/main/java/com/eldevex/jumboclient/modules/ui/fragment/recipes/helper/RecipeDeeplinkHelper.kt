package com.eldevex.jumboclient.modules.ui.fragment.recipes.helper

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeSearchDao
import com.eldevex.jumboclient.modules.domain.dao.recipes.result.RecipeListResult
import com.obdalio.basketlegacy.domain.data.recipes.RecipeSearchOption
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.filter.FilterItem

import org.koin.java.KoinJavaComponent

/**
 * Titles are matched by id; items with no match keep their title, and for a duplicate id the last
 * group item wins.
 */
fun MutableList<FilterItem>.correctTitles(filterGroups: List<FilterGroupItem>) {
    val existingItems = filterGroups.flatMap { it.items }.associateBy { it.id }

    for ((index, item) in this.withIndex()) {

        existingItems[item.id]?.let {

            if (item.title != it.title) {
                this[index] = item.copy(title = it.title)
            }

        }

    }
}

/**
 * replace the fallback titles with correct filter titles
 */
fun MutableList<FilterItem>.correctTitles() {
    val dao: RecipeSearchDao = KoinJavaComponent.get(RecipeSearchDao::class.java)
    // The search only supplies the filter groups; titles change later, asynchronously, and stay as
    // they are on failure or when the result has no filters.
    dao.search(RecipeSearchOption(), 0, 1, object : ThreadingManager.CafTaskResultHandler<RecipeListResult> {
        override fun onTaskSuccess(result: RecipeListResult?) {
            result?.filters?.data?.let { this@correctTitles.correctTitles(it) }
        }

        override fun onTaskFailed(e: CafException?) {
        }

    })
}

/**
 * Parse filter string as provided by deeplink and store parsed filters as search filter items.
 *
 * Multiple filters can be given, as long as they are separated by a comma.
 *
 * @param filterString comma separated filters; nothing is applied when null
 */
fun RecipeSearchOption.applyDeeplinkFilters(filterString: String?) {
    if (filterString == null) return

    for (filterItem in filterString.split(',')) {
        // The empty title is a placeholder until correctTitles fills it. Segments are not trimmed,
        // and a doubled or trailing comma adds an empty id.
        val filter = FilterItem(filterItem, "")
        addFilter(filter)
    }

    filters.correctTitles()

}
