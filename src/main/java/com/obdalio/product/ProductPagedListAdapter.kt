/*
 * Connects the rows of a Paging v2 list to the caller's callbacks and keeps product rows in step
 * with their quantity selector and the basket. On each bind, product and retail-set view models
 * get closures that capture a one-based tracking position. For product rows, LiveData observers
 * are tied to the binding's lifecycle owner. The basketLineCounts map is shared by bind and
 * recycle, so a rebound or recycled holder drops its earlier basket observer. Each row's view type
 * is also its layout id, and missing or out-of-range items fall back to placeholder layouts.
 */
package com.obdalio.product

import android.view.View
import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.ListItemDiffUtilItemCallback
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.Text
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.promotion.ProductPromotion
import com.obdalio.uicomponent.lister.BasePagedListAdapter
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel
import com.obdalio.uicomponent.views.quantityselector.verticalquantityselector.VerticalQuantitySelectorView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated(message = "Paging v2 is deprecated")
class ProductPagedListAdapter(
    private val onQuantityUpdated: (ProductListItem, Quantity, BasketTrackingHelper.BasketProductTrackingInfo, Int) -> Unit,
    private val onRetailSetAddClicked: (RetailSetViewModel, Int) -> Unit,
    private val navToPromotion: (ProductPromotion) -> Unit = {},
    private val navToProduct: (id: String, position: Int) -> Unit = { _, _ -> },
    private val navToSupInfo: () -> Unit = {},
    private val onShowAlternativesClicked: (ProductViewModel, Int) -> Unit,
    private val onReplaceClicked: ((ProductViewModel, Int) -> Unit)? = null
) : BasePagedListAdapter<ListItemViewModel>(ListItemDiffUtilItemCallback()), KoinComponent {

    // Emits a row's view model whenever that row's quantity selector reaches the EXPANDED state.
    val onTouchEvent = LiveEvent<ListItemViewModel>()

    private val basketRepository: BasketRepository by inject()

    private val singleSnackbarHelper: SingleSnackbarHelper by inject()

    // The basket line count each holder observes. A later bind or the recycling of the holder drops
    // its observer, so binds do not add up.
    private val basketLineCounts = mutableMapOf<BindingViewHolder<ListItemViewModel>, LiveData<Int>>()

    // getItemViewType returns a layout resource id, so the view type can be inflated as is.
    override fun obtainListItemLayoutId(viewType: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder<ListItemViewModel>, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        // Every observer below is tied to this owner, so a binding without one throws
        // IllegalStateException instead of binding half-way.
        val lifecycleOwner = checkNotNull(viewHolder.binding.lifecycleOwner) { "No lifecycleOwner" }
        val viewModel = viewHolder.viewModel

        // Adapter positions start at zero but tracking starts at one, so the first row reports 1
        // and the fifth reports 5.
        val trackingPosition = position + 1
        when (viewModel) {
            is ProductViewModel -> {
                viewModel.productAssistanceTool.position = trackingPosition
                // These closures capture this bind's trackingPosition, so a rebind at another
                // position overwrites them with the new one.
                viewModel.onQuantityUpdated = { product: ProductListItem, quantity: Quantity, trackingInfo: BasketTrackingHelper.BasketProductTrackingInfo ->
                    onQuantityUpdated(
                        product, quantity, trackingInfo, trackingPosition
                    )
                }
                viewModel.navigateToPromo = { promotion: ProductPromotion ->
                    navToPromotion(
                        promotion
                    )
                }
                // The count is passed twice, once to pick the plural form and once as the format
                // argument; for example, 3 picks the "other" form and fills in 3.
                viewModel.showSnackbar = { count: Int ->
                    singleSnackbarHelper.show(
                        viewHolder.binding.root,
                        Text.ofPlural(
                            viewModel.product.maxQuantitySnackbarMessageRes,
                            count,
                            count
                        )
                    )
                }
                viewModel.navigateToSupInfo = { navToSupInfo() }
                // Unlike the other callbacks, this one passes the position supplied by the view
                // model rather than trackingPosition.
                viewModel.navigateToProduct = { key: String, pos: Int ->
                    navToProduct(
                        key,
                        pos
                    )
                }
                viewModel.onShowAlternativesClicked = { it: ProductViewModel ->
                    onShowAlternativesClicked(
                        it,
                        trackingPosition
                    )
                }
                // When no onReplaceClicked callback was given, the safe call makes a click do
                // nothing.
                viewModel.onReplaceClicked = { it: ProductViewModel ->
                    onReplaceClicked?.invoke(
                        it, trackingPosition
                    )
                }
                // This runs after all callbacks are set, so any callback the refresh triggers
                // reaches this bind's closures.
                viewModel.updateData()

                // Only layouts that contain the promo assistance view are affected; other layouts
                // skip this through the null check.
                viewHolder.itemView
                    .findViewById<View>(R.id.promo_assistance)
                    ?.setVisibility(View.GONE)

                // The alwaysExpandedQS setting chooses which selector id to look up. If the layout
                // lacks that view, the variable stays null and every selector-dependent observer
                // below is skipped.
                var quantitySelectorViewModel: QuantitySelectorViewModel? = null
                if ((viewHolder.viewModel as ProductViewModel).productViewModelConfig.alwaysExpandedQS) {
                    val qsProductItemVertical = viewHolder.itemView.findViewById<VerticalQuantitySelectorView>(
                        R.id.qs_vertical_product_item
                    )
                    if (qsProductItemVertical != null) quantitySelectorViewModel =
                        qsProductItemVertical.quantitySelectorViewModel
                } else {
                    val qsProductItemNormal = viewHolder.itemView.findViewById<QuantitySelectorView>(
                        R.id.qs_product_item
                    )
                    if (qsProductItemNormal != null) quantitySelectorViewModel =
                        qsProductItemNormal.viewModel
                }

                quantitySelectorViewModel?.currentState?.observe(
                    lifecycleOwner,
                ) { state: QuantitySelectorViewModel.State? ->
                    if (state != null && state == QuantitySelectorViewModel.State.EXPANDED) {
                        onTouchEvent.value = viewHolder.viewModel
                    }
                }

                // put returns the LiveData stored for this holder by an earlier bind. Its
                // observers for this owner are removed before the new one is added, so repeated
                // binds do not stack basket refreshes.
                val basketLineCount = basketRepository.observeBasketLineCount()
                basketLineCounts.put(viewHolder, basketLineCount)?.removeObservers(lifecycleOwner)
                basketLineCount.observe(lifecycleOwner) {
                    (viewHolder.viewModel as ProductViewModel).updateData()
                }

                // Whenever qsExtended turns false, the selector is closed so the row and its
                // selector agree.
                viewModel.qsExtended.observe(lifecycleOwner) {
                    if (!(viewHolder.viewModel as ProductViewModel).qsExtended.value) {
                        quantitySelectorViewModel?.close()
                    }
                }

                // This is used to update the basket with the current quantity.
                // By not notifying on the first emission, we avoid
                // notifying the basket repository with a valid quantity every
                // time the qs re-inflates
                quantitySelectorViewModel?.currentQuantityChanged?.let { quantityEvent ->
                    var firstEmissionSkip = quantityEvent.value != null
                    // A new observer at once receives the value already held, and that is the
                    // emission skipped. If the event held no value yet, the flag starts false and
                    // the first real change is forwarded to the view model.
                    quantityEvent.observe(lifecycleOwner) { newQuantity: com.obdalio.uicomponent.views.quantityselector.Quantity? ->
                        newQuantity?.let {
                            if (firstEmissionSkip) {
                                firstEmissionSkip = false
                            } else {
                                (viewHolder.viewModel as ProductViewModel).onItemQuantityUpdated(it)
                            }
                        }
                    }
                }
            }

            is RetailSetViewModel -> viewModel.onRetailSetAddClicked = {
                onRetailSetAddClicked(
                    viewModel,
                    trackingPosition
                )
            }
        }
    }

    // Resets the selector and drops the quantity observers of both selectors and the basket
    // observer, so the next bind of this holder does not add a second one.
    override fun onViewRecycled(viewHolder: BindingViewHolder<ListItemViewModel>) {
        super.onViewRecycled(viewHolder)
        val qsProductItem: QuantitySelectorView? =
            viewHolder.itemView.findViewById(R.id.qs_product_item)
        // Only the normal selector is reset; the vertical selector used with alwaysExpandedQS
        // keeps its state.
        qsProductItem?.viewModel?.resetState()
        val lifecycleOwner = viewHolder.binding.lifecycleOwner
        // Without a lifecycle owner, the map entry for this holder is left in place.
        lifecycleOwner?.let { basketLineCounts.remove(viewHolder)?.removeObservers(it) }

        if (lifecycleOwner != null && qsProductItem != null) {
            val qsViewModel = qsProductItem.viewModel
            // This removes every observer this owner has on the event, including the one added in
            // onBindViewHolder.
            qsViewModel?.currentQuantityChanged?.removeObservers(lifecycleOwner)
        }
        lifecycleOwner?.let {
            viewHolder.itemView.findViewById<VerticalQuantitySelectorView>(R.id.qs_vertical_product_item)
                ?.quantitySelectorViewModel?.currentQuantityChanged?.removeObservers(it)
        }
    }

    override fun getPlaceholderViewModel(position: Int): ListItemViewModel {
        // Positions whose page has not loaded yet are shown with this shared empty view model.
        return ListItemViewModel.EMPTY
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a position that is not loaded yet, which gives the product
        // placeholder layout. An IndexOutOfBoundsException is reported to Crashlytics, and the row
        // falls back to the empty product layout instead of crashing.
        return try {
            getItem(position)?.layoutId
                ?: R.layout.listitem_product_placeholder
        } catch (e: IndexOutOfBoundsException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            R.layout.listitem_empty_product
        }
    }
}
