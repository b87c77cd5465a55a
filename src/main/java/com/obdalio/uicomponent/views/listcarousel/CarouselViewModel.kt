package com.obdalio.uicomponent.views.listcarousel

import androidx.lifecycle.MutableLiveData
import com.obdalio.base.error.ErrorLayoutViewModel

/**
 * State shared by the list carousels: the items, the loading and empty states and the error
 * layout. Subclasses decide what a selected item does.
 */
abstract class CarouselViewModel(val errorViewModel: ErrorLayoutViewModel) {

    protected val _allCarouselListItems = MutableLiveData<List<CarouselItemViewModel>>()

    val loading = MutableLiveData(false)
    val emptyState = MutableLiveData(false)

    fun insertCarouselList(items: List<CarouselItemViewModel>) {
        _allCarouselListItems.value = items
    }

    abstract fun onItemSelected(position: Int)
}
