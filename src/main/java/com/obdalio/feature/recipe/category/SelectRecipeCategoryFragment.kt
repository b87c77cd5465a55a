/*
 * Shows a Compose screen for choosing a category for one recipe and reacts to the one-off events
 * its view model emits. The view model gets its starting state from the navigation arguments:
 * recipe id, title and analytics bundle. On success the fragment shows a confirmation toast,
 * publishes a result for the previous screen and goes back. Other events either open category
 * creation for the same recipe or just go back.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.Text
import com.obdalio.uicomponent.views.showConfirmToast
import com.obdalio.uicompose.ComposeFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class SelectRecipeCategoryFragment : ComposeFragment() {

    private val args: SelectRecipeCategoryFragmentArgs by navArgs()

    /**
     * Created lazily on first access, so `args` is read only then and the fragment's arguments
     * must already be set.
     */
    val viewModel: SelectRecipeCategoryViewModel
        by stateViewModel {
            parametersOf(SelectRecipeCategoryState(args.recipeId, args.recipeTitle, args.analyticsInfo))
        }

    override fun ComposeView.setContent() {
        setContent {
            SelectRecipeCategoryScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collecting in the view lifecycle's scope stops collection when the view is destroyed, so
        // navigation and toasts never run without a view, and collection restarts when the view is
        // created again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    is SelectRecipeCategoryViewModel.Event.Success -> {
                        showConfirmToast(Text.of(event.messageRes, event.categoryName))
                        // The key "recipe_categories" and the bundle keys must match what the
                        // listening screen reads. The result is set before popping so the listener
                        // gets it when that screen resumes.
                        setFragmentResult(
                            "recipe_categories",
                            bundleOf(
                                "recipe_id" to args.recipeId,
                                "is_recipe_added_to_category" to event.isSelected
                            )
                        )
                        findNavController().popBackStack()
                    }

                    is SelectRecipeCategoryViewModel.Event.CreateNewCategoryClicked ->
                        findNavController().navigate(
                            SelectRecipeCategoryFragmentDirections
                                .actionSelectCategoryFragmentToCreateCategoryFragment(args.recipeId)
                        )

                    is SelectRecipeCategoryViewModel.Event.Cancel -> findNavController().popBackStack()
                }
            }
        }
    }
}
