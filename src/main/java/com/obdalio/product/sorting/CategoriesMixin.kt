/*
 * Exposes shopping-list sorting state as LiveData, the main category titles as both LiveData and a
 * StateFlow, and actions that change the sorting or load the categories.
 */
package com.obdalio.product.sorting

import androidx.lifecycle.LiveData
import com.obdalio.services.basket.SortingType
import kotlinx.coroutines.flow.StateFlow

interface CategoriesMixin {
    val sortByCategory: LiveData<Boolean>
    val sortingType: LiveData<SortingType>
    val menuSortStringRes: LiveData<Int>

    val categories: LiveData<List<String>>

    val categoriesFlow: StateFlow<List<String>>

    fun swapSort()

    fun changeSortingType(type: SortingType)

    suspend fun loadMainCategories()
}
