/*
 * Turns the shopping mode, the order-changed state and screen-pushed titles into one stream of
 * bottom-banner configurations. Each distinct destination id, starting with the initial null,
 * restarts the subscriptions to both the pushed titles and the mode-derived title. Amend-order
 * banners pass only if the mode is AmendOrder when they are emitted. Basket mode maps to a fixed
 * banner.
 */
package com.obdalio.bottombanner

import com.obdalio.base.core.Text
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.feature.amendorder.AmendOrderBannerActions
import com.obdalio.libraries.l10n.R
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

class BottomBannerActions(
    shoppingModeState: ShoppingModeState,
    amendOrderRepository: AmendOrderRepository,
) : AmendOrderBannerActions {

    /**
     * With no replay or buffer, a title emitted while nothing collects bottomBannerConfig is lost.
     */
    private val titleFlow: MutableSharedFlow<Text> = MutableSharedFlow()
    private val hasOrderChanged: Flow<Boolean> = amendOrderRepository.hasOrderChanged.distinctUntilChanged()
    private val destinationId: MutableStateFlow<Int?> = MutableStateFlow(null)

    override suspend fun updateBottomNavigationBarBannerConfig(title: Text) {
        // Suspends until every current collector has taken the title.
        titleFlow.emit(title)
    }

    override fun setDestinationId(id: Int) {
        // StateFlow ignores an equal value, so setting the same id again does not restart the
        // banner flows.
        destinationId.value = id
    }

    // Cut-off date of the order being amended, formatted with a lowercase first letter
    private val amendOrderCutOffDateTime: Flow<String?> = shoppingModeState.currentAppMode
        .filterIsInstance<AppMode.AmendOrder>()
        .map { amendOrder ->
            amendOrder.data.order?.orderCutOffDate?.let { cutOffDate ->
                DateFormatUtil.formatDateToString(cutOffDate, "EE d MMM HH:mm").replaceFirstChar { it.lowercaseChar() }
            }
        }

    /**
     * combine emits only after both inputs have produced a value. A missing cut-off date puts an
     * empty string into the warning. With hasChanged true the save-changes warning is shown, and
     * with false the in-process text.
     */
    private val otherScreenTitle: Flow<Text> =
        // If user has made changes, show different message
        shoppingModeState.currentAppMode
            .filter { it is AppMode.AmendOrder } // Filter only for Amend Order mode
            .flatMapLatest { hasOrderChanged }
            .combine(amendOrderCutOffDateTime) { hasChanged, cutOffDateTime ->
                if (hasChanged) {
                    Text.of(R.string.amend_order_mode_save_changes_warning, cutOffDateTime.orEmpty())
                } else {
                    Text.of(R.string.amend_order_mode_in_process)
                }
            }.distinctUntilChanged()

    /**
     * A new destination cancels the previous title subscription. The mode is read from .value at
     * emission time, so titles pushed outside AmendOrder are dropped.
     */
    private val amendOrderScreenConfig: Flow<BottomBannerConfig.AmendOrderBanner> =
        destinationId
            .flatMapLatest { titleFlow }
            .map { title -> BottomBannerConfig.AmendOrderBanner(title) }
            .filter { shoppingModeState.currentAppMode.value is AppMode.AmendOrder }

    private val amendOrderModeConfig: Flow<BottomBannerConfig.AmendOrderBanner> =
        destinationId
            .flatMapLatest { otherScreenTitle }
            .map { title -> BottomBannerConfig.AmendOrderBanner(title) }
            .filter { shoppingModeState.currentAppMode.value is AppMode.AmendOrder }

    /**
     * Matches Basket by equality, so other modes emit nothing here.
     */
    private val basketModeConfig: Flow<BottomBannerConfig.BasketBanner> =
        shoppingModeState.currentAppMode
            .filter { it == AppMode.Basket }
            .map { BottomBannerConfig.BasketBanner }

    /**
     * The sources are interleaved in arrival order, so the latest emission from any of them wins.
     */
    val bottomBannerConfig: Flow<BottomBannerConfig> =
        merge(amendOrderModeConfig, basketModeConfig, amendOrderScreenConfig)
}
