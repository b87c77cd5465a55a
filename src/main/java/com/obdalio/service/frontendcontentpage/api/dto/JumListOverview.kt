/*
 * Renders one page component as a carousel of lists, built from JSON that Moshi parses into this
 * class. When it enters composition it calls `loadContent` once. It then watches the `list`
 * LiveData and, based on the `error` flag, shows either an error view with a retry button or the
 * carousel. When an item is tapped, it sends an analytics click event and then calls
 * `onItemSelected`. The loader, selection callback, list and error flag are runtime state marked
 * `@Transient`. Their defaults are no-ops or empty, so nothing loads or reacts until other code
 * assigns them.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData

import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.Text
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.base.firebase.withNonInteractionEventValueBoolean
import com.obdalio.libraries.l10n.R
import com.obdalio.service.frontendcontentpage.api.CarouselFrontendComponent
import com.obdalio.service.frontendcontentpage.api.Loadable
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicomponent.views.listcarousel.ItemType
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.lists.JumboListsCarousel
import com.obdalio.uicompose.model.ScreenErrorModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumListOverview(
    val properties: JumListOverviewProperties,
    override val children: List<FrontendContentPageObject>? = null,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null,
) : FrontendContentPageObject, CarouselFrontendComponent<CarouselItemViewModel>, Loadable {

    data class JumListOverviewProperties(
        val listIds: List<String>,
        val displayAs: String,
    )

    @Composable
    override fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (NavigationCommand) -> Unit,
    ) {
        super<FrontendContentPageObject>.mapToComposable(modifier, analytics, navigationHandle)

        /**
         * The `Unit` key makes this run once each time the component enters composition, not on
         * every recomposition.
         */
        LaunchedEffect(Unit) {
            loadContent()
        }

        /**
         * This is null until the LiveData holds a value.
         */
        val carouselItemModel by list.observeAsState()
        /**
         * `error` is a plain property, not Compose state, so setting it does not itself cause
         * recomposition. It is only read when this function recomposes for another reason.
         */
        if (error) {
            ErrorView(
                modifier = modifier.getPadding(),
                errorModel = ScreenErrorModel(
                    title = Text.of(R.string.error_state_main_text),
                    subtitle = Text.of(R.string.error_state_sub_text),
                    buttonTitle = Text.of(R.string.error_state_button_text),
                    onRetry = { loadContent() },
                ),
            )
        } else {
            // `isLoading` is true both before any value arrives (null) and when the value is an
            // empty list. For example, if an empty list is posted, the carousel stays in its
            // loading state.
            JumboListsCarousel(
                list = carouselItemModel.orEmpty(),
                isLoading = carouselItemModel.isNullOrEmpty(),
                showMetadata = true,
                onItemSelected = { position, viewModel ->
                    trackItemClick(analytics, viewModel, position)
                    onItemSelected(viewModel)
                },
                modifier = modifier.getPadding(),
            )
        }
    }

    /**
     * Reports a list-carousel click and labels it with the item's id. Item details go into the
     * extras bundle, with the position shifted to count from 1, so index 0 is sent as 1.
     */
    private fun trackItemClick(analyticsScreenTracking: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>, carouselItemViewModel: CarouselItemViewModel, listPosition: Int) {
        with(analyticsScreenTracking.adapter) {
            trackEvent(
                AnalyticsEvent(
                    eventBasic = EventBasicData(
                        name = BaseEventName.Values.LINK_CLICK,
                        action = BaseEventAction.Values.LIST_CLICK,
                        category = BaseEventCategory.Values.LISTS,
                    ),
                    component = BaseEventComponent.Values.CAROUSEL,
                    eventLabel = carouselItemViewModel.id,
                    screenTracking = analyticsScreenTracking,
                    extras = bundleOf().apply {
                        withNonInteractionEventValueBoolean()
                        putString("list_id", carouselItemViewModel.id)
                        putString("list_name", carouselItemViewModel.title)
                        putString("list_type", convertToAnalyticsListType(carouselItemViewModel.type))
                        // Positions are reported 1-based
                        putInt("list_position", listPosition.plus(1))
                        putString("list_author", carouselItemViewModel.author)
                        putInt("list_size", carouselItemViewModel.productCount)
                        putInt("follower_amount", carouselItemViewModel.followerCount)
                    },
                ),
            )
        }
    }

    /**
     * Turns an item type into the analytics list-type string. For example, `SOCIAL_LIST` gives "my
     * lists", and any type without its own branch gives an empty string.
     */
    private fun convertToAnalyticsListType(type: ItemType): String {
        return when (type) {
            ItemType.SMART_LIST -> "smart lists"
            ItemType.JUMBO_LIST -> "jumbo lists"
            ItemType.FAVORITES -> "favorieten"
            ItemType.SOCIAL_LIST -> "my lists"
            else -> ""
        }
    }

    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? = null

    /**
     * This starts with no value, so the observed state is null and the carousel shows loading
     * until a list is posted.
     */
    @Transient
    override val list: MutableLiveData<List<CarouselItemViewModel>> = MutableLiveData()

    @Transient
    override var onItemSelected: (CarouselItemViewModel) -> Unit = {}

    @Transient
    override var error: Boolean = false

    /**
     * The retry button in the error view calls this same loader.
     */
    @Transient
    override var loadContent: () -> Unit = {}

    companion object {
        const val TYPE = "jum-list-overview"
        const val TYPE_ALT = "fep-list-overview"
    }
}
