/*
 * Exposes a paged list of social lists to the view and keeps it in step with list creation,
 * deletion and undo. A data-source factory built with this ViewModel and a strategy feeds the
 * paged list. Each source's network state drives customLoading and error reporting, with a retry
 * that reloads. Every successful change invalidates the current data source so the list reloads,
 * then emits one-shot events for the view. Undo works only after deleteList has recorded a
 * successfully deleted list.
 */
package com.obdalio.sociallist.view.mylists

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
import com.obdalio.sociallist.repository.SocialListsDataSourceFactory
import com.obdalio.sociallist.repository.SocialListsDataSourceStrategy
import com.obdalio.sociallist.view.listname.ListCreationEvent
import com.obdalio.uicomponent.core.PAGEDLIST_DEFAULT_CONFIG
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.concurrent.ExecutorService

private const val AFTER_SALES_LOCATION = "after sales"

class ListsPerTypeViewModel(
    private val socialListsRepository: SocialListsRepository,
    val options: Options,
    private val atlLocation: String,
    private val invocationStrategy: SocialListsDataSourceStrategy
) : CoroutineBaseViewModel(), ListCreationResult, UndoDeleteList {

    private val trackingHelper: SocialListTrackingHelper by inject()
    /**
     * Exact, case-sensitive match with AFTER_SALES_LOCATION; it picks the after-sales variant of
     * each tracking call.
     */
    val inAfterSales: Boolean = atlLocation == AFTER_SALES_LOCATION

    /**
     * Set only after a successful delete, and it stays set after an undo; while it is null,
     * undeleteLastRemovedList does nothing.
     */
    private var lastRemovedItem: SocialList? = null

    /**
     * Reading this before onListCreated has run throws UninitializedPropertyAccessException.
     */
    lateinit var recentlyCreatedList: SocialList

    val deleteListEvents: SingleLiveEvent<DeleteListEvent> = SingleLiveEvent()

    data class Options(
        val enableCreateList: Boolean = true,
        val enableSwipe: Boolean = true,
        val showSmartLists: Boolean = true,
        val addToSocialList: Boolean = false
    )

    /**
     * Declared before socialListItems because property initializers run in order and
     * buildLivePagedList reads this factory.
     */
    private val dataSourceFactory = get<SocialListsDataSourceFactory> {
        parametersOf(
            this,
            invocationStrategy
        )
    }

    /**
     * Merges two sources: the base loading flag here and the paging network state added in
     * buildLivePagedList; the value last emitted by either wins. It must exist before
     * socialListItems is built.
     */
    val customLoading = MediatorLiveData<Boolean>().also { liveData ->
        liveData.addSource(loading) {
            liveData.value = it
        }
    }

    var socialListItems: LiveData<PagedList<SocialListViewModel>> = buildLivePagedList()

    val listCreationEvents = SingleLiveEvent<ListCreationEvent>()

    override fun onListCreated(socialList: SocialList) {
        recentlyCreatedList = socialList
        // Invalidates first so the reload is already under way when the view reacts to Created.
        invalidate()
        listCreationEvents.value = ListCreationEvent.Created(socialList)
        if (inAfterSales) {
            trackingHelper.trackAftersalesListCreated(socialList)
        } else {
            trackingHelper.trackListCreated(socialList)
        }
    }

    override fun onListCreatedFailed() {
        listCreationEvents.value = ListCreationEvent.ErrorOnCreate
    }

    fun createNewListCTA() {
        if (inAfterSales) {
            trackingHelper.trackAftersalesCreateListButton()
        } else {
            trackingHelper.trackCreateListButton()
        }
        listCreationEvents.value = ListCreationEvent.Create
    }

    fun deleteList(listItem: SocialList) {
        // A list with a null id is ignored and no event is emitted.
        listItem.id?.let { id ->
            launchWithLoader {
                socialListsRepository.deleteList(id).apply {
                    // A success whose value is null counts as nothing happened: no reload, no undo
                    // record and no event.
                    if (this is CallResult.Success
                        && this.value != null
                    ) {
                        invalidate()
                        lastRemovedItem = listItem
                        trackingHelper.trackDeleteList(listItem.title)
                        deleteListEvents.value = DeleteListEvent.ListDeleted
                    }
                    (this as? CallResult.Failure)?.exception?.let {
                        // Only NetworkException failures reload and report an error; other
                        // failures are silent.
                        when (it) {
                            is NetworkException -> {
                                invalidate()
                                deleteListEvents.value = DeleteListEvent.ErrorDeletingList
                            }
                        }
                    }
                }
            }
        }
    }

    override fun undeleteLastRemovedList() {
        lastRemovedItem?.let { listItem ->
            listItem.id?.let { id ->
                launchWithLoader {
                    socialListsRepository.undeleteList(id).apply {
                        if (this is CallResult.Success
                            && this.value != null
                        ) {
                            invalidate()
                            trackingHelper.trackCancelDeleteList(listItem.title)
                        }
                        (this as? CallResult.Failure)?.exception?.let {
                            when (it) {
                                is NetworkException -> {
                                    // A failed undo is only recorded to Crashlytics; the view gets
                                    // no event.
                                    FirebaseCrashlytics.getInstance().recordException(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun buildLivePagedList(): LiveData<PagedList<SocialListViewModel>> {
        // switchMap follows the newest data source, so after invalidate the state being observed
        // moves to the replacement source.
        val liveData = dataSourceFactory.dataSource.switchMap { dataSource ->
            dataSource.state
        }
        customLoading.addSource(liveData) {
            it?.apply {
                // True only for exactly NetworkState.LOADING; any other state, failure included,
                // turns loading off.
                customLoading.value = this == NetworkState.LOADING
                if (status == Status.FAILED) {
                    val errorLayout = NetworkErrorLayoutFactory
                        .Builder()
                        .onRetry {
                            // Retry resets the error and reloads through the same path as other
                            // changes.
                            invalidate()
                        }
                        .maintenanceModeException(this, errorViewModel.navigateToMaintenance)
                        .build()
                    errorViewModel.informError(errorLayout)
                }
            }
        }
        // Each item the factory produces is wrapped in a SocialListViewModel, and pages are
        // fetched on the ExecutorService that Koin provides.
        return LivePagedListBuilder(
            dataSourceFactory.map { SocialListViewModel(it.socialList) },
            PAGEDLIST_DEFAULT_CONFIG
        ).setFetchExecutor(get<ExecutorService>()).build()
    }

    fun invalidate() {
        // The error is cleared before reloading. If no data source has been created yet, the value
        // is null and nothing reloads.
        errorViewModel.reset()
        dataSourceFactory.dataSource.value?.invalidate()
    }

}
