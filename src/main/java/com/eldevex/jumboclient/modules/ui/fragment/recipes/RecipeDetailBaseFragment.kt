/*
 * Base for recipe detail screens that keeps a favourite button in step with the recipe's favourite
 * status. A subclass calls setUpViewModel with the recipe id, and that routes view model events to
 * onEventChange. viewModel must be set before the other members use it; only
 * checkIfRecipeIsInFavoriteList guards this. The button stays disabled until a status event
 * arrives. A successful add or delete shows a toast, calls trackFavoriteUpdated and runs the heart
 * animation.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment
import com.eldevex.jumboclient.modules.ui.fragment.recipes.helper.RecipeDetailViewModel
import com.eldevex.jumboclient.modules.ui.fragment.recipes.helper.RecipeDetailViewModel.Events
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView
import com.eldevex.jumboclient.modules.ui.view.FavoritesToast
import com.eldevex.jumboclient.modules.ui.view.performHeartAnimation
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.legacy.ui.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

@Deprecated("")
abstract class RecipeDetailBaseFragment : BaseAnalyticsFragment() {

    lateinit var viewModel: RecipeDetailViewModel

    var btnFavorites: CheckableImageView? = null

    protected fun setUpViewModel(recipeId: String) {
        viewModel = getViewModel { parametersOf(recipeId) }

        // This uses viewLifecycleOwner, so setUpViewModel must run once the view exists. Null
        // events are dropped.
        viewModel.events.observe(viewLifecycleOwner) {
            it?.let { event ->
                onEventChange(event)
            }
        }
    }

    protected fun getRecipe(): Recipe? {
        return viewModel.recipe
    }

    protected fun setRecipe(value: Recipe?) {
        viewModel.recipe = value
    }

    protected fun checkIfRecipeIsInFavoriteList() {
        if (this::viewModel.isInitialized) {
            viewModel.checkIfRecipeIsInFavoriteList()
        }
    }

    protected fun setupFavoriteButton() {
        // The button stays dimmed and inert until updateFavoriteButton receives the list status,
        // so the user can't toggle an unknown state.
        setFavouritesEnabled(false)

        btnFavorites?.apply {
            setOnClickListener {
                // Passes the button's checked state as read when the click arrives.
                viewModel.updateRecipeInFavoriteList(isChecked)
            }
        }
    }

    protected fun showFavoriteToast() {
        btnFavorites?.let {
            val toast = FavoritesToast(activity)

            val message = if (it.isChecked) {
                getString(R.string.core_label_addedFavoriteRecipe)
            } else {
                getString(R.string.core_label_removedFavoriteRecipe)
            }

            toast.showToast(activity, it.isChecked, message, it)
        }
    }

    abstract fun trackFavoriteUpdated(isChecked: Boolean)

    /**
     * Add and delete successes share this path, and the toast text follows the current checked
     * state.
     */
    private fun processUpdateFavoriteSuccessMessage() {
        showFavoriteToast()

        btnFavorites?.let {
            trackFavoriteUpdated(it.isChecked)
            it.performHeartAnimation()
        }
    }

    private fun onEventChange(event: Events) {

        when (event) {
            // Failure events leave the button untouched: no toast, tracking or animation.
            Events.RecipeIsNotAddedInFavoriteList -> updateFavoriteButton(false)
            Events.RecipeIsAddedInFavoriteList -> updateFavoriteButton(true)
            Events.RecipeAddedToFavoriteListFailed -> {
            }
            Events.RecipeAddedToFavoriteListSucceed -> processUpdateFavoriteSuccessMessage()
            Events.RecipeDeleteFromFavoriteListFailed -> {
            }
            Events.RecipeDeleteFromFavoriteListSucceed -> processUpdateFavoriteSuccessMessage()
            else -> {
            }
        }
    }

    private fun updateFavoriteButton(active: Boolean) {

        btnFavorites?.apply {
            isChecked = active

            setFavouritesEnabled(true)
        }
    }

    private fun setFavouritesEnabled(isEnabled: Boolean) {

        btnFavorites?.apply {
            this.isEnabled = isEnabled
            // For example, a disabled button gets alpha 0.4 and an enabled one gets 1.
            alpha = if (isEnabled) {
                1f
            } else {
                .4f
            }
        }
    }
}
