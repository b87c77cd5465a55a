/*
 * Maps a recipes entity to a RecipesComponent and gets a StateFlow of recipes from the caller's
 * function for the entity's search terms.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.myjumbo.new_screen.component.RecipesComponent
import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.service.frontendcontentpage.api.dto.JumboRecipesEntity
import kotlinx.coroutines.flow.StateFlow

/**
 * showFavoriteButton has no default and is passed through unchanged.
 */
fun JumboRecipesEntity.mapToComponent(
    parentId: String?,
    recipesListFlow: (List<String>) -> StateFlow<UiResult<List<Recipe>>>,
    showFavoriteButton: Boolean,
    isVisible: Boolean = true
): RecipesComponent {
    val searchTerms = properties.searchTerms
    // The recipe flow is requested each time this mapping runs, keyed by the same search terms
    // kept on the component.
    return RecipesComponent(
        searchTerms = searchTerms,
        recipesListFlow = recipesListFlow(properties.searchTerms),
        showFavoriteButton = showFavoriteButton,
        parentId = parentId,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible
    )
}
