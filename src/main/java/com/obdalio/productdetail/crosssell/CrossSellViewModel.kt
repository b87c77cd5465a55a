/*
 * Shows a carousel of cross-sell products inside a list and hands product taps and quantity
 * changes back to the caller's lambdas. onBind gives the binding this view model and re-registers
 * the adapter's selection observer for the binding's lifecycle owner. While the adapter is still
 * empty, onBind also starts a fetch of the products behind the SKU list, and a successful result
 * replaces the adapter content. onUnbind removes the observer and detaches the adapter from the
 * RecyclerView. The adapter is created lazily and kept for the lifetime of this object, so its
 * items survive unbinding and rebinding.
 */
package com.obdalio.productdetail.crosssell

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.network.core.CallResult
import com.obdalio.product.ProductListAdapter
import com.obdalio.product.ProductRectViewModel
import com.obdalio.product.ProductViewModel
import com.obdalio.productdetail.R
import com.obdalio.productdetail.databinding.ViewCrossSellPdpBinding
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The "others also bought" block of the product detail page: a carousel of the products behind
 * [crossSellSKUList], loaded once when the block is first bound.
 */
class CrossSellViewModel(
    val crossSellSKUList: List<String>,
    val navigateToProduct: (productId: String, position: Int) -> Unit,
    val addProduct: (ProductListItem, Quantity, BasketTrackingHelper.BasketProductTrackingInfo) -> Unit,
    val navigateToSupInfo: () -> Unit
) : ListItemViewModel, OnBind, OnUnbind, KoinComponent {

    /**
     * Resolved through Koin on first use, because the class is a KoinComponent rather than
     * receiving the repository in its constructor.
     */
    private val productRepository by inject<ProductRepository>()

    override val layoutId: Int = R.layout.view_cross_sell_pdp

    /**
     * The fourth argument of the quantity callback is dropped; only item, quantity and tracking
     * info reach addProduct.
     */
    val adapter: ProductListAdapter by lazy {
        ProductListAdapter(
            onQuantityUpdated = { item, quantity, trackingInfo, _ ->
                addProduct(item, quantity, trackingInfo)
            },
            navToSupInfo = { navigateToSupInfo() }
        )
    }

    // Positions that do not hold a ProductViewModel are ignored.
    private val onProductSelect = Observer<Int> { position ->
        val viewModel = adapter.getViewModel(position) as? ProductViewModel ?: return@Observer

        // The position passed on is the adapter position, not an index into crossSellSKUList.
        navigateToProduct(viewModel.product.id, position)
    }

    override fun onBind(binding: ViewDataBinding) {
        // A binding of another type leaves this item unbound, including the adapter.
        binding as? ViewCrossSellPdpBinding ?: return
        binding.viewModel = this

        // Without a lifecycle owner, no observer is attached and no fetch starts, yet the adapter
        // is still set below.
        binding.lifecycleOwner?.let { owner ->
            adapter.onItemSelected.removeObservers(owner)
            // Removing first keeps a repeated bind with the same owner from registering the
            // observer twice.
            adapter.onItemSelected.observe(owner, onProductSelect)

            // Products are fetched only while the adapter is empty, so a rebind reuses the list.
            if (adapter.itemCount == 0) {
                // The request runs in the owner's lifecycle scope, so it is cancelled when that
                // owner is destroyed.
                owner.lifecycleScope.launch {
                    val result = productRepository.getCrossSellProducts(crossSellSKUList)
                    // A failed call or a null value leaves the adapter empty, so the next bind
                    // fetches again.
                    if (result is CallResult.Success) {
                        result.value?.let { searchResult ->
                            adapter.reset(searchResult.products.data.map { ProductRectViewModel.mapFromProduct(it) }.toMutableList())
                        }
                    }
                }
            }
        }

        binding.rvCrossSell.adapter = adapter
    }

    override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) {
        adapter.onItemSelected.removeObserver(onProductSelect)
        (viewHolder.binding as? ViewCrossSellPdpBinding)?.rvCrossSell?.adapter = null
    }

    /**
     * Items match when their SKU lists are equal element by element. Because contents are compared
     * the same way, an item judged the same is also reported unchanged.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is CrossSellViewModel && newItem.crossSellSKUList == crossSellSKUList

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = isSameItemAs(newItem)
}
