/*
 * Maps the inherited item list to the list shown, capped at ten items when limiting is on, and on
 * each mapping updates the empty state and the view-more button. This runs only while
 * carouselListItems is observed, and the limit flag is read only then, so set it before items
 * arrive. Taps go out as one-time events.
 */
package com.obdalio.uicomponent.views.listcarousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.error.ErrorLayoutViewModel

class ListCarouselViewModel(errorViewModel: ErrorLayoutViewModel) : CarouselViewModel(errorViewModel) {

    private val _isViewMoreButtonVisible = MediatorLiveData<Boolean>()
    val isViewMoreButtonVisible: LiveData<Boolean> = _isViewMoreButtonVisible

    val emptyStateMessage = MutableLiveData<String>()
    val events = LiveEvent<Event>()
    val title = MutableLiveData<String>()

    private var enableLimitedAmountOfItems = false

    val carouselListItems = _allCarouselListItems.map {
        // Empty state needs both a non-empty message and an empty list, so an empty list with no
        // message leaves it false.
        emptyState.value = !emptyStateMessage.value.isNullOrEmpty() && it.isEmpty()
        setViewMoreButtonVisibility()
        if (enableLimitedAmountOfItems) it.take(MAX_CAROUSEL_ITEMS) else it
    }

    init {
        _isViewMoreButtonVisible.value = false
        // Hide the "view more" button whenever the error layout is shown
        _isViewMoreButtonVisible.addSource(errorViewModel.visibility) {
            // Only hides the button; clearing the error does not show it again until the next list
            // is mapped.
            if (it) _isViewMoreButtonVisible.value = false
        }
    }

    fun setEnableLimitedAmountOfItems(enable: Boolean) {
        enableLimitedAmountOfItems = enable
    }

    fun setEmptyStateMessage(message: String?) {
        emptyStateMessage.value = message
    }

    override fun onItemSelected(position: Int) {
        events.value = Event.OnItemSelected(position)
    }

    private fun setViewMoreButtonVisibility() {
        val size = _allCarouselListItems.value?.size ?: 0
        // With limiting on, 4 items show the button and 3 do not.
        _isViewMoreButtonVisible.value = enableLimitedAmountOfItems && (size > SHOW_VIEW_MORE_BUTTON_THRESHOLD)
    }

    fun onViewMoreSelected() {
        events.value = Event.OnViewMoreClicked
    }

    companion object {
        private const val SHOW_VIEW_MORE_BUTTON_THRESHOLD = 3
        private const val MAX_CAROUSEL_ITEMS = 10
    }

    sealed class Event {
        data class OnItemSelected(val position: Int) : Event()
        object OnViewMoreClicked : Event()
    }
}
