/*
 * Passes on the parent's item list while keeping the empty-state flag in step with it, and turns
 * item selections into one-shot events.
 */
package com.obdalio.uicomponent.views.listcarousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.error.ErrorLayoutViewModel

class SuggestionCarouselViewModel(
    errorViewModel: ErrorLayoutViewModel
) : CarouselViewModel(errorViewModel) {

    sealed class Event {
        data class OnItemSelected(val position: Int) : Event()
    }

    val events = LiveEvent<Event>()

    /**
     * The map step runs only while this LiveData has an active observer, so emptyState updates
     * only then; an empty list sets it to true.
     */
    val carouselListItems: LiveData<List<CarouselItemViewModel>> = _allCarouselListItems.map {
        emptyState.value = it.isEmpty()
        it
    }

    override fun onItemSelected(position: Int) {
        events.value = Event.OnItemSelected(position)
    }
}
