/*
 * Lists all labels and supports text search through Filterable. setLabels sets both the shown list
 * and the source list that searches run against. The filter keeps titles that contain the query,
 * ignoring case. It then publishes the matches through reset and reports whether the result is
 * empty through isSearchResultEmpty.
 */
package com.obdalio.sociallist.view.label.adapter

import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.sociallist.R
import com.obdalio.sociallist.view.label.AllLabelsItemViewModel
import com.obdalio.uicomponent.lister.BaseListAdapter

class AllLabelsRecyclerViewAdapter: BaseListAdapter<AllLabelsItemViewModel>(), Filterable {

    private val labelFilter = LabelFilter()
    private var originalList: List<AllLabelsItemViewModel> = listOf()

    private val _isSearchResultEmpty = MutableLiveData(false)
    val isSearchResultEmpty: LiveData<Boolean> = _isSearchResultEmpty


    /**
     * The empty flag becomes true for an empty input even when no search is running.
     */
    fun setLabels(items: List<AllLabelsItemViewModel>) {
        viewModelList.clear()
        viewModelList.addAll(items)
        originalList = items
        _isSearchResultEmpty.value = items.isEmpty()
    }

    override fun obtainListItemLayoutId(viewType: Int) = R.layout.listitem_all_labels

    override fun getFilter(): Filter {
        return labelFilter
    }

    private inner class LabelFilter : Filter() {
        override fun performFiltering(searchString: CharSequence?): FilterResults {
            val query = searchString?.toString()
            val filterResult = FilterResults()

            // A null or empty query returns the whole source list. A query of "fam" keeps titles
            // such as "Family" or "Infamous".
            val filteredList: List<AllLabelsItemViewModel> =
                if (!query.isNullOrEmpty()) originalList.filter {
                    it.title.contains(query, ignoreCase = true)
                }.also {
                    filterResult.count = it.size
                }
                else originalList.also {
                    filterResult.count = it.size
                    }

            filterResult.values = filteredList
            return filterResult
        }

        /**
         * This runs on the UI thread, which is why it can set the LiveData value directly.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.let {
                // The cast holds because performFiltering always stores a list in values.
                val filteredList: List<AllLabelsItemViewModel> = results.values as List<AllLabelsItemViewModel>
                _isSearchResultEmpty.value = filteredList.isEmpty()
                reset(filteredList)
            }
        }
    }
}
