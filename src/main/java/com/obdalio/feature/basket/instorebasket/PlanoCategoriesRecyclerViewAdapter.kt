/*
 * Lists plano categories for a bottom sheet, keeps a full sorted copy for searching and single
 * selection, and reports through isSearchResultEmpty whether the shown list is empty.
 * addCategories loads both the displayed list and the copy. The filter and updateCheckedItems then
 * rebuild the display from that copy through reset, so addCategories must run first.
 */
package com.obdalio.feature.basket.instorebasket

import android.widget.Filter
import android.widget.Filterable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obdalio.base.extensions.orFalse
import com.obdalio.feature.basket.R
import com.obdalio.uicomponent.lister.BaseListAdapter

class PlanoCategoriesRecyclerViewAdapter : BaseListAdapter<PlanoCategoriesItemViewModel>(), Filterable {
    override fun obtainListItemLayoutId(viewType: Int) = R.layout.listitem_bottom_sheet_category

    private val categoryFilter: Filter = CategoryFilter()
    private var categoryList = listOf<PlanoCategoriesItemViewModel>()

    private val _isSearchResultEmpty = MutableLiveData(false)
    val isSearchResultEmpty: LiveData<Boolean>
        get() = _isSearchResultEmpty

    override fun getFilter() = categoryFilter

    fun addCategories(items: List<PlanoCategoriesItemViewModel>) {
        viewModelList.clear()
        viewModelList.addAll(items.sortByCheckedAndAlphabet())
        categoryList = items.sortByCheckedAndAlphabet()

        _isSearchResultEmpty.value = items.isEmpty()
    }

    /**
     * Unchecks every entry, then checks the one equal to item. If none is equal, indexOfFirst
     * gives -1, getOrNull returns null and nothing stays checked.
     */
    fun updateCheckedItems(item: PlanoCategoriesItemViewModel) {
        categoryList.forEach { it.checked = false }
        val index = categoryList.indexOfFirst { it == item }
        categoryList.getOrNull(index)?.checked = true
        reset(categoryList.sortByCheckedAndAlphabet())
    }

    private inner class CategoryFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // Android runs this on a worker thread. A null or empty query returns the whole copy.
            val filteredList = if (charSequence.isNullOrEmpty()) {
                filterResults.count = categoryList.size
                categoryList
            } else {
                // Case-insensitive substring match on the title, so query "fru" keeps "Fruit".
                categoryList.filter { it.category.categoryTitle.contains(charSequence, true).orFalse() }
                    .also { filterResults.count = it.size }
            }
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            if (filterResults != null) {
                val newFilteredList = filterResults.values as List<PlanoCategoriesItemViewModel>
                // Set here because publishResults runs on the main thread, which the LiveData
                // value setter needs.
                _isSearchResultEmpty.value = newFilteredList.isEmpty()
                reset(newFilteredList.sortByCheckedAndAlphabet())
            }
        }
    }
}
