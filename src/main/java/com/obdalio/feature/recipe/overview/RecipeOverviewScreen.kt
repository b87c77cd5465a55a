/*
 * Renders the recipe overview tab as either a full-screen error view with a retry button or a
 * data-bound view layout hosted inside Compose. The view model's error visibility picks the
 * branch, and both the retry button and the layout's first inflation call setupAEM on that same
 * view model. The switch-tab callback is passed to the view model on every composition.
 */
package com.obdalio.feature.recipe.overview

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.obdalio.base.core.Text
import com.obdalio.feature.recipe.databinding.FragmentRecipeOverviewBinding
import com.obdalio.uicomponent.core.findLifecycleOwner
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.extensions.observeAsNonNullState
import com.obdalio.uicompose.model.ScreenErrorModel
import org.koin.androidx.compose.koinViewModel

private const val SNACKBAR_HORIZONTAL_MARGIN = 200
private const val SNACKBAR_TRIANGLE_SIZE = 30

@Composable
fun RecipeOverviewScreen(
    modifier: Modifier = Modifier,
    model: RecipeOverviewViewModel = koinViewModel(),
    onSwitchTab: suspend () -> Unit,
    tabLayout: @Composable () -> Unit
) {
    // This runs on every recomposition, so the view model always holds the latest onSwitchTab
    // lambda.
    model.setOnSwitchTabAction { onSwitchTab() }

    // Reading the observed state here makes the screen recompose and swap branches whenever the
    // error visibility changes.
    val isErrorRendered by model.errorViewModel.visibility.observeAsNonNullState()

    if (isErrorRendered) {
        // The tab layout is drawn only in the error branch, above the error column.
        tabLayout()

        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {

            // Retry reruns setupAEM, the same setup the layout runs when it is first created.
            ErrorView(
                ScreenErrorModel(
                    title = Text.of(com.obdalio.libraries.l10n.R.string.error_state_main_text),
                    subtitle = Text.of(com.obdalio.libraries.l10n.R.string.error_state_sub_text),
                    buttonTitle = Text.of(com.obdalio.libraries.l10n.R.string.error_state_button_text),
                    onRetry = { model.setupAEM() }
                )
            )
        }
    } else {
        DiscoverRecipesScreen(modifier, model)
    }
}

@Composable
private fun DiscoverRecipesScreen(modifier: Modifier = Modifier, model: RecipeOverviewViewModel) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {

        // The factory runs once, when the view is created, so binding and setupAEM are not
        // repeated on recomposition.
        AndroidView(
            factory = { context ->
                FragmentRecipeOverviewBinding.inflate(LayoutInflater.from(context))
                    .apply {
                        this.viewModel = model
                        // Without a lifecycle owner, LiveData bindings in the layout would not
                        // update.
                        this.lifecycleOwner = context.findLifecycleOwner()
                        model.setupAEM()
                    }
                    .root
            },
            modifier = modifier.fillMaxSize()
        )
    }
}
