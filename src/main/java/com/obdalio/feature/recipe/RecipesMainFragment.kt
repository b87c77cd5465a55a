/*
 * Hosts the recipes main screen as Compose content and turns the view model's one-off events into
 * navigation. The fragment renders RecipesMainScreen bound to its view model and collects
 * eventsFlow once the view exists. Each event maps to one navigation call, and screen tracking
 * runs on every resume.
 */
package com.obdalio.feature.recipe

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obdalio.base.extensions.safeNavigate
import com.obdalio.uicompose.ComposeFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecipesMainFragment : ComposeFragment() {
    val viewModel: RecipesMainViewModel by viewModel()

    val navigation: RecipeNavigation by inject()

    override fun ComposeView.setContent() {
        setContent {
            RecipesMainScreen(viewModel = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collecting in the view lifecycle scope ties collection to the current view, so it is
        // cancelled when the view is destroyed and started again for a recreated view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    RecipesMainViewModel.Event.BackClicked -> findNavController().popBackStack()

                    RecipesMainViewModel.Event.SearchClicked -> navigation.navigateToRecipeSearch(findNavController())

                    is RecipesMainViewModel.Event.CategoryItemClicked ->
                        findNavController().safeNavigate(
                            RecipesMainFragmentDirections.actionRecipesMainFragmentToCategoryDetails(
                                event.id,
                                event.name,
                            ),
                        )

                    // Category creation opens with recipeId, categoryId and categoryName all left
                    // at their null defaults.
                    RecipesMainViewModel.Event.CreateRecipeCategory ->
                        findNavController().navigate(
                            RecipesMainFragmentDirections.actionRecipeMainFragmentToCreateRecipeCategory(),
                        )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking fires on each resume, including on return from a destination pushed above this
        // one.
        viewModel.trackScreen()
    }
}
