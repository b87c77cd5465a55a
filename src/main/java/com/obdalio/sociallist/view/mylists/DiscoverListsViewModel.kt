/*
 * Groups three Koin-injected section view models for the discover screen. It passes their event
 * streams straight through and starts all three loads from a single loadData call. The same three
 * objects also serve as the screen's list rows.
 */
package com.obdalio.sociallist.view.mylists

import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DiscoverListsViewModel : BaseArchViewModel(), KoinComponent {
    val promotedListsCarouselViewModel: PromotedListsCarouselViewModel by inject()
    val popularLabelsSectionViewModel: PopularLabelsSectionViewViewModel by inject()
    val popularListsCarouselSectionViewModel: PopularListsCarouselSectionViewModel by inject()

    /**
     * Reading the section here resolves its lazy inject while this view model is being
     * constructed, so these are the section's own stream objects.
     */
    val promotedListsEvents: LiveEvent<ListCarouselViewModel.Event> = promotedListsCarouselViewModel.promotedListsEvents
    val popularLabelsEvents: LiveEvent<PopularLabelsSectionViewViewModel.Event> = popularLabelsSectionViewModel.events
    val popularListsEvents: LiveEvent<ListCarouselViewModel.Event> = popularListsCarouselSectionViewModel.popularListsEvents

    fun loadData() {
        promotedListsCarouselViewModel.loadPromotedLists()
        popularLabelsSectionViewModel.loadPopularLabels()
        popularListsCarouselSectionViewModel.loadPopularLists()
    }

    /**
     * Returns a new list on each call, in a fixed order that sets the order of rows on screen.
     */
    fun getHeaders(): List<ListItemViewModel> {
        val headers = mutableListOf<ListItemViewModel>().apply {
            add(promotedListsCarouselViewModel)
            add(popularLabelsSectionViewModel)
            add(popularListsCarouselSectionViewModel)
        }
        return headers
    }
}
