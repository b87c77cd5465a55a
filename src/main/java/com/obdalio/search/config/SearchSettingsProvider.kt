/*
 * Supplies the search config and options for a search screen, and getProvider picks the recipe or
 * product implementation from the fragment arguments.
 */
package com.obdalio.search.config

import com.obdalio.search.SearchFragmentArgs
import com.obdalio.search.SearchType
import com.obdalio.services.product.SearchConfig

interface SearchSettingsProvider {

    val searchConfig: SearchConfig
    val searchOptions: SearchOptions
    val presetOptions: SearchOptions?

    companion object {
        fun getProvider(args: SearchFragmentArgs): SearchSettingsProvider {
            // A recipe filter id alone is enough to choose recipes, even when options is null.
            return if (args.options?.searchType == SearchType.RECIPES || args.recipeFilterId != null) {
                RecipeSearchSettingsProvider(args.title, args.recipeFilterId, args.options)
            } else {
                ProductSearchSettingsProvider(args.title, args.options)
            }
        }
    }
}
