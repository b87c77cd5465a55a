/*
 * Drives a product assistance panel that shows either promotion information or a carousel of
 * cross-sell products for one product. The mode is fixed at construction from the promotion and a
 * feature toggle, and it decides the labels, what show() tracks or loads, and whether binding
 * wires the carousel. show() and hide() flip a LiveData the view observes, and show() fills the
 * adapter from the repository while it is empty. onBind attaches the adapter, selection observer,
 * touch listener and impression tracker to the bound RecyclerView, and onUnbind removes them, so
 * the two calls are expected to pair up.
 */
package com.obdalio.product

import android.view.MotionEvent

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.product.databinding.ViewProductAssistanceToolBinding
import com.obdalio.product.extensions.getBadgeNames
import com.obdalio.product.extensions.getStickerNames
import com.obdalio.product.extensions.getTagNames
import com.obdalio.services.basket.BasketTrackingHelper.BasketProductTrackingInfo
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.analytics.withExtra
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.promotion.ProductPromotion
import com.obdalio.uicomponent.impression.DetachableImpressionTracker
import com.obdalio.uicomponent.impression.ImpressionTrackingMode
import com.obdalio.uicomponent.impression.addImpressionTracker
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind

import kotlinx.coroutines.launch

import org.koin.core.component.inject

/**
 * position is reported with each cross-sell impression; the promotion and product navigation
 * callbacks default to doing nothing.
 */
class ProductAssistanceToolViewModel(
    var position: Int = 0,
    val productId: String,
    val productName: String,
    val promotion: ProductPromotion?,
    val locationType: String,
    val crossSellSKUList: List<String>,
    val navigateToPromo: (ProductPromotion) -> Unit = {},
    val navigateToProduct: (productId: String, index: Int) -> Unit = { _, _ -> },
    val navigateToSupInfo: () -> Unit,
    val updateQuantity: (ProductListItem, Quantity, BasketProductTrackingInfo) -> Unit
) : CoroutineBaseViewModel(), OnBind, OnUnbind {

    private val productRepository by inject<ProductRepository>()
    private val productTrackingHelper by inject<ProductTrackingHelper>()
    private val featureToggleRepository by inject<FeatureToggleRepository>()

    var active = false
    // The promotion branch is checked first, so a promotion with promo assistance enabled wins
    // even if cross-sell SKUs exist; with that flag false, two SKUs and the toggle on, the mode
    // becomes CROSS_SELL.
    val mode = when {
        promotion != null && promotion.enablePromoAssistance -> PATMode.PROMOTION

        featureToggleRepository.isPATCrossSellEnabled && crossSellSKUList.isNotEmpty() -> PATMode.CROSS_SELL

        else -> PATMode.DISABLED
    }


    // Null in DISABLED mode, so the view has no description text to show.
    val descriptionTextId = when (mode) {
        PATMode.PROMOTION -> Text.of(R.string.product_part_of_promotion)

        PATMode.CROSS_SELL -> Text.of(R.string.product_part_of_cross_sell)

        else -> null
    }

    // Only promotions get a call-to-action label.
    val ctaTextId = when (mode) {
        PATMode.PROMOTION -> Text.of(R.string.view_full_promotion)

        else -> null
    }

    // True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the carousel, exposing whether a
    // touch is in progress there.
    var blockSwipe = false
        private set

    private var tracker: DetachableImpressionTracker? = null

    // Turns a selected adapter position into a product navigation; items that are not
    // ProductViewModel are ignored.
    private val onProductSelect = Observer<Int> { position ->
        val viewModel = adapter.getViewModel(position) as? ProductViewModel ?: return@Observer

        navigateToProduct(viewModel.product.id, position)
    }

    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> blockSwipe = true

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> blockSwipe = false
            }

            // Returning false never intercepts, so the RecyclerView still scrolls normally and the
            // listener only observes.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    // Created on first use from show() or onBind(); quantity changes are forwarded with the
    // location type rewritten to "cross sell", and the fourth callback argument is dropped.
    val adapter: ProductListAdapter by lazy {
        ProductListAdapter(
            onQuantityUpdated = { item, quantity, trackingInfo, _ ->
                updateQuantity(
                    item,
                    quantity,
                    trackingInfo.copy(locationType = "cross sell")
                )
            },
            navToSupInfo = { navigateToSupInfo() }
        )
    }

    private val _showPanel = MutableLiveData<Boolean>(false)
    val showPanel: LiveData<Boolean>
        get() = _showPanel

    // Starts true for any mode except DISABLED and only disable() changes it, and only to false.
    var isEnabled: Boolean = mode != PATMode.DISABLED
        private set

    fun show() {
        // Both flags must be set; active is never changed in this class, so callers must set it
        // before show() has any effect.
        if (!isEnabled || !active) return

        _showPanel.value = true

        when (mode) {
            PATMode.PROMOTION -> {
                promotion?.let {
                    productTrackingHelper.trackPromoAssistanceToolImpression(it)
                }
            }

            PATMode.CROSS_SELL -> {
                productTrackingHelper.trackCrossSellImpression(position, productId)

                // Loading only while empty lets repeated show() calls reuse the list; a Success
                // with a null value leaves it empty, so the next show() tries again, and a Failure
                // carrying an exception hides the panel.
                if (adapter.itemCount == 0) {
                    launch {
                        when (val result = productRepository.getCrossSellProducts(crossSellSKUList)) {
                            is CallResult.Success -> result.value?.let { searchResult ->
                                adapter.reset(searchResult.products.data.map { ProductRectViewModel.mapFromProduct(it) })
                            }

                            is CallResult.Failure -> result.exception?.let { hide() }

                            else -> {}
                        }
                    }
                }
            }

            else -> {
                // nothing
            }
        }
    }

    // Hides first, then records the close with the product id and name.
    fun closeCrossSell() {
        hide()
        productTrackingHelper.trackCrossSellClose(productId, productName)
    }

    fun hide() {
        // Once disabled, hide() does nothing, so the panel keeps its last shown state.
        if (!isEnabled) return

        _showPanel.value = false
    }

    fun disable() {
        isEnabled = false
    }

    // The panel hides in every mode, so in cross-sell mode the CTA only closes it.
    fun onCTAClicked() {
        if (isEnabled && mode == PATMode.PROMOTION) {
            promotion?.let {
                navigateToPromo(it)
            }
        }
        hide()
    }

    override fun onBind(binding: ViewDataBinding) {
        // only set adapter and tracking when cross sell is enabled
        binding as? ViewProductAssistanceToolBinding ?: return

        if (mode == PATMode.CROSS_SELL) {
            binding.lifecycleOwner?.let {
                // Clearing earlier observers for this owner keeps a rebind from registering
                // onProductSelect twice.
                adapter.onItemSelected.removeObservers(it)
                adapter.onItemSelected.observe(it, onProductSelect)
            }

            binding.rvProducts.apply {
                adapter = this@ProductAssistanceToolViewModel.adapter
                isVisible = true
                addOnItemTouchListener(touchListener)
            }

            // ImpressionTrackingMode.EVERY reports each carousel product, tagged with the assisted
            // product's id and name, through the view model's tracking helper.
            tracker = binding.rvProducts.addImpressionTracker(ImpressionTrackingMode.EVERY) { vh, index ->
                (vh as? BindingViewHolder<*>)?.viewModel?.let { it as? ProductViewModel }?.let { viewModel ->
                    productTrackingHelper.trackProductImpression(
                        viewModel,
                        "carousel",
                        BasketProductTrackingInfo(
                            locationType = locationType,
                            locationSubtype = "cross sell",
                            prices = viewModel.product.prices,
                            brand = viewModel.product.brand,
                            position = index,
                            tags = viewModel.getTagNames(),
                            badges = viewModel.getBadgeNames(),
                            isAvailable = viewModel.product.availability.isAvailable,
                            unavailabilityReason = viewModel.product.availability.reason,
                            stickers = viewModel.getStickerNames()
                        ).withExtra {
                            putString("assistance_product_id", productId)
                            putString("assistance_product_name", productName)
                        }
                    )
                }
            }
        } else {
            // Promotion and disabled modes never show the carousel.
            binding.rvProducts.isVisible = false
        }
    }

    // Undoes onBind for cross-sell mode; the tracker is detached and cleared in every mode.
    override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) {
        if (mode == PATMode.CROSS_SELL) {
            adapter.onItemSelected.removeObserver(onProductSelect)

            (viewHolder.binding as? ViewProductAssistanceToolBinding)?.rvProducts?.apply {
                adapter = null
                isVisible = false
                removeOnItemTouchListener(touchListener)
            }
        }

        tracker?.detach()
        tracker = null
    }
}
