/*
 * Runs a screen with three list carousels: the user's own lists, smart lists and followed lists.
 * Each carousel is backed by an injected ListCarouselViewModel. loadLists fetches all three
 * through retrieveCarouselInfo, which stores the returned items in that carousel's field and
 * pushes mapped items into the carousel, or reports an error layout on failure. The init block
 * merges the carousels' event streams into viewMoreEvent and itemSelected, and resolves selections
 * against the stored item lists. ListCreationResult callbacks reload the user's own lists and emit
 * listCreationEvents.
 */
package com.obdalio.sociallist.view.overview

import androidx.lifecycle.MediatorLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.view.listname.ListCreationEvent
import com.obdalio.sociallist.view.mylists.ListCreationResult
import com.obdalio.uicomponent.SIMPLE_LIST_CAROUSEL_NAME
import com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel
import org.koin.core.component.inject

/**
 * The addExtraBottomSpace flag is only exposed through shouldShowExtraBottomSpace for the view to
 * read.
 */
class MyListsOverviewViewModel(
    private val listsRepository: SocialListsRepository,
    private val socialListToCarouselItemMapper: SocialListToCarouselItemMapper,
    private val addExtraBottomSpace: Boolean
) : CoroutineBaseViewModel(),
    ListCreationResult {

    enum class GeneralListEvent {
        ON_DISCOVER_LISTS
    }

    enum class OnViewMoreEvent {
        ON_MY_LIST_VIEW_MORE,
        ON_SMART_LIST_VIEW_MORE,
        ON_FOLLOW_LIST_VIEW_MORE
    }

    /**
     * Each carousel's events feed both mediators in init, and each carousel gets its own loading
     * and error state in retrieveCarouselInfo.
     */
    val myListsCarouselViewModel: ListCarouselViewModel by inject(SIMPLE_LIST_CAROUSEL_NAME)
    val smartListCarouselViewModel: ListCarouselViewModel by inject(SIMPLE_LIST_CAROUSEL_NAME)
    val followListCarouselViewModel: ListCarouselViewModel by inject(SIMPLE_LIST_CAROUSEL_NAME)

    private val trackingHelper: SocialListTrackingHelper by inject()

    /**
     * These hold the lists behind each carousel and are indexed by the positions that carousel
     * events report. They stay empty until a fetch succeeds, and an index outside a list throws
     * IndexOutOfBoundsException.
     */
    private var myListItems: List<SocialList> = listOf()
    private var smartListItems: List<SocialList> = listOf()
    private var followListItems: List<SocialList> = listOf()

    val generalListEvent = SingleLiveEvent<GeneralListEvent>()
    val listCreationEvents = SingleLiveEvent<ListCreationEvent>()

    /**
     * These MediatorLiveData objects only forward their sources while they have an active
     * observer, so the view must observe them to receive clicks.
     */
    val viewMoreEvent = MediatorLiveData<OnViewMoreEvent>()
    val itemSelected = MediatorLiveData<SocialList>()

    val shouldShowExtraBottomSpace: Boolean = addExtraBottomSpace

    init {
        // Only OnViewMoreClicked is translated here, and each carousel maps to its own enum value
        // so the view can tell which section was tapped.
        viewMoreEvent.addSource(myListsCarouselViewModel.events) { event ->
            if (event is ListCarouselViewModel.Event.OnViewMoreClicked) {
                viewMoreEvent.value = OnViewMoreEvent.ON_MY_LIST_VIEW_MORE
            }
        }
        viewMoreEvent.addSource(smartListCarouselViewModel.events) { event ->
            if (event is ListCarouselViewModel.Event.OnViewMoreClicked) {
                viewMoreEvent.value = OnViewMoreEvent.ON_SMART_LIST_VIEW_MORE
            }
        }
        viewMoreEvent.addSource(followListCarouselViewModel.events) { event ->
            if (event is ListCarouselViewModel.Event.OnViewMoreClicked) {
                viewMoreEvent.value = OnViewMoreEvent.ON_FOLLOW_LIST_VIEW_MORE
            }
        }
        // Selection reads the zero-based position from the event, looks up the matching
        // SocialList, publishes it, and tracks the click.
        itemSelected.addSource(myListsCarouselViewModel.events) { event ->
            if (event is ListCarouselViewModel.Event.OnItemSelected) {
                val position = event.position
                myListItems[position].let {
                    itemSelected.value = it
                    trackItemClick(position, it)
                }
            }
        }
        itemSelected.addSource(smartListCarouselViewModel.events) { event ->
            if (event is ListCarouselViewModel.Event.OnItemSelected) {
                val position = event.position
                smartListItems[position].let {
                    itemSelected.value = it
                    trackItemClick(position, it)
                }
            }
        }
        itemSelected.addSource(followListCarouselViewModel.events) { event ->
            if (event is ListCarouselViewModel.Event.OnItemSelected) {
                val position = event.position
                followListItems[position].let {
                    itemSelected.value = it
                    trackItemClick(position, it)
                }
            }
        }
    }

    /**
     * Tracking uses one-based positions, so the item at index 0 is reported as 1.
     */
    private fun trackItemClick(itemPosition: Int, socialListItem: SocialList) {
        trackingHelper.trackItemClick(
            itemPosition + 1,
            socialListItem
        )
    }

    /**
     * My lists are reloaded first so the new list shows in the carousel; the Created event and the
     * tracking follow.
     */
    override fun onListCreated(socialList: SocialList) {
        retrieveMyLists()
        listCreationEvents.value = ListCreationEvent.Created(socialList)
        trackingHelper.trackListCreated(socialList)
    }

    override fun onListCreatedFailed() {
        listCreationEvents.value = ListCreationEvent.ErrorOnCreate
    }

    /**
     * Each of the three fetches launches separately with its own loader and error state, so a
     * failure in one does not block the others.
     */
    fun loadLists() {
        retrieveMyLists()
        retrieveSmartLists()
        retrieveFollowingLists()
    }

    fun createNewListCTA() {
        listCreationEvents.value = ListCreationEvent.Create
        trackingHelper.trackCreateListButton()
    }

    fun onDiscoverListsSelected() {
        generalListEvent.value = GeneralListEvent.ON_DISCOVER_LISTS
    }

    /**
     * This runs one carousel fetch. The block supplies the list result, success stores the items
     * for later selection lookups, and retry re-runs the caller's own retrieve function.
     * includeAuthor defaults to true.
     */
    private fun retrieveCarouselInfo(
        carouselViewModel: ListCarouselViewModel,
        showSubtitleWithTotalProducts: Boolean,
        includeAuthor: Boolean = true,
        block: suspend () -> CallResult<List<SocialList>>,
        success: (List<SocialList>) -> Unit,
        retry: () -> Unit
    ) {
        // Clearing the error first removes any earlier failure layout before a reload or retry
        // starts.
        carouselViewModel.errorViewModel.reset()
        launchWithLoader(carouselViewModel.loading) {
            // The block may suspend. It runs inside launchWithLoader, which is handed
            // carouselViewModel.loading.
            val result = block()
            (result as? CallResult.Success)?.value?.let { list ->
                success(list)
                carouselViewModel.insertCarouselList(
                    socialListToCarouselItemMapper.map(
                        socialLists = list,
                        showSubtitleWithTotalProducts = showSubtitleWithTotalProducts,
                        includeAuthor = includeAuthor
                    )
                )
            }

            // Only NetworkException failures produce an error layout here; any other failure
            // leaves the carousel with the error state that was reset above.
            val carouselErrorViewModel = (carouselViewModel.errorViewModel)
            (result as? CallResult.Failure)?.exception?.let { e ->
                if (e is NetworkException) {
                    when (e) {
                        is AgeCheckerException -> {
                            // Age check data is not shown in the carousels
                            e.data
                        }
                        else -> {
                            val errorLayoutData = NetworkErrorLayoutFactory.Builder()
                                .apply {
                                    // A maintenance-mode failure builds a layout that navigates to
                                    // maintenance instead of offering a retry.
                                    if (e is MaintenanceModeException) {
                                        maintenanceModeException(
                                            exception = e,
                                            navigateToMaintenance = errorViewModel.navigateToMaintenance
                                        )
                                    } else {
                                        mainText(R.string.error_title_cannot_load_lists)
                                        // Retry calls back into the caller's retrieve function,
                                        // which resets the error and reloads only this carousel.
                                        onRetry { retry() }
                                    }
                                }.build()

                            carouselErrorViewModel.informError(errorLayoutData)
                        }
                    }
                }
            }
        }
    }

    /**
     * getMyLists returns a wrapper, so the block unwraps its items and passes a Failure through
     * unchanged. Authors are included by default.
     */
    private fun retrieveMyLists(): Unit =
        retrieveCarouselInfo(
            carouselViewModel = myListsCarouselViewModel,
            showSubtitleWithTotalProducts = true,
            block = {
                when (val result = listsRepository.getMyLists()) {
                    is CallResult.Success -> {
                        CallResult.Success(result.value.items)
                    }
                    is CallResult.Failure -> {
                        result
                    }
                }
            },
            success = { items ->
                myListItems = items
            },
            retry = { retrieveMyLists() }
        )

    /**
     * Smart lists come back as a plain list result, and their carousel items are mapped without an
     * author.
     */
    private fun retrieveSmartLists(): Unit =
        retrieveCarouselInfo(
            carouselViewModel = smartListCarouselViewModel,
            showSubtitleWithTotalProducts = true,
            includeAuthor = false,
            block = {
                listsRepository.getSmartLists()
            },
            success = { items ->
                smartListItems = items
            },
            retry = { retrieveSmartLists() }
        )

    /**
     * Followed lists are unwrapped like my lists, but their subtitle omits the total product
     * count.
     */
    private fun retrieveFollowingLists(): Unit =
        retrieveCarouselInfo(
            carouselViewModel = followListCarouselViewModel,
            showSubtitleWithTotalProducts = false,
            block = {
                when (val result = listsRepository.getFollowedLists()) {
                    is CallResult.Success -> {
                        CallResult.Success(result.value.items)
                    }
                    is CallResult.Failure -> {
                        result
                    }
                }
            },
            success = { items ->
                followListItems = items
            },
            retry = { retrieveFollowingLists() }
        )
}
