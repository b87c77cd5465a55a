/*
 * Binds paged list rows to their view models and connects each row's callbacks to the lambdas
 * passed into the adapter. onBindViewHolder picks the setup by view model type. Product rows get
 * callbacks fixed to their position. Once the row's root view is attached, product rows also get
 * LiveData observers on the quantity selector, the basket item count and the expanded flag, all
 * tied to the view tree's lifecycle owner. onViewRecycled resets the selector and drops those
 * observers, and basketItemCounts links a bind to the next bind or recycle of the same holder.
 */
package com.obdalio.product

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.ListItemDiffUtilItemCallback
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.observeNonNull
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.promotion.ProductPromotion
import com.obdalio.uicomponent.lister.BasePagingListAdapter
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel
import com.obdalio.uicomponent.views.quantityselector.verticalquantityselector.VerticalQuantitySelectorView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every callback that takes a position receives the 1-based value computed at bind time.
 * navToProduct and navToSupInfo default to no-ops, and a null onReplaceClicked makes replace
 * clicks do nothing.
 */
class ProductPagingAdapter(
    private val onQuantityUpdated: (ProductListItem, Quantity, BasketTrackingHelper.BasketProductTrackingInfo, Int) -> Unit,
    private val onRetailSetAddClicked: (RetailSetViewModel, Int) -> Unit,
    private val navToPromotion: (productPromotion: ProductPromotion) -> Unit,
    private val navToProduct: (productId: String, position: Int, isSponsored: Boolean) -> Unit = { _, _, _ -> },
    private val navToSupInfo: () -> Unit = { },
    private val onShowAlternativesClicked: (vm: ProductViewModel, position: Int) -> Unit,
    private val onReplaceClicked: ((vm: ProductViewModel, position: Int) -> Unit)? = null,
) : BasePagingListAdapter<ListItemViewModel>(ListItemDiffUtilItemCallback()), KoinComponent {
    // Receives a row's current view model whenever that row's quantity selector state becomes
    // EXPANDED.
    val onTouchEvent = LiveEvent<ListItemViewModel>()
    // Both helpers are resolved through Koin on first use, not at construction.
    private val basketRepository: BasketRepository by inject()
    private val singleSnackbarHelper: SingleSnackbarHelper by inject()

    // The basket item count each holder observes. A later bind or the recycling of the holder drops
    // its observer, so binds do not add up.
    private val basketItemCounts = mutableMapOf<BindingViewHolder<ListItemViewModel>, LiveData<Int>>()

    override fun onBindViewHolder(viewHolder: BindingViewHolder<ListItemViewModel>, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val viewModel = viewHolder.viewModel
        // 1-based position, handed to the listeners set up below
        val clickedPosition = position.plus(1)
        // Any other view model type, such as ListItemViewModel.EMPTY placeholders, gets no extra
        // setup.
        when (viewModel) {
            is ProductViewModel -> {
                // For example, adapter position 0 is reported to the callbacks as position 1.
                setupProductViewModel(viewModel, clickedPosition, viewHolder)
            }
            is RetailSetViewModel -> {
                setupRetailSetViewModel(viewModel, clickedPosition)
            }
        }
    }

    override fun onViewRecycled(viewHolder: BindingViewHolder<ListItemViewModel>) {
        super.onViewRecycled(viewHolder)

        // Clears the selector state and the quantity observers of both selectors and the basket
        // observer so a recycled row does not carry over the previous item's quantity. Removal is
        // skipped if the binding has no lifecycle owner.
        viewHolder.binding.lifecycleOwner?.let { basketItemCounts.remove(viewHolder)?.removeObservers(it) }
        viewHolder.itemView.findViewById<QuantitySelectorView?>(R.id.qs_product_item)?.let {
            it.viewModel.resetState()
            // The return@let skips removal when the binding has no lifecycle owner; the state
            // reset above has already run.
            it.viewModel.currentQuantityChanged.removeObservers(viewHolder.binding.lifecycleOwner ?: return@let)
        }
        viewHolder.itemView.findViewById<VerticalQuantitySelectorView?>(R.id.qs_vertical_product_item)?.let {
            it.quantitySelectorViewModel.currentQuantityChanged.removeObservers(viewHolder.binding.lifecycleOwner ?: return@let)
        }
    }

    /**
     * Some positions can be out of bounds; in that case we show an empty product
     * (but we still log the error)
     */
    override fun getItemViewType(position: Int): Int = try {
        // A null item, meaning a paging slot not loaded yet, gets the placeholder layout.
        getItem(position)?.layoutId ?: R.layout.listitem_product_placeholder
    } catch (e: IndexOutOfBoundsException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        R.layout.listitem_empty_product
    }

    override fun obtainListItemLayoutId(viewType: Int): Int {
        // getItemViewType returns layout ids, so the view type is already the layout to inflate.
        return viewType
    }

    override fun getPlaceholderViewModel(position: Int): ListItemViewModel {
        // Every unloaded position shares the same EMPTY instance.
        return ListItemViewModel.EMPTY
    }

    private fun setupRetailSetViewModel(viewModel: RetailSetViewModel, clickedPosition: Int) {
        // The position is captured when the row is bound, so a click reports the position from the
        // last bind.
        viewModel.onRetailSetAddClicked = {
            onRetailSetAddClicked(viewModel, clickedPosition)
        }
        viewModel.navigateToSupInfo = {
            navToSupInfo()
        }
    }

    private fun setupProductViewModel(
        viewModel: ProductViewModel, clickedPosition: Int,
        viewHolder: BindingViewHolder<ListItemViewModel>
    ) {
        viewModel.productAssistanceTool.position = clickedPosition

        viewModel.onQuantityUpdated = { product: ProductListItem, quantity: Quantity,
                                        trackingInfo: BasketTrackingHelper.BasketProductTrackingInfo ->
            onQuantityUpdated(
                product,
                quantity,
                trackingInfo,
                clickedPosition
            )
        }

        viewModel.navigateToSupInfo = { navToSupInfo() }

        viewModel.navigateToPromo = { navToPromotion(it) }

        // The count passed in serves both as the plural quantity and as the format argument.
        viewModel.showSnackbar = {
            singleSnackbarHelper.show(
                viewHolder.binding.root,
                Text.ofPlural(viewModel.product.maxQuantitySnackbarMessageRes, it, it)
            )
        }

        // The position the view model passes on is forwarded unchanged. The sponsored flag is read
        // from the product when the click happens.
        viewModel.navigateToProduct = { productId: String, position: Int ->
            navToProduct(productId, position, viewModel.product.isSponsored)
        }

        viewModel.onReplaceClicked = { vm -> onReplaceClicked?.invoke(vm, clickedPosition) }

        viewModel.onShowAlternativesClicked = { vm ->
            onShowAlternativesClicked(
                vm,
                clickedPosition,
            )
        }

        // Runs after all callbacks are set, so the refresh already sees the new lambdas.
        viewModel.updateData()

        // Reset visibility for promo_assistance
        viewHolder.itemView.findViewById<View?>(R.id.promo_assistance)?.visibility = View.GONE

        // alwaysExpandedQS picks the vertical selector. If the layout lacks the chosen view,
        // qsSelector is null and all selector observers below are skipped.
        val qsSelector = if ((viewHolder.viewModel as ProductViewModel).productViewModelConfig.alwaysExpandedQS) {
            viewHolder.itemView.findViewById<VerticalQuantitySelectorView?>(R.id.qs_vertical_product_item)?.quantitySelectorViewModel
        } else {
            viewHolder.itemView.findViewById<QuantitySelectorView?>(R.id.qs_product_item)?.viewModel
        }

        val rootView = viewHolder.binding.root

        // An attached view can supply its lifecycle owner now. Otherwise the same wiring waits
        // until attach. If no owner is found, nothing is observed.
        if (ViewCompat.isAttachedToWindow(rootView)) {
            rootView.findViewTreeLifecycleOwner()?.let { viewLifecycle ->
                qsSelector?.currentState?.observeNonNull(viewLifecycle) {
                    if (it == QuantitySelectorViewModel.State.EXPANDED) {
                        // Emits the holder's current view model, which may differ from the one
                        // captured at setup if the holder was rebound.
                        onTouchEvent.value = viewHolder.viewModel
                    }
                }

                val basketItemCount = basketRepository.observeItemCount()
                // put returns the LiveData stored by this holder's previous bind. Dropping its
                // observers stops each rebind from adding another updateData call on every basket
                // change.
                basketItemCounts.put(viewHolder, basketItemCount)?.removeObservers(viewLifecycle)
                // Any change in the basket item count refreshes the product the holder shows at
                // that moment.
                basketItemCount.observe(viewLifecycle, {
                    (viewHolder.viewModel as ProductViewModel).updateData()
                })

                viewModel.qsExtended.observe(viewLifecycle, {
                    // Closes the selector only when the flag turns false; a true value leaves it
                    // as it is.
                    if (!(viewHolder.viewModel as ProductViewModel).qsExtended.value) {
                        qsSelector?.close()
                    }
                })

                qsSelector?.currentQuantityChanged?.let { quantityChanged ->
                    // skip the value that is already present when observing starts
                    var skipFirst = quantityChanged.value != null
                    // LiveData replays its current value to a new observer. For example, if the
                    // value is 3 at start, that replay is ignored, and a later change to 4 calls
                    // onItemQuantityUpdated(4).
                    quantityChanged.observeNonNull(viewLifecycle) {
                        if (skipFirst) {
                            skipFirst = false
                        } else {
                            (viewHolder.viewModel as ProductViewModel).onItemQuantityUpdated(it)
                        }
                    }
                }
            }
        } else {
            // doOnAttach fires once on the next attach and repeats the wiring of the attached
            // branch.
            rootView.doOnAttach {
                rootView.findViewTreeLifecycleOwner()?.let { viewLifecycle ->
                    qsSelector?.currentState?.observeNonNull(viewLifecycle) {
                        if (it == QuantitySelectorViewModel.State.EXPANDED) {
                            onTouchEvent.value = viewHolder.viewModel
                        }
                    }

                    val basketItemCount = basketRepository.observeItemCount()
                    // As in the attached branch, this replaces the holder's previous basket
                    // observer instead of adding to it.
                    basketItemCounts.put(viewHolder, basketItemCount)?.removeObservers(viewLifecycle)
                    basketItemCount.observe(viewLifecycle, {
                        (viewHolder.viewModel as ProductViewModel).updateData()
                    })

                    viewModel.qsExtended.observe(viewLifecycle, {
                        if (!(viewHolder.viewModel as ProductViewModel).qsExtended.value) {
                            qsSelector?.close()
                        }
                    })

                    qsSelector?.currentQuantityChanged?.let { quantityChanged ->
                        // skip the value that is already present when observing starts
                        var skipFirst = quantityChanged.value != null
                        // Same skip as above: the current quantity replayed at start is not
                        // treated as a user change.
                        quantityChanged.observeNonNull(viewLifecycle) {
                            if (skipFirst) {
                                skipFirst = false
                            } else {
                                (viewHolder.viewModel as ProductViewModel).onItemQuantityUpdated(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
