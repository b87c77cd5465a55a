/*
 * Backs a paged screen of social lists that match one label, with a loading flag, a list count,
 * error reporting, and delete with undo. The injected factory creates data sources through a
 * strategy bound to the label. LivePagedListBuilder turns them into pages of SocialListViewModel.
 * The mediators use switchMap to follow whichever data source is current, so their values survive
 * reloads. Deleting or restoring a list calls the repository and then invalidates the current data
 * source, which rebuilds the pages. The last deleted item is kept so it can be restored.
 */
package com.obdalio.sociallist.view.searchlistsbylabel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.network.client.NetworkState
import com.obdalio.network.client.Status
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.repository.SearchListsByLabelsDataSourceStrategy
import com.obdalio.sociallist.repository.SocialListsDataSourceFactory
import com.obdalio.sociallist.view.mylists.DeleteListEvent
import com.obdalio.sociallist.view.mylists.SocialListViewModel
import com.obdalio.sociallist.view.mylists.UndoDeleteList
import com.obdalio.uicomponent.core.PAGEDLIST_DEFAULT_CONFIG

import java.util.concurrent.ExecutorService

import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SearchListsByResultViewModel(
    val label: String,
    private val socialListsRepository: SocialListsRepository
): CoroutineBaseViewModel(), UndoDeleteList {
    private var lastRemovedItem: SocialList? = null //to keep last removed item even after recreating the pages after deleting one item, to let undo of deletion.

    private val invocationStrategy: SearchListsByLabelsDataSourceStrategy by inject { parametersOf(label) }
    /**
     * Resolved eagerly with `get`, so building the factory also resolves the lazily injected
     * strategy during construction.
     */
    private val dataSourceFactory: SocialListsDataSourceFactory = get { parametersOf(this, invocationStrategy) }
    private val trackingHelper: SocialListTrackingHelper by inject()

    val customLoading = MediatorLiveData<Boolean>()

    val listCount = MediatorLiveData<Int>()
    val events = SingleLiveEvent<DeleteListEvent>()

    init {
        // Two sources write to customLoading: the base loading flag and, in
        // buildSocialListLivePage, the network state. The latest emission from either one wins.
        customLoading.addSource(loading) {
            customLoading.value = it
        }
        // switchMap moves to each new data source after an invalidation, so the count comes from
        // whichever source is current.
        listCount.addSource(dataSourceFactory.dataSource.switchMap { it.listCount }) {
            listCount.value = it
        }
    }

    /**
     * Property initializers and init blocks run in declaration order. This line must stay below
     * customLoading, dataSourceFactory and the init block, because buildSocialListLivePage reads
     * them.
     */
    var socialListItems: LiveData<PagedList<SocialListViewModel>> = buildSocialListLivePage()

    private fun buildSocialListLivePage(): LiveData<PagedList<SocialListViewModel>> {
        customLoading.addSource(
            dataSourceFactory.dataSource.switchMap { it.state }
        ) { networkState ->
            if (networkState == null) return@addSource
            customLoading.value = networkState == NetworkState.LOADING

            if (networkState.status == Status.FAILED) {
                // The retry action calls invalidate, which clears the error and reloads from the
                // first page.
                val error = NetworkErrorLayoutFactory.Builder()
                    .maintenanceModeException(networkState, errorViewModel.navigateToMaintenance)
                    .onRetry { invalidate() }
                    .build()
                errorViewModel.informError(error)
            }
        }

        // The factory's items are mapped to SocialListViewModel, and pages are fetched on the
        // injected ExecutorService.
        return LivePagedListBuilder(
            dataSourceFactory.map { SocialListViewModel(it.socialList) },
            PAGEDLIST_DEFAULT_CONFIG
        )
            .setFetchExecutor(get<ExecutorService>())
            .build()
    }

    fun invalidate() {
        errorViewModel.reset()
        // If the factory has not yet created a data source, the value is null and nothing reloads.
        dataSourceFactory.dataSource.value?.invalidate()
    }

    fun deleteList(listItem: SocialList) {
        listItem.id?.also { listId ->
            launchWithLoader {
                val result = socialListsRepository.deleteList(listId)
                // A Success whose value is null falls through both checks below and emits no
                // event.
                val value = if (result is CallResult.Success) result.value else null
                if (value != null) {
                    invalidate()
                    // Set only after a confirmed delete, so undo restores the most recent
                    // successful deletion.
                    lastRemovedItem = listItem
                    trackingHelper.trackDeleteList(listItem.title)
                    events.value = DeleteListEvent.ListDeleted
                }
                val exception = if (result is CallResult.Failure) result.exception else null
                // Only a NetworkException failure emits ErrorDeletingList; other failures emit
                // nothing.
                if (exception is NetworkException) {
                    events.value = DeleteListEvent.ErrorDeletingList
                    invalidate()
                }
            }
        }
    }
    override fun undeleteLastRemovedList() {
        // Undo before any delete does nothing. lastRemovedItem is not cleared afterwards, so
        // repeated calls send the same id again.
        val item = lastRemovedItem ?: return
        item.id?.also { listId ->
            launchWithLoader {
                val result = socialListsRepository.undeleteList(listId)
                val value = if (result is CallResult.Success) result.value else null
                if (value != null) {
                    invalidate()
                    trackingHelper.trackCancelDeleteList(item.title)
                }
                val exception = if (result is CallResult.Failure) result.exception else null
                if (exception is NetworkException) {
                    // A failed undo is only recorded to Crashlytics; no event reaches the UI.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }
    }
}
