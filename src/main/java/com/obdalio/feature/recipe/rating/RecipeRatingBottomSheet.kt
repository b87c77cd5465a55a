/*
 * Shows the recipe rating screen in Compose inside a bottom sheet dialog, backed by a view model
 * built from the rating and recipe id in the navigation arguments. The screen reads the view
 * model's rating, submit-enabled and error flows and sends selection and submit events back to it.
 * When the submit flow emits, the sheet sets a completion flag on the previous back stack entry
 * and dismisses itself. A stored sheet callback pushes the sheet back to expanded on drag and is
 * removed when the view is destroyed.
 */
package com.obdalio.feature.recipe.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RecipeRatingBottomSheet : BottomSheetDialogFragment() {

    private val args: RecipeRatingBottomSheetArgs by navArgs()

    /**
     * The rating and recipe id go to the Koin definition as parameters in this order.
     */
    private val viewModel: RecipeRatingViewModel by viewModel {
        parametersOf(args.rating, args.recipeId)
    }
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle rather than the window, so it is
        // released whenever the view is torn down.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {

            // Until the flows emit, the screen shows a rating of 0.0, a disabled submit button and
            // no error.
            val rating by viewModel.ratingFlow.collectAsState(0.0)
            val isSubmitEnabled by viewModel.isSubmitEnabledFlow.collectAsState(false)
            val errorResId by viewModel.errorResIdFlow.collectAsState(null)

            RecipeRatingScreen(
                rating = rating,
                isSubmitEnabled = isSubmitEnabled,
                errorText = errorResId,
                onClose = { closeBottomSheet() },
                onRatingSelected = { viewModel.onRatingSelected(it) },
                onSubmitRating = { viewModel.onSubmitRating() },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDraggingDisabled()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started and restarts each time it
            // starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.submitRatingFlow
                    .collect {
                        // If there is no previous entry, no flag is set and the sheet still
                        // dismisses. Whoever reads the result must use this same key.
                        findNavController().previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("recipe_rating_completion", true)
                        // Allowing state loss keeps dismissal from failing after the fragment's
                        // state has been saved.
                        dismissAllowingStateLoss()
                    }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the callback so the sheet behavior stops holding a reference to this fragment.
        bottomSheetCallback?.let { callback ->
            (dialog as? BottomSheetDialog)?.behavior?.removeBottomSheetCallback(callback)
        }
        super.onDestroyView()
    }

    private fun setDraggingDisabled() {
        // Without a BottomSheetDialog, dragging stays enabled and no callback is stored, so there
        // is nothing to remove later.
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet expanded when the user tries to drag it.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
        bottomSheetCallback = callback
        behavior.addBottomSheetCallback(callback)
    }

    /**
     * Closing dismisses without setting the completion flag, so the previous screen gets no
     * result.
     */
    private fun closeBottomSheet() {
        dismissAllowingStateLoss()
    }

}
