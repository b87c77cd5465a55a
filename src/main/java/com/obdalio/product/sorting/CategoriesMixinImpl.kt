/*
 * Holds the shopping-list sorting choices in LiveData seeded from shared preferences, and writes
 * each change back to the preferences before publishing it. Main category titles are fetched from
 * the product repository and published to both the LiveData and the StateFlow on success, and
 * every call result is reported to the remote logger. The menu label is derived from the
 * sort-by-category flag, so it follows swapSort without extra calls.
 */
package com.obdalio.product.sorting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.product.sorting.monitoring.CategoriesLog
import com.obdalio.services.basket.SortingType
import com.obdalio.services.product.ProductRepository
import kotlinx.coroutines.flow.MutableStateFlow

class CategoriesMixinImpl(
    private val productRepository: ProductRepository,
    private val sharedPreferences: JumboSharedPreferences,
    private val remoteLogger: RemoteLogger,
) : CategoriesMixin {

    override val sortingType =
        MutableLiveData(SortingType.fromNumber(sharedPreferences.groceryListSortingType))

    override val sortByCategory = MutableLiveData(sharedPreferences.sortShoppingListByCategory)

    override val categories = MutableLiveData<List<String>>()

    override val categoriesFlow = MutableStateFlow<List<String>>(listOf())

    /**
     * Assigns LiveData values directly, so it must be resumed on the main thread. On failure only
     * the LiveData is cleared, and the StateFlow keeps its last list.
     */
    override suspend fun loadMainCategories() {
        val result = productRepository.retrieveMainCategories()

        val mainCategories = if (result is CallResult.Success) result.value else null
        if (mainCategories != null) {
            // The "no category" entry always comes first
            val list = listOf("Geen categorie") + mainCategories.map { it.title }
            categories.value = list
            categoriesFlow.emit(list)
        }

        val exception = if (result is CallResult.Failure) result.exception else null
        if (exception != null) {
            categories.value = listOf()
        }

        val monitoring: CallResultMonitoring = CategoriesLog()
        when (result) {
            is CallResult.Success -> remoteLogger.logInfo(
                monitoring.successMessage,
                attributes = monitoring.attributes,
            )
            is CallResult.Failure -> remoteLogger.logError(
                monitoring.errorMessage,
                result.exception,
                monitoring.attributes,
            )
        }
    }

    override fun swapSort() {
        // Does nothing while the flag is null. The preference is written first so the persisted
        // value matches what observers then receive.
        sortByCategory.value?.let {
            sharedPreferences.sortShoppingListByCategory = !it
            sortByCategory.value = !it
        }
    }

    /**
     * Shows the label of the other mode: when sorting by category, the menu offers sorting by
     * recently added.
     */
    override val menuSortStringRes = sortByCategory.map {
        if (it) {
            R.string.shoppinglist_dropdown_sort_by_recently_added
        } else {
            R.string.shoppinglist_dropdown_sort_by_category
        }
    }

    override fun changeSortingType(type: SortingType) {
        sortingType.value
        sharedPreferences.groceryListSortingType = type.number
        sortingType.value = type
    }
}
