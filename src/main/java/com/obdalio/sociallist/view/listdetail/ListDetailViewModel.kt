/*
 * Loads one social list by id as soon as the view model is built, and publishes three things from
 * it: the list, a header view model made from it, and whether the filter bar shows. A failure that
 * is a NetworkException becomes an error layout, either a maintenance redirect or a retry that
 * reruns loadList; any other failure shows nothing. Toggling privacy calls the repository and then
 * reloads through loadList, which replaces both the list and the header. combinedLoading merges
 * this view model's loading with the current header's loading.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.repository.SocialListsRepository

/**
 * Detail of one list for the data-binding list screen: the list itself, its header and the
 * options of its bottom sheets.
 */
class ListDetailViewModel(
    private val listId: String,
    private val socialListsRepository: SocialListsRepository,
    private val basketRepository: BasketRepository,
    private val accountDao: AccountDao,
    private val isAddFullListButtonEnabled: Boolean,
    val searchModeEnabled: Boolean
) : CoroutineBaseViewModel() {

    /**
     * One-off outcomes for the screen, delivered through events rather than stored state.
     */
    sealed class Event {
        object QuantityChanged : Event()
        data class EditListName(val socialList: SocialList) : Event()
        object ListPrivacyChanged : Event()
        object ErrorChangingListPrivacy : Event()
    }

    val events = SingleLiveEvent<Event>()

    /**
     * Written only on a successful load; a failed load keeps the previous list.
     */
    private val _list = MutableLiveData<SocialList>()
    val list: LiveData<SocialList> = _list

    val listHeader = MutableLiveData<ListDetailHeaderViewModel>()

    /**
     * The filter and sort bar shows once the list has products to filter.
     */
    val showFilterSortBar = MutableLiveData(false)

    /**
     * Loading of this view model or of its header, such as a follow or add-all request.
     */
    val combinedLoading = MediatorLiveData<Boolean>().apply {
        // Combines its own loading with the header's current loading, a missing header counting as
        // false; for example, own false and header true gives true.
        addSource(loading) { value = it || listHeader.value?.loading?.value.orFalse() }
        // Every header set on a load has its loading LiveData added as a further source, so
        // requests started in the header also show as loading.
        addSource(listHeader) { header ->
            header?.let { addSource(it.loading) { headerLoading -> value = headerLoading || loading.value.orFalse() } }
        }
    }

    /**
     * False when no list is loaded or when isPublic is null.
     */
    val isListPublic: Boolean
        get() = list.value?.isPublic.orFalse()

    val labels: List<String>
        get() = list.value?.labels.orEmpty()

    val isLabelListEmpty: Boolean
        get() = labels.isEmpty()

    /**
     * Only the owner who accepted the public list terms switches the privacy directly.
     */
    val canToggleListPrivacy: Boolean
        get() = accountDao.socialListOptIn && list.value?.userID == accountDao.customerID

    /**
     * Loading starts at construction, so no caller has to trigger the first load.
     */
    init {
        loadList()
    }

    fun loadList() {
        // Clears the error layout of an earlier failure before the retry runs.
        errorViewModel.reset()
        launchWithLoader {
            when (val result = socialListsRepository.getSocialListDetails(listId)) {
                is CallResult.Success -> {
                    val socialList = result.value
                    _list.value = socialList
                    listHeader.value = ListDetailHeaderViewModel(socialList, basketRepository, isAddFullListButtonEnabled)
                    // A list with 0 products keeps the bar hidden; a list with 3 products shows
                    // it.
                    showFilterSortBar.value = socialList.totalProducts > 0
                }
                is CallResult.Failure -> (result.exception as? NetworkException)?.let { e ->
                    errorViewModel.informError(
                        NetworkErrorLayoutFactory.Builder().apply {
                            // Maintenance errors send the user to the maintenance screen and get
                            // no retry text.
                            if (e is MaintenanceModeException) {
                                maintenanceModeException(e, errorViewModel.navigateToMaintenance)
                            } else {
                                mainText(R.string.error_state_detail_main_text)
                                // Retry reruns the whole load, including the reset of the error
                                // layout.
                                onRetry { loadList() }
                            }
                        }.build()
                    )
                }
            }
        }
    }

    /**
     * Makes a private list public and a public list private, then reloads it.
     */
    fun onToggleListPrivacy() {
        // Without a loaded list, or without an id, the call does nothing.
        val socialList = list.value ?: return
        val id = socialList.id ?: return
        launchWithLoader {
            // Requests the opposite of the current flag, and a null flag counts as private; for
            // example, isPublic true requests false, and null requests true.
            when (socialListsRepository.editListPrivacy(id, !socialList.isPublic.orFalse())) {
                is CallResult.Success -> {
                    // The event goes out before the reload, so the list and header that follow
                    // reflect what the server returns.
                    events.value = Event.ListPrivacyChanged
                    loadList()
                }
                is CallResult.Failure -> events.value = Event.ErrorChangingListPrivacy
            }
        }
    }

    fun editListName() {
        // No event is sent while no list is loaded.
        list.value?.let { events.value = Event.EditListName(it) }
    }
}
