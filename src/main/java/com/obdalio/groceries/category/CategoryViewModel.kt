/*
 * Loads the main product categories inside launchWithLoader and publishes them as
 * CategoryItemViewModels, each built with a placeholder and set to need both images. When the load
 * fails with a NetworkException, it builds an error layout and passes it to errorViewModel, except
 * for AgeCheckerException, which shows nothing. A maintenance failure gets a maintenance layout;
 * any other network failure gets a retry action that runs the same load again. It also holds an
 * empty-state flag that callers set from outside.
 */
package com.obdalio.groceries.category

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.product.ProductRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryViewModel : CoroutineBaseViewModel(), KoinComponent {

    private val repository by inject<ProductRepository>()

    private val _categoryList = MutableLiveData<List<CategoryItemViewModel>>()
    val categoryList: LiveData<List<CategoryItemViewModel>> get() = _categoryList


    fun getMainCategories() {
        launchWithLoader {
            // Clears any earlier error so that a retry starts without it.
            errorViewModel.reset()
            when (val result = repository.retrieveMainCategories()) {
                is CallResult.Success -> {
                    // Each success replaces the whole list.
                    _categoryList.value = result.value.map {
                        CategoryItemViewModel(it, usePlaceholder = true, needBothImages = true)
                    }
                }
                is CallResult.Failure -> {
                    (result.exception as? NetworkException)?.let {
                        if (it is AgeCheckerException) {
                            // ignore, don't show any error screen for this
                        } else {
                            errorViewModel.informError(
                                NetworkErrorLayoutFactory.Builder().apply {
                                    if (it is MaintenanceModeException) {
                                        maintenanceModeException(
                                            it,
                                            errorViewModel.navigateToMaintenance
                                        )
                                    } else {
                                        mainText(0)
                                        // Retry calls this same method again, which resets the
                                        // error and reloads.
                                        onRetry {
                                            getMainCategories()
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

    /**
     * This flag is only changed through updateEmptyState, and isEmpty() returns the same
     * observable object so a view can watch it.
     */
    private val isEmpty = ObservableBoolean(false)
    fun isEmpty() = isEmpty
    fun updateEmptyState(empty: Boolean) {
        isEmpty.set(empty)
    }
}
