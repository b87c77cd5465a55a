/*
 * Loads the popular list labels only when loadPopularLabels is called, and turns each label into a
 * ListLabelItemViewModel that holds its title and image. A load that succeeds with no labels sets
 * emptyState. A network failure shows a maintenance redirect or a retry. Clicks are matched by
 * position against the current items and sent as events. As an item in a list adapter, the section
 * counts as the same item, and as unchanged, only when it is the identical instance.
 */
package com.obdalio.sociallist.view.mylists

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.lists.repository.SocialListsRepository

/**
 * Discover section with the popular list labels in a grid and a button to all labels.
 */
class PopularLabelsSectionViewViewModel(
    private val socialListsRepository: SocialListsRepository
) : CoroutineBaseViewModel(), ListItemViewModel {

    sealed class Event {
        data class OnLabelClicked(val item: ListLabelItemViewModel) : Event()
        object OnAllLabelsClicked : Event()
    }

    override val layoutId: Int = com.obdalio.sociallist.R.layout.view_popular_labels_section

    private val _items = MutableLiveData<List<ListLabelItemViewModel>>(emptyList())
    val items: LiveData<List<ListLabelItemViewModel>> = _items

    /**
     * Set only by a successful load, so a failure keeps its last value.
     */
    val emptyState = MutableLiveData(false)

    val events = LiveEvent<Event>()

    fun loadPopularLabels() {
        errorViewModel.reset()
        launchWithLoader {
            when (val result = socialListsRepository.getPopularListLabels()) {
                is CallResult.Success -> {
                    // Only the title and image of each label reach the item view models.
                    val labels = result.value.map { ListLabelItemViewModel(it.title, it.image) }
                    _items.value = labels
                    // An empty label list turns the empty state on; two labels turn it off.
                    emptyState.value = labels.isEmpty()
                }
                is CallResult.Failure -> (result.exception as? NetworkException)?.let { e ->
                    errorViewModel.informError(
                        NetworkErrorLayoutFactory.Builder().apply {
                            if (e is MaintenanceModeException) {
                                maintenanceModeException(e, errorViewModel.navigateToMaintenance)
                            } else {
                                mainText(R.string.error_title_cannot_load_lists)
                                // The retry runs the full load again, including the reset of the
                                // error layout.
                                onRetry { loadPopularLabels() }
                            }
                        }.build()
                    )
                }
            }
        }
    }

    /**
     * A position outside the shown labels is ignored.
     */
    fun onLabelClicked(position: Int) {
        _items.value?.getOrNull(position)?.let { events.value = Event.OnLabelClicked(it) }
    }

    fun onAllLabelsClicked() {
        events.value = Event.OnAllLabelsClicked
    }

    /**
     * Identity check: a new instance of the section always counts as a different item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

    /**
     * Also identity, so the content of the same instance is never compared; its LiveData updates
     * the view instead.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this
}
