/*
 * Renders a recipes section from the UiResult held by a RecipesComponent: a carousel once recipes
 * have loaded, an error view with a retry button on failure, and a centered spinner while loading.
 * Recipe selection, favorite clicks and retry are all passed on to the supplied
 * JumboRecipesComponentActions, so the only state read here is the collected flow value.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as JLResR
import com.obdalio.myjumbo.mapper.toModel
import com.obdalio.myjumbo.new_screen.component.RecipesComponent
import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.myjumbo.new_screen.component.ui.actions.JumboRecipesComponentActions
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.KompasProgressBar
import com.obdalio.uicompose.recipe.JumboRecipeCarousel

@Composable
fun RecipesUiComponent(
    component: RecipesComponent,
    actions: JumboRecipesComponentActions,
    modifier: Modifier = Modifier
) {
    // Calling collectAsState() with no initial value reads the flow's current state and recomposes
    // this function for each new UiResult, which picks the branch again.
    val uiState = component.recipesListFlow.collectAsState().value

    when (uiState) {
        is UiResult.Success -> JumboRecipeCarousel(
            list = uiState.data.mapIndexed { index, product ->
                product.toModel(index)
            },
            onItemSelected = { recipeModel ->
                actions.onRecipeSelected(recipeModel.id, recipeModel.analyticsInformation)
            },
            onFavoriteClicked = { actions.onRecipeFavoriteButtonClicked(it) },
            showFavoriteButton = component.showFavoriteButton,
            modifier = modifier.componentPadding(component.topPadding, component.bottomPadding)
        )
        is UiResult.Error -> ErrorView(
            errorModel = ScreenErrorModel(
                title = Text.of(R.string.error_state_main_text),
                subtitle = Text.of(R.string.error_state_sub_text),
                buttonTitle = Text.of(R.string.error_state_button_text),
                onRetry = { actions.retryFetchRecipes(component) }
            )
        )
        is UiResult.Loading -> {
            // While loading, the box reserves the same height as the carousel. The spinner is
            // centered with align, which overrides the TopStart content alignment.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(
                        dimensionResource(id = JLResR.dimen.recipe_carousel_height)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                KompasProgressBar(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        else -> {}
    }
}
