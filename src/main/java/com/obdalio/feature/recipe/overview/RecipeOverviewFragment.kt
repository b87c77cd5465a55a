/*
 * Shows the recipe overview screen: it hands its view model, binding variable and layout to the
 * base fragment, turns the view model's SearchClicked event into navigation to recipe search, and
 * reports the screen on each resume.
 */
package com.obdalio.feature.recipe.overview

import android.os.Bundle
import android.view.View

import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.recipe.BR
import com.obdalio.feature.recipe.R
import com.obdalio.feature.recipe.RecipeNavigation
import com.obdalio.feature.recipe.databinding.FragmentRecipeOverviewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecipeOverviewFragment : BaseFragment<RecipeOverviewViewModel, FragmentRecipeOverviewBinding>() {

    override val viewModel: RecipeOverviewViewModel by viewModel()

    private val navigation: RecipeNavigation by inject()

    override val bindingVariable: Int get() = BR.viewModel

    override val layoutId: Int get() = R.layout.fragment_recipe_overview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEventEmitter()
        viewModel.setupAEM()
    }
    
    private fun observeEventEmitter() {
        // Scoped to viewLifecycleOwner, so the observer follows the view's lifecycle and is
        // attached again whenever the view is recreated.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                RecipeOverviewViewModel.Event.SearchClicked ->
                    navigation.navigateToRecipeSearch(navController)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, such as a return from search, not only on first display.
        viewModel.trackScreen()
    }
}
