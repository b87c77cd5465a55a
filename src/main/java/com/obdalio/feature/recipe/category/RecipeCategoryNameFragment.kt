/*
 * Hosts the screen for naming a recipe category and turns the view model's events into navigation,
 * toasts, error dialogs and a fragment result. The view model is built through Koin from a state
 * generated out of the navigation arguments. When a category is created and the state says a
 * recipe should be added, the fragment asks the view model to add it and navigates only on the
 * RecipeAdded event; otherwise it opens the new category's details at once.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.uicomponent.error.showErrorDialog
import com.obdalio.uicomponent.views.showConfirmToast
import com.obdalio.uicompose.ComposeFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

internal class RecipeCategoryNameFragment : ComposeFragment() {

    private val args: RecipeCategoryNameFragmentArgs by navArgs()
    val viewModel: RecipeCategoryNameViewModel by stateViewModel(
        parameters = { parametersOf(
            RecipeCategoryNameState.generateState(args.recipeId, args.categoryId, args.categoryName)
        ) }
    )

    override fun ComposeView.setContent() {
        setContent {
            AddRecipeCategoryScreen(model = viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs for the view's lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    is RecipeCategoryNameViewModel.Event.Cancel -> {
                        findNavController().popBackStack()
                    }
                    is RecipeCategoryNameViewModel.Event.CategoryCreated -> {
                        onCategoryCreated(event.categoryId)
                    }
                    is RecipeCategoryNameViewModel.Event.RecipeAdded -> {
                        // Tells whatever listens for the recipe_categories result that this recipe
                        // now belongs to a category, before the screen is left.
                        val result = Bundle().apply {
                            putString("recipe_id", args.recipeId)
                            putBoolean("is_recipe_added_to_category", true)
                        }
                        setFragmentResult("recipe_categories", result)

                        navigateWithSuccessToast(
                            RecipeCategoryNameFragmentDirections.actionCreateRecipeCategoryAndAddRecipeToCategoryDetails(
                                event.categoryId, event.categoryName
                            )
                        )
                    }
                    is RecipeCategoryNameViewModel.Event.CategoryUpdated -> {
                        // Updating an existing category returns to the previous screen instead of
                        // opening details.
                        showConfirmToast(Text.of(R.string.recipe_category_updated))
                        findNavController().popBackStack()
                    }
                    is RecipeCategoryNameViewModel.Event.Error -> {
                        // Tracking receives the same title and message strings the dialog shows.
                        requireActivity().showErrorDialog(
                            R.string.error_popup_generic_message,
                            R.string.error_popup_generic_title
                        )
                        val errTitle = getString(R.string.error_popup_generic_title)
                        val errMessage = getString(R.string.error_popup_generic_message)
                        viewModel.trackError(errTitle, errMessage)
                    }
                }
            }
        }
    }

    private fun onCategoryCreated(categoryId: String) {
        if (viewModel.screenState.value.shouldAddRecipeToCategory()) {
            viewModel.addRecipeToCategory(args.recipeId, categoryId)
        } else {
            // The title comes from the current state because CategoryCreated carries only the id.
            navigateWithSuccessToast(
                RecipeCategoryNameFragmentDirections.actionCreateRecipeCategoryToCategoryDetails(
                    categoryId, viewModel.screenState.value.categoryTitle
                )
            )
        }
    }

    private fun navigateWithSuccessToast(action: NavDirections) {
        // The toast is shown before navigating, on both created-category paths.
        showConfirmToast(Text.of(R.string.recipe_category_created))
        findNavController().navigate(action)
    }
}
