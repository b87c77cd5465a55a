/*
 * Shows one recipe as a Compose screen that draws the view model's state and sends user actions to
 * the view model or to local navigation. onViewCreated sets up four channels back into the screen:
 * navigation commands from the view model, a rating-completion flag in this back-stack entry's
 * saved state, a fragment result from the category picker, and a flow of share requests that opens
 * a system chooser. Cook mode switches the window's keep-screen-on flag, and onDestroyView clears
 * it so the flag does not outlast the view.
 */
package com.obdalio.feature.recipe.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.extensions.safeNavigate
import com.obdalio.uicompose.ComposeFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Key for a Boolean in this entry's saved state, where true means a rating was stored; the
 * observer in onViewCreated reads it and removes it.
 */
internal const val KEY_RECIPE_RATING_COMPLETION = "recipe_rating_completion"

/**
 * A recipe (nav_recipe_details): its ingredients, which go to the basket through the ingredient selection, its
 * instructions and nutrition, its rating, and saving it into a cookbook category.
 */
class RecipeDetailsFragment : ComposeFragment() {

    private val args: RecipeDetailsFragmentArgs by navArgs()
    /**
     * Koin builds the view model with args.recipeId as the parameter that recipeDetailsModule
     * destructures as recipeId.
     */
    private val viewModel: RecipeDetailsViewModel by viewModel { parametersOf(args.recipeId) }

    override fun ComposeView.setContent() {
        setContent {
            // Until the flow emits, the screen draws RecipeDetailsState.EMPTY.
            val state by viewModel.recipeStateFlow.collectAsState(RecipeDetailsState.EMPTY)
            RecipeDetailsScreen(
                state = state,
                onBackPressed = { findNavController().popBackStack() },
                onToggleFavorite = ::goToCategorySelection,
                onShareRecipe = viewModel::onShareRecipe,
                onSelectIngredients = viewModel::onSelectIngredients,
                onCheckIngredient = viewModel::onCheckIngredient,
                updateButton = {},
                onChangeRating = viewModel::onChangeRating,
                onToggleCookMode = ::keepScreenOn
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so commands stop with the view; To navigates with
        // safeNavigate, and both command kinds are run against this fragment.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is NavigationCommand.To -> findNavController().safeNavigate(command.directions)
                is NavigationCommand.ToFragmentCommand -> command.command.execute(this)
                is NavigationCommand.ToCommand -> command.command.invoke(this)
            }
        }
        // Takes the entry that is current when the view is created; if there is none, the rating
        // observer is not set up.
        val ratingStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        ratingStateHandle
            ?.getLiveData<Boolean>(KEY_RECIPE_RATING_COMPLETION)
            ?.observe(viewLifecycleOwner) { completed ->
                if (completed == true) {
                    // Removing the key stops the stored true from being delivered again when the
                    // view is recreated and the LiveData observed again, which would call
                    // onRatingUpserted twice.
                    ratingStateHandle.remove<Boolean>(KEY_RECIPE_RATING_COMPLETION)
                    viewModel.onRatingUpserted()
                }
            }
        // Any result under "recipe_categories" triggers a new membership check, and the bundle
        // itself is ignored.
        setFragmentResultListener("recipe_categories") { _, _ -> viewModel.checkIfRecipeIsAddedToCategory() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled with the view's lifecycle scope; each emitted recipe opens a
            // chooser with its name as subject and title and its webUrl as text.
            viewModel.shareRecipe.collect { recipe ->
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, recipe.name)
                    .putExtra(Intent.EXTRA_TEXT, recipe.webUrl)
                startActivity(Intent.createChooser(send, recipe.name))
            }
        }
    }

    override fun onDestroyView() {
        // Clears the flag on the activity's window before the view goes, so leaving this screen in
        // cook mode does not keep the screen on elsewhere.
        keepScreenOn(false)
        super.onDestroyView()
    }

    private fun goToCategorySelection() {
        // Does nothing while the view model has no recipe loaded.
        val recipe = viewModel.recipe ?: return
        findNavController().safeNavigate(
            RecipeDetailsFragmentDirections.actionRecipeDetailsFragmentToSelectCategoryFragment(
                recipeId = recipe.id,
                recipeTitle = recipe.name,
                analyticsInfo = Bundle().apply(recipe::addRecipePropertiesToBundle)
            )
        )
    }

    /** Cook mode keeps the screen on while the recipe is open. */
    private fun keepScreenOn(on: Boolean) {
        // Returns without effect when the fragment is not attached to an activity.
        val window = activity?.window ?: return
        if (on) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
