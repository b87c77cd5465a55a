/*
 * Binds product, retail-set and inverted-product rows, and wires each row's view model callbacks
 * to the lambdas given to the constructor. Quantity and retail-set events also carry the row's
 * 1-based position. Quantity selectors share a pool of state observers: when one selector expands,
 * every other selector in the pool is closed. Observation needs the row's view-tree lifecycle
 * owner, so binding starts it at once if the row is attached, or else on the first attach.
 * Recycling removes what binding added: the state observer, its pool entry, and the quantity and
 * item-count observers.
 */
package com.obdalio.product

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.promotion.ProductPromotion
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.ListItemDiffUtilCallback
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State
import com.obdalio.uicomponent.views.quantityselector.verticalquantityselector.VerticalQuantitySelectorView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every callback defaults to a no-op, so callers pass only the ones they use; a null
 * onReplaceClicked becomes a no-op at bind.
 */
class ProductListAdapter(
    private val onQuantityUpdated: (ProductListItem, Quantity, BasketTrackingHelper.BasketProductTrackingInfo, Int) -> Unit = { _, _, _, _ -> },
    private val onRetailSetAddClicked: (RetailSetViewModel, Int) -> Unit = { _, _ -> },
    private val navToPromotion: (ProductPromotion) -> Unit = {},
    private val navToProduct: (productCode: String, productType: Int, isSponsoredProduct: Boolean) -> Unit = { _, _, _ -> },
    private val navToSupInfo: () -> Unit = {},
    private val onShowAlternativesClicked: (ProductViewModel) -> Unit = {},
    private val onReplaceClicked: ((ProductViewModel) -> Unit)? = null
) : SimpleListItemAdapter<ListItemViewModel>(), KoinComponent {
    // Holds at most one StateObserver per selector view model, matched with ==; entries are added
    // by attachObserver and removed in onViewRecycled.
    private val observerPool: MutableSet<StateObserver> = mutableSetOf()
    // Both dependencies come from Koin through lazy inject, so they are resolved on first use.
    private val shoppingListRepository: ShoppingListRepository by inject()
    private val singleSnackbarHelper: SingleSnackbarHelper by inject()
    // The shopping list item count each holder observes. A later bind or the recycling of the
    // holder drops its observer, so binds do not add up.
    private val itemCounts = mutableMapOf<BindingViewHolder<ListItemViewModel>, LiveData<Int>>()

    // Watches one selector's state and, on EXPANDED, closes every other pooled selector, leaving
    // the one that just expanded open.
    inner class StateObserver(val qsViewModel: QuantitySelectorViewModel) : Observer<State> {
        override fun onChanged(value: State) {
            if (value == State.EXPANDED) {
                observerPool.map { it.qsViewModel }.filter { it != qsViewModel }.forEach {
                    it.close()
                }
            }
        }
    }

    // The diff compares the current viewModelList with newItems and sends its change notifications
    // before the list contents are replaced.
    override fun reset(newItems: List<ListItemViewModel>) {
        val diff = DiffUtil.calculateDiff(ListItemDiffUtilCallback(viewModelList, newItems))
        diff.dispatchUpdatesTo(this)
        viewModelList.clear()
        viewModelList.addAll(newItems)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder<ListItemViewModel>, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val qsViewModel = getQuantitySelectorViewModel(viewHolder)

        // attachObserver reuses the pooled observer for this selector; LiveData ignores an
        // observer already registered with the same owner, so rebinding does not stack state
        // observers.
        fun QuantitySelectorViewModel.observe(owner: LifecycleOwner) {
            currentState?.observe(owner, attachObserver(this))
        }

        val root = viewHolder.binding.root

        // The view-tree owner is looked up only once the row is in a window; a detached row waits
        // for its first attach.
        if (ViewCompat.isAttachedToWindow(root)) {
            val parentLifecycleOwner = root.findViewTreeLifecycleOwner()
            if (parentLifecycleOwner != null) {
                qsViewModel?.observe(parentLifecycleOwner)
            }
        } else {
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself, so the deferred observe runs only once.
                    root.removeOnAttachStateChangeListener(this)
                    val parentLifecycleOwner = root.findViewTreeLifecycleOwner()
                    if (parentLifecycleOwner != null) {
                        qsViewModel?.observe(parentLifecycleOwner)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }

        when (val viewModel = viewHolder.viewModel) {
            is ProductViewModel -> {
                // The position is captured at bind and made 1-based, so the row at index 0 reports
                // 1.
                viewModel.onQuantityUpdated = { product, quantity, trackingInfo ->
                    onQuantityUpdated(product, quantity, trackingInfo, position + 1)
                }
                viewModel.navigateToSupInfo = { navToSupInfo() }
                viewModel.navigateToPromo = { navToPromotion(it) }
                viewModel.navigateToProduct = { id, productType -> navToProduct(id, productType, viewModel.product.isSponsored) }
                // qty both selects the plural form and fills the message's argument.
                viewModel.showSnackbar = { qty -> singleSnackbarHelper.show(viewHolder.binding.root, Text.ofPlural(viewModel.product.maxQuantitySnackbarMessageRes, qty, qty)) }
                viewModel.onShowAlternativesClicked = onShowAlternativesClicked
                viewModel.onReplaceClicked = onReplaceClicked ?: {}
                viewModel.productAssistanceTool.disable()
                // Refreshes the row before any observer is attached; the item-count observer below
                // calls this again on each emission.
                viewModel.updateData()
                if (ViewCompat.isAttachedToWindow(root)) {
                    val parentLifecycleOwner = root.findViewTreeLifecycleOwner()
                    if (parentLifecycleOwner != null) {
                        qsViewModel?.currentQuantityChanged?.let { currentQuantityChanged ->
                            // The value already held when observing starts is not a user change
                            var skipFirst = currentQuantityChanged.value != null
                            // Example: if the value is 2 when observing starts, that first 2 is
                            // skipped and a later 3 reaches onItemQuantityUpdated; if the value
                            // starts null, the first non-null value is passed on. Null values are
                            // ignored and do not clear skipFirst.
                            currentQuantityChanged.observe(parentLifecycleOwner) { quantity ->
                                if (quantity != null) {
                                    if (skipFirst) {
                                        skipFirst = false
                                    } else {
                                        viewModel.onItemQuantityUpdated(quantity)
                                    }
                                }
                            }
                        }
                        val itemCount = shoppingListRepository.observeItemCount()
                        // put returns the LiveData this holder observed before, if any, and its
                        // observers for this owner are removed so repeated binds do not add up.
                        itemCounts.put(viewHolder, itemCount)?.removeObservers(parentLifecycleOwner)
                        itemCount.observe(parentLifecycleOwner) {
                            viewModel.updateData()
                        }
                    }
                } else {
                    // Same steps as above, deferred until the row attaches to a window.
                    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            root.removeOnAttachStateChangeListener(this)
                            val parentLifecycleOwner = root.findViewTreeLifecycleOwner()
                            if (parentLifecycleOwner != null) {
                                qsViewModel?.currentQuantityChanged?.let { currentQuantityChanged ->
                                    // The value already held when observing starts is not a user change
                                    var skipFirst = currentQuantityChanged.value != null
                                    currentQuantityChanged.observe(parentLifecycleOwner) { quantity ->
                                        if (quantity != null) {
                                            if (skipFirst) {
                                                skipFirst = false
                                            } else {
                                                viewModel.onItemQuantityUpdated(quantity)
                                            }
                                        }
                                    }
                                }
                                val itemCount = shoppingListRepository.observeItemCount()
                                itemCounts.put(viewHolder, itemCount)?.removeObservers(parentLifecycleOwner)
                                itemCount.observe(parentLifecycleOwner) {
                                    viewModel.updateData()
                                }
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View) = Unit
                    })
                }
            }
            is RetailSetViewModel -> {
                // The retail set callback also gets the captured 1-based position.
                viewModel.onRetailSetAddClicked = {
                    onRetailSetAddClicked(viewModel, position + 1)
                }
            }
            is ProductInvertedViewModel -> {
                // A null availability counts as available, so the selector is disabled only when
                // isAvailable is false.
                if (!(viewModel.availability?.isAvailable ?: true)) {
                    qsViewModel?.disable()
                }
            }
        }
    }

    // Removes this selector's state observer and pool entry, and the holder's item count observer,
    // before the holder is reused. Otherwise another selector expanding would still close this one,
    // and the pool and the observers would keep growing.
    override fun onViewRecycled(viewHolder: BindingViewHolder<ListItemViewModel>) {
        val qsViewModel = getQuantitySelectorViewModel(viewHolder)
        if (qsViewModel != null) {
            findObserver(qsViewModel)?.let {
                // Without this the pooled observer would keep closing other selectors for a holder
                // that is being reused.
                qsViewModel.currentState.removeObserver(it)
                observerPool.remove(it)
            }
            // Closing and resetting makes the reused holder start from a closed, fresh selector
            // state.
            qsViewModel.close()
            qsViewModel.resetState()
            // The quantity observers are removed only when the binding has a lifecycle owner.
            viewHolder.binding.lifecycleOwner?.let { qsViewModel.currentQuantityChanged.removeObservers(it) }
        }
        // Drops this holder's item-count entry and, when the binding has an owner, that owner's
        // observers on it.
        viewHolder.binding.lifecycleOwner?.let { itemCounts.remove(viewHolder)?.removeObservers(it) }
        super.onViewRecycled(viewHolder)
    }

    // ProductInvertedViewModel and the default ProductViewModel use the horizontal selector. A
    // ProductViewModel whose config has alwaysExpandedQS uses the vertical one. Any other model,
    // or a missing view, gives null, and then no selector observers are set up.
    private fun getQuantitySelectorViewModel(viewHolder: BindingViewHolder<ListItemViewModel>): QuantitySelectorViewModel? {
        return with(viewHolder.viewModel) {
            when (this) {
                is ProductInvertedViewModel -> viewHolder.itemView.findViewById<QuantitySelectorView>(R.id.qs_product_item)?.viewModel
                is ProductViewModel ->
                    if (this.productViewModelConfig.alwaysExpandedQS) {
                        viewHolder.itemView.findViewById<VerticalQuantitySelectorView>(R.id.qs_vertical_product_item)?.quantitySelectorViewModel
                    } else {
                        viewHolder.itemView.findViewById<QuantitySelectorView>(R.id.qs_product_item)?.viewModel
                    }
                else -> null
            }
        }
    }

    // Looks up the pooled observer for this selector, or null if none was attached.
    private fun findObserver(qsViewModel: QuantitySelectorViewModel): StateObserver? {
        return observerPool.firstOrNull { it.qsViewModel == qsViewModel }
    }

    // Returns the existing pooled observer, or creates one and adds it to the pool, so each
    // selector has at most one.
    private fun attachObserver(qsViewModel: QuantitySelectorViewModel): StateObserver {
        return observerPool.firstOrNull { it.qsViewModel == qsViewModel } ?: StateObserver(qsViewModel).apply {
            observerPool.add(this)
        }
    }
}
