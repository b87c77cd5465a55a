/*
 * Decides whether a product page offers a promotion panel, a cross-sell panel or nothing, and
 * drives that panel's visibility, impression tracking and call-to-action navigation. The mode is
 * fixed at construction. The panel appears through showPanel only after a caller sets active, and
 * isEnabled gates both showing and CTA handling. Once disable turns isEnabled off, it stays off.
 * Navigation itself is handed to the lambdas passed in.
 */
package com.obdalio.product

import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseViewModel
import com.obdalio.remoteconfig.FeatureToggleRepository
import com.obdalio.services.promotion.Promotion
import org.koin.core.context.GlobalContext

class PromoAssistanceToolViewModel(
        var position: Int = 0,
        val productId: String,
        val promotion: Promotion?,
        val crossSellSKUList: List<String>,
        val navigateToPromo: (Promotion) -> Unit = {},
        val navigateToProducts: (List<String>) -> Unit = {}
) : BaseViewModel {

    // Resolved from the Koin root scope on first use, which is the first tracked impression.
    private val productTrackingHelper: ProductTrackingHelper by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get<ProductTrackingHelper>()
    }

    // Declared before mode so its lazy delegate already exists when mode's initializer runs. It is
    // resolved only when the promotion branch is not taken.
    private val featureToggleRepository: FeatureToggleRepository by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get<FeatureToggleRepository>()
    }

    var active: Boolean = false

    // Promotion wins. A promotion with enablePromoAssistance true yields PROMOTION whatever the
    // SKU list holds. With the flag false, the toggle on and a list ["A"], the mode is CROSS_SELL.
    // An empty list yields DISABLED.
    val mode: PATMode = if (promotion?.enablePromoAssistance == true) {
        PATMode.PROMOTION
    } else if (featureToggleRepository.isPATCrossSellEnabled() && crossSellSKUList.isNotEmpty()) {
        PATMode.CROSS_SELL
    } else {
        PATMode.DISABLED
    }

    // A null text id means DISABLED mode, which has no panel text.
    val descriptionTextId: Int? =  when (mode) {
        PATMode.PROMOTION -> {
            R.string.product_part_of_promotion
        }
        PATMode.CROSS_SELL -> {
            R.string.product_part_of_cross_sell
        }
        else -> {
            null
        }
    }

    val ctaTextId: Int? =  when (mode) {
        PATMode.PROMOTION -> {
            R.string.view_full_promotion
        }
        PATMode.CROSS_SELL -> {
            R.string.view_cross_sell_products
        }
        else -> {
            null
        }
    }

    // Can only move from true to false, through disable.
    var isEnabled: Boolean = mode != PATMode.DISABLED
        private set

    val showPanel = MutableLiveData<Boolean>(false)

    // Each qualifying call records another impression, even if the panel is already showing.
    fun show() {
        if (isEnabled && active) {
            showPanel.value = true

            when (mode) {
                PATMode.PROMOTION -> {
                    // PROMOTION mode implies a non-null promotion, so the let only satisfies
                    // nullability.
                    promotion?.let{ productTrackingHelper.trackPromoAssistanceToolImpression(it) }
                }
                PATMode.CROSS_SELL -> {
                    productTrackingHelper.trackCrossSellImpression(position, productId)
                }
                else -> {

                }
            }
        }
    }

    fun hide() {
        // Once disabled, showPanel is left at its last value.
        if (isEnabled) {
            showPanel.value = false
        }
    }

    fun disable() {
        isEnabled = false
    }

    fun onCTAClicked() {
        if (isEnabled) {
            when (mode) {
                PATMode.PROMOTION -> {
                    promotion?.let{ navigateToPromo(it) }
                }
                PATMode.CROSS_SELL -> {
                    navigateToProducts(crossSellSKUList)
                }
                else -> {

                }
            }
        }

        // Hides the panel after navigating. When disabled, neither step changes anything.
        hide()

    }
}
