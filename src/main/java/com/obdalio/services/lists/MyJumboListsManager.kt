package com.obdalio.services.lists

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.uicomponent.views.listcarousel.CarouselViewModel
import kotlinx.coroutines.launch

/**
 * Fills a home page list carousel with the customer's own social lists. socialLists holds the
 * lists in carousel order, so a selected carousel position indexes it directly.
 */
class MyJumboListsManager(
    private val socialListsRepository: SocialListsRepository,
    private val accountDao: AccountDao,
    private val socialListToCarouselItemMapper: SocialListToCarouselItemMapper,
    private val homepageViewModel: CoroutineBaseViewModel,
    private val carouselViewModel: CarouselViewModel
) {

    var socialLists: List<SocialList> = emptyList()
        private set

    /**
     * Shows the loading state while the lists are fetched. Without a logged-in customer there
     * are no own lists, so the carousel shows its empty state.
     */
    fun loadMyJumboCarousel() {
        carouselViewModel.loading.value = true
        fetchLists()
    }

    /**
     * Fetches the lists again without showing the loading state, so the current items stay
     * visible until the new ones arrive.
     */
    fun refreshCarousel() {
        fetchLists()
    }

    private fun fetchLists() {
        homepageViewModel.launch {
            val lists = if (accountDao.isLoggedIn) {
                when (val result = socialListsRepository.getSocialLists(null)) {
                    is CallResult.Success -> result.value
                    // A failed request keeps the lists shown so far.
                    is CallResult.Failure -> socialLists
                }
            } else {
                emptyList()
            }
            socialLists = lists
            carouselViewModel.insertCarouselList(socialListToCarouselItemMapper.map(lists))
            carouselViewModel.emptyState.value = lists.isEmpty()
            carouselViewModel.loading.value = false
        }
    }
}
