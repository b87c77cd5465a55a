/*
 * Assembles the MyJumbo screen's cells by gathering view models into one sorted set, which callers
 * fill through chained with methods and read through build. Each with method adds its injected
 * cell either unconditionally or after a check on login state, feature toggles, configuration or
 * the cell's own visibility test, then returns the same builder. Link lists and the ad banner are
 * wrapped in MyJumboCellWrapper with a number fixed per group. The set persists between passes, so
 * cells from an earlier pass stay until clear is called.
 */
package com.obdalio.myjumbo

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.contentpage.views.links.LinkTitleViewModel
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.myjumbo.cells.MyJumboCellWrapper
import com.obdalio.myjumbo.cells.alertbar.MyJumboAlertBarViewModel
import com.obdalio.myjumbo.cells.auth0.Auth0MessageViewModel
import com.obdalio.myjumbo.cells.b2b.spendinglimit.MyJumboB2BInformationViewModel
import com.obdalio.myjumbo.cells.carousel.MyJumboCarouselViewModel
import com.obdalio.myjumbo.cells.grocerylist.MyJumboGroceryListViewModel
import com.obdalio.myjumbo.cells.homepage.HomePageConfiguration
import com.obdalio.myjumbo.cells.inbox.MyJumboInboxViewModel
import com.obdalio.myjumbo.cells.mystore.MyStoreViewModel
import com.obdalio.myjumbo.cells.noshippingfee.NoShippingFeeViewModel
import com.obdalio.myjumbo.cells.onboardinglink.MyJumboNavigateToServiceButtonViewModel
import com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel
import com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel
import com.obdalio.myjumbo.cells.search.MyJumboSearchViewModel
import com.obdalio.myjumbo.config.MyJumboConfigFactory
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.shoppingmode.AppMode
import java.util.TreeSet
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Ad unit id placed in the banner configuration.
 */
private const val AD_MOB_ID = "YOUR_AD_UNIT_ID"

/**
 * Builder for the MyJumboScreen
 */

@Suppress("LongParameterList", "TooManyFunctions")
class MyJumboBuilder(
    val carouselCell: MyJumboCarouselViewModel,
    val inboxCell: MyJumboInboxViewModel,
    val alertBarViewModel: MyJumboAlertBarViewModel,
    val relevantOrderCellViewModel: MyJumboRelevantOrderCellViewModel,
    private val ordersServiceViewModel: MyJumboOrderServiceViewModel,
    private val accountDao: AccountDao,
    private val featureToggleRepository: FeatureToggleRepository,
    private val b2BInformationCell: MyJumboB2BInformationViewModel,
    private val noShippingFeeViewModel: NoShippingFeeViewModel,
    private val navigateToServiceButtonViewModel: MyJumboNavigateToServiceButtonViewModel,
    private val defaultCommunicationLinkTitleViewModel: LinkTitleViewModel,
    private val myStoreCell: MyStoreViewModel,
    private val searchCell: MyJumboSearchViewModel,
    private val groceryListCell: MyJumboGroceryListViewModel,
    private val auth0Cell: Auth0MessageViewModel,
    private val authenticationFactory: AuthenticationFactory,
    private val myJumboConfigFactory: MyJumboConfigFactory
) : KoinComponent {

    /**
     * A TreeSet without a comparator, so every added cell must be Comparable. A cell that compares
     * equal to one already present is not added, and contains uses compareTo rather than equals.
     */
    private val myJumboCells = TreeSet<MyJumboCellViewModel>()

    /**
     * Runs only when Koin resolves the banner, so it passes the number of cells added so far;
     * after four cells it passes 4.
     */
    private val adBannerParametersDefinition = {
        parametersOf(
            BannerItemViewModel.Configuration(AD_MOB_ID),
            myJumboCells.size
        )
    }

    /**
     * A getter, so each read calls Koin's get again and wraps the result in a new
     * MyJumboCellWrapper with 201.
     */
    private val adBannerCell get() = MyJumboCellWrapper(201, get<BannerItemViewModel> (parameters = adBannerParametersDefinition
    ))

    /**
     * True when the alert bar view model is in the set, which withAlertBar arranges only if
     * shouldShowAlertBar passed.
     */
    val alertBarIncluded: Boolean get() = myJumboCells.contains(alertBarViewModel)

    fun withOrdersService(): MyJumboBuilder {
        myJumboCells.add(ordersServiceViewModel)
        return this
    }

    fun withAuth0Message(): MyJumboBuilder {
        // Added only for a logged-in account whose credentials manager reports no valid
        // credentials.
        if (accountDao.isLoggedIn && !authenticationFactory.credentialsManager.hasValidCredentials()) {
            myJumboCells.add(auth0Cell)
        }
        return this
    }

    fun withSearch(): MyJumboBuilder {
        myJumboCells.add(searchCell)
        return this
    }

    fun withNoShippingFee(): MyJumboBuilder {
        if (noShippingFeeViewModel.shouldShowNoShippingFee()) {
            myJumboCells.add(noShippingFeeViewModel)
        }
        return this
    }

    fun withCarousel(): MyJumboBuilder {
        myJumboCells.add(carouselCell)
        return this
    }

    fun withInspirationHeader(homePageConfiguration: HomePageConfiguration): MyJumboBuilder {
        homePageConfiguration.inspirationHeaderViewModel?.run {
            myJumboCells.add(this)
        }
        return this
    }

    fun withB2BInformation(): MyJumboBuilder {
        if (b2BInformationCell.shouldShowCell()) {
            // setUpCell runs before the cell enters the set, and only when the cell is to be
            // shown.
            myJumboCells.add(b2BInformationCell.apply { setUpCell() })
        }
        return this
    }

    fun withInbox(): MyJumboBuilder {
        if (accountDao.isLoggedIn) {
            myJumboCells.add(inboxCell)
        }
        return this
    }

    fun withMyStore(): MyJumboBuilder {
        // Uses the opposite check to withInbox, so these two methods add at most one of the two
        // cells in a pass.
        if (!accountDao.isLoggedIn) {
            myJumboCells.add(myStoreCell)
        }
        return this
    }

    fun withGroceryList(appMode: AppMode<*>): MyJumboBuilder {
        // The config is built from the given app mode and the current login state.
        if (myJumboConfigFactory.getMyJumboConfig(appMode, accountDao.isLoggedIn).isMyGroceryListEnabled) {
            myJumboCells.add(groceryListCell)
        }
        return this
    }

    fun withRelevantOrder(): MyJumboBuilder {
        myJumboCells.add(relevantOrderCellViewModel)
        return this
    }

    fun withAdBanner(): MyJumboBuilder {
        if (featureToggleRepository.areAdsEnabled) {
            // Reading adBannerCell here resolves the banner now, so its count covers only cells
            // added before this call.
            myJumboCells.add(adBannerCell)
        }
        return this
    }

    fun withDefaultCommunicationLinkTitle(): MyJumboBuilder {
        // 299 lies between the ad banner's 201 and the first communication link's 300.
        myJumboCells.add(
            MyJumboCellWrapper(
                299,
                defaultCommunicationLinkTitleViewModel
            )
        )
        return this
    }

    fun withAlertBar(onAlertClosed: () -> Unit): MyJumboBuilder {
        if (alertBarViewModel.shouldShowAlertBar()) {
            // Set before adding so the cell holds the caller's callback. A later withAlertBar call
            // replaces it, because the view model instance is shared.
            alertBarViewModel.onCloseButtonClicked = { onAlertClosed() }
            myJumboCells.add(alertBarViewModel)
        }
        return this
    }

    fun withNavigateToServices(): MyJumboBuilder {
        myJumboCells.add(navigateToServiceButtonViewModel)
        return this
    }

    fun withOnboardingLinks(onboardingLinks: List<ListItemViewModel>): MyJumboBuilder {
        // Each link is wrapped with 100 plus its index, so three links get 100, 101 and 102.
        myJumboCells.addAll(onboardingLinks.mapIndexed { index, listItemViewModel ->
            MyJumboCellWrapper(
                index + 100,
                listItemViewModel
            )
        })
        return this
    }

    fun withCommunicationLinks(communicationLinks: List<ListItemViewModel>): MyJumboBuilder {
        // Numbers start at 300, so two links get 300 and 301; an empty list adds nothing.
        myJumboCells.addAll(communicationLinks.mapIndexed { index, listItemViewModel ->
            MyJumboCellWrapper(
                index + 300,
                listItemViewModel
            )
        })
        return this
    }

    fun clear(): MyJumboBuilder {
        // Needed before rebuilding with this builder, because every with method adds to this one
        // set and nothing else removes cells.
        myJumboCells.clear()
        return this
    }

    fun withCells(cells: List<MyJumboCellViewModel>): MyJumboBuilder {
        myJumboCells.addAll(cells)
        return this
    }

    fun build(): Set<MyJumboCellViewModel> {
        // Returns the builder's own set, not a copy, so a later clear or with call changes a set
        // the caller already holds.
        return myJumboCells
    }
}
