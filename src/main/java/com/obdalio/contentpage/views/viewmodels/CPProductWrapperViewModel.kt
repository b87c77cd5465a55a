/*
 * Fills a RecyclerView with the product cards of a content page block. On bind it attaches the
 * adapter, and if the list is still empty it fetches the products once by their ids and loads them
 * into the adapter. Quantity changes made on the cards go to the shopping list repository. Fetches
 * and updates share one main-thread scope.
 */
package com.obdalio.contentpage.views.viewmodels

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.base.core.BaseViewModel
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.network.core.CallResult
import com.obdalio.product.ProductListAdapter
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.service.contentpage.api.dto.ContentPageProductWrapper
import com.obdalio.services.product.ProductRepository
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * A page's product block: the cards' products, fetched by id while it is bound, as the app's product cells.
 * Unbinding cancels its running work; the scope stays usable for the next bind.
 */
class CPProductWrapperViewModel(
    private val productWrapper: ContentPageProductWrapper,
    private val productRepository: ProductRepository,
    shoppingListRepository: ShoppingListRepository,
) : CPBaseViewModel(), OnBind, OnUnbind {
    override val viewType
        get() = ContentPageViewType.PRODUCT_WRAPPER

    /**
     * Dispatchers.Main, so adapter.reset runs on the main thread once the fetch returns.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Quantity updates run in the same scope, so an unbind also cancels an update that is still in
     * flight.
     */
    val adapter = ProductListAdapter(onQuantityUpdated = { product, quantity, trackingInfo, _ ->
        scope.launch { shoppingListRepository.updateProduct(product, quantity, trackingInfo) }
    })

    override fun onBind(binding: ViewDataBinding) {
        (binding.root as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // An adapter that already has items keeps them, so rebinding a recycled cell reuses the
        // list without another fetch. If the fetch failed or was cancelled, the adapter stays
        // empty and the next bind tries again.
        if (adapter.itemCount == 0) scope.launch {
            val result = productRepository.getProducts(productWrapper.productCards.map { it.productID })
            if (result is CallResult.Success) adapter.reset(result.value.products.data.map { it.toListItemViewModel() })
        }
    }

    override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) = scope.coroutineContext.cancelChildren()
}
