/*
 * Loads the homepage configuration from ConfigurationRepository and reports it through one of two
 * callbacks. A successful result is turned into a HomePageConfiguration made of an optional
 * inspiration header plus onboarding and communication link lists, each list opened by a title
 * row. The header view model is the injected instance, refreshed in place with the first header
 * item.
 */
package com.obdalio.myjumbo.orchestrator

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.configuration.ConfigurationRepository
import com.obdalio.configuration.homepage.HomepageDTO
import com.obdalio.contentpage.views.links.LinkTitleViewModel
import com.obdalio.contentpage.views.viewmodels.CPRowLinkViewModel
import com.obdalio.myjumbo.cells.homepage.HomePageConfiguration
import com.obdalio.myjumbo.cells.inspirationheader.MyJumboInspirationHeaderViewModel
import com.obdalio.network.core.CallResult
import com.obdalio.service.contentpage.api.dto.ContentPageRowLink

class HomePageOrchestrator (
    private val configurationRepository: ConfigurationRepository,
    private val inspirationHeaderCell: MyJumboInspirationHeaderViewModel
){

    /**
     * Neither callback runs for a Failure whose exception is null, so callers cannot count on
     * exactly one callback per call.
     */
    suspend fun retrieveHomepageConfiguration(onHomePageSuccess: (HomePageConfiguration) -> Unit, onHomePageFails: () -> Unit) {
        val homepageResult = configurationRepository.getHomepageConfiguration()

        (if (homepageResult is CallResult.Success) homepageResult.value else null)?.let { homePageData ->
            val inspirationHeaderViewModel = homePageData.header.firstOrNull()?.let { inspirationHeaderItem ->
                inspirationHeaderCell.updateHeader(inspirationHeaderItem)
                inspirationHeaderCell
            }

            onHomePageSuccess(
                HomePageConfiguration(
                    inspirationHeaderViewModel = inspirationHeaderViewModel,
                    onboardingLinks = buildOnboardingLinks(homePageData),
                    communicationLinks = buildCommunicationLinks(homePageData)
                )
            )
        }

        if (homepageResult is CallResult.Failure && homepageResult.exception != null){
            onHomePageFails()
        }

    }

    /**
     * Yields the title row plus one row per item with a non-empty title, so three items with one
     * blank title give three entries.
     */
    private fun buildOnboardingLinks(homepageDTO: HomepageDTO): List<ListItemViewModel> {
        return listOf(
            LinkTitleViewModel(
                title = homepageDTO.onboardingLinks.title,
                doodleImageUrl = homepageDTO.onboardingLinks.doodleImageUrl)
        ) +
                homepageDTO.onboardingLinks.data.filter { !it.title.isNullOrEmpty() }.map { CPRowLinkViewModel(ContentPageRowLink(it.title, it.buttonURL)) }

    }

    /**
     * Items are not filtered by title here, and each row also carries its image URL.
     */
    private fun buildCommunicationLinks(homepageDTO: HomepageDTO): List<ListItemViewModel> {
        return listOf(
            LinkTitleViewModel(title = homepageDTO.communicationItems.title,
                doodleImageUrl = homepageDTO.communicationItems.doodleImageURL)
        ) +
                homepageDTO.communicationItems.data.map { CPRowLinkViewModel(ContentPageRowLink(it.title, it.buttonURL, it.imageURL)) }
    }

}
