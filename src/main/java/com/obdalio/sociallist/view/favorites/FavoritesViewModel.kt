/*
 * Loads the user's favorites list and hands it to a callback that the fragment sets. A successful
 * non-null result goes to onFavoritesListResolved. A failure that is a NetworkException is turned
 * into an error layout and sent to the base class's errorViewModel. Maintenance-mode failures get
 * a maintenance navigation action. Other network failures get a retry that calls loadFavorites
 * again.
 */
package com.obdalio.sociallist.view.favorites

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.repository.FavoritesRepository

class FavoritesViewModel(
    private val favoritesRepository: FavoritesRepository
) : CoroutineBaseViewModel() {

    /**
     * Defaults to a no-op, so results arriving before a listener is set are dropped.
     */
    var onFavoritesListResolved: (SocialList) -> Unit = { }

    fun loadFavorites() {
        // The repository call, callback and error handling all run inside launchWithLoader from
        // the base view model.
        launchWithLoader {
            val callResult = favoritesRepository.getFavoritesList()
            // Any result that is not Success leaves result null, so the callback below is skipped.
            val result = if (callResult is CallResult.Success) callResult.value else null

            if (result != null) {
                onFavoritesListResolved(result)
            }

            (if (callResult is CallResult.Failure) callResult.exception else null)
                .let {
                    // A null value (success) or a non-network exception matches no branch, so
                    // nothing is reported.
                    when (it) {
                        is NetworkException -> {
                            when (it) {
                                is AgeCheckerException -> {
                                    // Age checker failures build no error layout and send nothing
                                    // to errorViewModel.
                                    it.data
                                }

                                else -> {
                                    NetworkErrorLayoutFactory.Builder().apply {
                                        // The exception is rebound to a local so it can be
                                        // smart-cast in the branches.
                                        when (val exception = it) {
                                            is MaintenanceModeException -> {
                                                // The builder receives the exception together with
                                                // the base view model's navigateToMaintenance
                                                // action.
                                                maintenanceModeException(
                                                    exception,
                                                    errorViewModel.navigateToMaintenance
                                                )
                                            }

                                            else -> {
                                                mainText(0)
                                                // The retry reruns the whole fetch, including the
                                                // success callback.
                                                onRetry { loadFavorites() }
                                            }
                                        }
                                    }.build().let {
                                        // The built layout is handed to errorViewModel for
                                        // display.
                                        errorViewModel.informError(it)
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }
}
