/*
 * Hosts the Compose screen for one recipe category and turns the view model's one-off events into
 * navigation, dialogs and toasts. The view model is seeded with the category id and name from the
 * navigation arguments. While the view exists, its event flow is collected and each event type
 * maps to one action. Each resume calls getListDetails, and each pause calls
 * executePendingDeleteIfAny, so the reload and the pending-delete step follow the fragment's
 * lifecycle.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.Text
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.feature.recipe.RecipeNavigation
import com.obdalio.feature.recipe.category.component.RecipeCategoryDetailsBottomSheet
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.ComposeFragment
import com.obdalio.uicompose.containers.showAsBottomSheet
import com.obdalio.uicomponent.error.showErrorDialog
import com.obdalio.uicomponent.views.showConfirmToast
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class RecipeCategoryDetailsFragment : ComposeFragment() {

    private val navigation: RecipeNavigation by inject()
    private val args: RecipeCategoryDetailsFragmentArgs by navArgs()

    /**
     * The lambda builds the initial state from the navigation args and hands it to Koin as a
     * constructor parameter, so args must be readable when viewModel is first touched.
     */
    val viewModel by stateViewModel<RecipeCategoryDetailsViewModel> {
        parametersOf(
            RecipeCategoryDetailsState(
                categoryId = args.categoryId,
                categoryName = args.categoryName
            )
        )
    }

    override fun ComposeView.setContent() {
        setContent { RecipeCategoryDetailsScreen(viewModel = viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collecting in the view lifecycle scope stops collection when the view is destroyed; a
        // recreated view starts a fresh collector here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    is RecipeCategoryDetailsViewModel.Event.BackClicked -> findNavController().popBackStack()
                    is RecipeCategoryDetailsViewModel.Event.RecipeClicked -> goToRecipeDetails(recipe = event.recipe)
                    is RecipeCategoryDetailsViewModel.Event.OptionsClicked -> openBottomSheet()
                    is RecipeCategoryDetailsViewModel.Event.AddRecipeClicked -> goToAllRecipes()
                    is RecipeCategoryDetailsViewModel.Event.AddRecipeToCategoryTriggered -> goToRecipeCategorySelection(
                        recipe = event.recipe
                    )
                    is RecipeCategoryDetailsViewModel.Event.Error -> requireActivity().showErrorDialog(
                        R.string.error_popup_generic_message, event.messageResId
                    )
                    is RecipeCategoryDetailsViewModel.Event.RecipeCategoryRemoved -> {
                        // The toast uses the category name carried by the event, not the name from
                        // the args.
                        showConfirmToast(Text.of(getString(R.string.recipe_category_removed, event.categoryName)))
                        // After the category is removed, the screen showing it is closed.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    /**
     * Also passes the recipe's properties, copied into a new Bundle by the recipe itself, as
     * analyticsInfo.
     */
    private fun goToRecipeCategorySelection(recipe: Recipe) {
        findNavController().navigate(
            RecipeCategoryDetailsFragmentDirections.actionRecipeCategoryOverviewFragmentToSelectCategoryFragment(
                recipeId = recipe.id,
                recipeTitle = recipe.name,
                analyticsInfo = Bundle().apply(recipe::addRecipePropertiesToBundle)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from the screens this fragment navigates
        // to.
        viewModel.getListDetails()
    }

    override fun onPause() {
        super.onPause()
        // Running this on pause hands any pending delete to the view model before the user leaves
        // or backgrounds the screen.
        viewModel.executePendingDeleteIfAny()
    }

    private fun goToRecipeDetails(recipe: Recipe) {
        return findNavController().navigate(
            RecipeCategoryDetailsFragmentDirections.actionRecipeCategoryOverviewFragmentToNavRecipeDetails(
                recipe.id
            )
        )
    }

    /**
     * Each option first records a click with a localized string as the event name. Remove does not
     * delete anything here; it only asks the view model to show its dialog.
     */
    private fun openBottomSheet() = showAsBottomSheet {
        RecipeCategoryDetailsBottomSheet(
            onChangeNameClicked = {
                val eventName = getString(com.obdalio.libraries.l10n.R.string.edit_recipe_category)
                viewModel.trackOptionClick(eventName)
                showChangeNameDialog()
            },
            onRemoveClicked = {
                val eventName = getString(com.obdalio.libraries.l10n.R.string.delete_recipe_category)
                viewModel.trackOptionClick(eventName)
                viewModel.setShouldShowDialog(shouldShowDialog = true)
            }
        )
    }

    private fun goToAllRecipes() {
        // The filterId string is passed to the navigation helper as is.
        return navigation.navigateToRecipeSearch(
            navController = findNavController(),
            title = getString(com.obdalio.libraries.l10n.R.string.all_recipes),
            filterId = "ALL!"
        )
    }

    /**
     * The rename destination gets the category id and name from the navigation args, not from the
     * view model state.
     */
    private fun showChangeNameDialog() = findNavController().navigate(
        RecipeCategoryDetailsFragmentDirections.actionRecipeCategoryOverviewFragmentToNavRecipeCategory(
            categoryId = args.categoryId,
            categoryName = args.categoryName
        )
    )
}
