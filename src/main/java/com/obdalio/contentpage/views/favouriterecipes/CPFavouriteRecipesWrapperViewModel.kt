/*
 * Loads the logged-in user's favourite recipes as soon as the model is built and publishes them as
 * LiveData for the content page. fetchFavouriteRecipes does nothing when logged out. Otherwise,
 * inside launchWithLoader, it asks the repository and either publishes the list or raises the
 * empty-state flag. Failures that are network exceptions, other than age-checker ones, go to
 * errorViewModel as a maintenance-mode layout or as a generic layout whose retry runs the fetch
 * again.
 */
package com.obdalio.contentpage.views.favouriterecipes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.AsyncViewModel
import com.obdalio.base.error.ErrorLayoutViewModel
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.contentpage.views.viewmodels.CPBaseViewModel
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.recipe.RecipeRepository
import com.obdalio.services.recipe.data.FavoriteRecipesDTO
import com.obdalio.services.recipe.data.RecipeListItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.koin.core.component.inject

class CPFavouriteRecipesWrapperViewModel(
    private val repository: RecipeRepository,
    private val accountDao: AccountDao
) : CPBaseViewModel(), AsyncViewModel {

    override val viewType: ContentPageViewType
        get() = ContentPageViewType.FAVORITE_RECIPE_WRAPPER
    /**
     * Bound to the main dispatcher, because the LiveData value setters below must run on the main
     * thread.
     */
    override val coroutineScope = CoroutineScope(Dispatchers.Main)
    override val loading = MutableLiveData(false)
    override val errorViewModel: ErrorLayoutViewModel by inject()

    private val _favouriteRecipes = MutableLiveData<List<RecipeListItem>>()
    /**
     * This class only ever sets the flag to true, so once it is shown, a later fetch that returns
     * items does not clear it.
     */
    private val _showEmptyState = MutableLiveData(false)

    val favouriteRecipes: LiveData<List<RecipeListItem>>
        get() = _favouriteRecipes

    val showEmptyState: LiveData<Boolean>
        get() = _showEmptyState

    /**
     * The constructor parameters are already assigned here, so the fetch can safely use repository
     * and accountDao.
     */
    init {
        fetchFavouriteRecipes()
    }

    internal fun fetchFavouriteRecipes() {
        // When logged out, nothing is requested and both LiveData keep their initial state: no
        // list and no empty state.
        if (accountDao.isLoggedIn) {
            launchWithLoader {
                val callResult = repository.retrieveFavoriteRecipes()
                // A failure yields null, so the publishing block below is skipped and only the
                // error handling runs.
                val value = if (callResult is CallResult.Success) callResult.value else null
                value?.let<FavoriteRecipesDTO, Unit> {recipe ->
                    when {
                        // For example, a total of 3 publishes the list, while a total of 0 shows
                        // the empty state and leaves any earlier list in place.
                        recipe.total > 0 -> _favouriteRecipes.value = recipe.recipeListItems
                        else -> _showEmptyState.value = true
                    }
                }

                // Only a Failure supplies an exception. Exceptions that are not NetworkException
                // match no branch and are dropped silently.
                when (val exception = if (callResult is CallResult.Failure) callResult.exception else null) {
                    is NetworkException -> {
                        if (exception !is AgeCheckerException) {
                            errorViewModel.informError(
                                NetworkErrorLayoutFactory.Builder()
                                    .apply {
                                        // Maintenance mode hands over the navigation action; every
                                        // other network error gets the generic layout with a
                                        // retry.
                                        when (exception) {
                                            is MaintenanceModeException -> maintenanceModeException(exception,
                                                errorViewModel.navigateToMaintenance)
                                            else -> {
                                                mainText(0)
                                                onRetry {
                                                    // The retry repeats the whole fetch, including the
                                                    // login check.
                                                    fetchFavouriteRecipes()
                                                }
                                            }
                                        }
                                    }.build()
                            )
                        }
                    }
                }
            }
        }
    }
}
