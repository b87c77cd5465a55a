/*
 * Shows a list of stores and filters it by a search query, reporting through isSearchResultEmpty
 * whether the result is empty. addStores sets both the shown list and the unfiltered copy that
 * every filter pass reads. Filter results replace the shown list through reset in the input's
 * order.
 */
package com.obdalio.feature.basket.instorebasket

import android.widget.Filter
import android.widget.Filterable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obdalio.base.extensions.orFalse
import com.obdalio.feature.basket.R
import com.obdalio.uicomponent.lister.BaseListAdapter

class StoreRecyclerViewAdapter : BaseListAdapter<StoreItemViewModel>(), Filterable {
    override fun obtainListItemLayoutId(viewType: Int) = R.layout.listitem_grocery_list_store

    private val storeFilter: Filter = StoreFilter()
    private var storeList = listOf<StoreItemViewModel>()

    private val _isSearchResultEmpty = MutableLiveData(false)
    val isSearchResultEmpty: LiveData<Boolean>
        get() = _isSearchResultEmpty

    override fun getFilter() = storeFilter

    /**
     * Stores keep the given order, and an empty input sets isSearchResultEmpty to true.
     */
    fun addStores(stores: List<StoreItemViewModel>) {
        viewModelList.clear()
        viewModelList.addAll(stores)
        storeList = stores
        _isSearchResultEmpty.value = stores.isEmpty()
    }

    private inner class StoreFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val filteredList = if (charSequence.isNullOrEmpty()) {
                filterResults.count = storeList.size
                storeList
            } else {
                storeList.filter {
                    // Matches if the query occurs, ignoring case, in the zip code or in
                    // totalAddress. A null zip code is no match, yet query "town" still finds
                    // "Main 1, Town".
                    it.storeZipCode?.contains(charSequence, true).orFalse() ||
                        it.totalAddress.contains(charSequence, true)
                }.also { filterResults.count = it.size }
            }
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            if (filterResults != null) {
                val newFilteredList = filterResults.values as List<StoreItemViewModel>
                // Runs on the main thread, where the LiveData value may be set.
                _isSearchResultEmpty.value = newFilteredList.isEmpty()
                reset(newFilteredList)
            }
        }
    }
}
