/*
 * Describes a home-screen recipes block: search terms, a flag for the favorite button, and a
 * StateFlow whose current UiResult holds the recipe list the UI observes.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

/**
 * Unless an id is passed, each construction draws a fresh random UUID, so two otherwise identical
 * instances are not equal.
 */
data class RecipesComponent(
    val searchTerms: List<String>,
    val recipesListFlow: StateFlow<UiResult<List<Recipe>>>,
    val showFavoriteButton: Boolean,
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
) : HomeScreenUiComponent
