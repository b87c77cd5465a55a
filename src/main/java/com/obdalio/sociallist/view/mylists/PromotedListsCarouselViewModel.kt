/*
 * Feeds an injected carousel view model with the promoted lists and the title that the server
 * returns with them. A successful load stores the lists for getSocialList, sets the title and then
 * inserts the mapped items. Loading and errors go to the carousel's own loading and
 * errorViewModel. Carousel events are exposed as promotedListsEvents, and positions are resolved
 * through getSocialList. Unlike the popular lists carousel, this one never switches on
 * limited-item mode.
 */
package com.obdalio.sociallist.view.mylists

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.uicomponent.SIMPLE_LIST_CAROUSEL_NAME
import com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel
import org.koin.core.component.inject

/**
 * Discover section with the carousel of promoted lists; the carousel title comes from the server.
 */
class PromotedListsCarouselViewModel(
    private val socialListsRepository: SocialListsRepository,
    private val socialListToCarouselItemMapper: SocialListToCarouselItemMapper
) : CoroutineBaseViewModel(), ListItemViewModel {

    override val layoutId: Int = com.obdalio.sociallist.R.layout.view_promoted_lists_section

    /**
     * Looked up in Koin with the SIMPLE_LIST_CAROUSEL_NAME qualifier.
     */
    val listCarouselViewModel: ListCarouselViewModel by inject(SIMPLE_LIST_CAROUSEL_NAME)

    /**
     * Initialising this resolves the injected carousel during construction.
     */
    val promotedListsEvents: LiveEvent<ListCarouselViewModel.Event> = listCarouselViewModel.events

    /**
     * Changes only on a successful load.
     */
    private var socialLists: List<SocialList> = emptyList()

    /**
     * The position must index the lists of the last successful load.
     */
    fun getSocialList(position: Int): SocialList = socialLists[position]

    fun loadPromotedLists() {
        listCarouselViewModel.errorViewModel.reset()
        // Shows progress on the carousel's loading rather than on this view model's.
        launchWithLoader(listCarouselViewModel.loading) {
            when (val result = socialListsRepository.getPromotedLists()) {
                is CallResult.Success -> {
                    // The response carries both the items and the carousel title.
                    socialLists = result.value.items
                    // The title is set before the items, so the carousel's title is already
                    // current when the items arrive.
                    listCarouselViewModel.title.value = result.value.title
                    listCarouselViewModel.insertCarouselList(socialListToCarouselItemMapper.map(socialLists))
                }
                is CallResult.Failure -> (result.exception as? NetworkException)?.let { e ->
                    listCarouselViewModel.errorViewModel.informError(
                        NetworkErrorLayoutFactory.Builder().apply {
                            if (e is MaintenanceModeException) {
                                maintenanceModeException(e, errorViewModel.navigateToMaintenance)
                            } else {
                                mainText(R.string.error_title_cannot_load_lists)
                                // Retry repeats the whole load, resetting the carousel's error
                                // layout first.
                                onRetry { loadPromotedLists() }
                            }
                        }.build()
                    )
                }
            }
        }
    }

    /**
     * An instance matches only itself, so a rebuilt section always counts as a new item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this
}
