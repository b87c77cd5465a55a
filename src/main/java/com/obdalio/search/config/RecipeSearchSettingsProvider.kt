/*
 * Supplies recipe search options and config. When no title is given, the title comes from the
 * filter id.
 */
package com.obdalio.search.config

import com.obdalio.base.extensions.capitalizeFirstChar
import com.obdalio.search.SearchType
import com.obdalio.services.product.SearchConfig
import com.obdalio.services.recipe.filters.RecipeSearchOption

class RecipeSearchSettingsProvider(
    private val title: String?,
    private val recipeFilterId: String?,
    override val presetOptions: SearchOptions?
) : SearchSettingsProvider {

    /**
     * Recomputed on each read. For example, a null title with filter id "vegan" gives getTitle
     * "vegan", which is then passed through capitalizeFirstChar.
     */
    override val searchOptions: SearchOptions get() {
        val title = getTitle().capitalizeFirstChar()
        return presetOptions?.copy(title = title) ?: SearchOptions(
            title = title,
            searchType = SearchType.RECIPES
        )
    }

    /**
     * Passes the raw title, which may be null, rather than the fallback used by searchOptions.
     */
    override val searchConfig: SearchConfig get() = RecipeSearchOption(filterId = recipeFilterId, filterTitle = title)

    /**
     * Null and empty titles both fall back to the filter id, and a null filter id becomes an empty
     * string.
     */
    private fun getTitle(): String =
        if (title.isNullOrEmpty()) {
            recipeFilterId.orEmpty()
        } else {
            title
        }
}
