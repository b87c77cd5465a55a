/*
 * Lists the customer's orders page by page. Two coroutines run in the view lifecycle scope. One
 * collects the paging stream from loadOrders and submits each PagingData to the adapter. The other
 * watches the adapter's refresh load state and maps it to loading, empty-list or error state on
 * the view model. A tap passes the order's fields, its delivery time and the row position to
 * onOrderSelected.
 */
package com.obdalio.feature.orders.overview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.feature.orders.BR
import com.obdalio.feature.orders.R
import com.obdalio.feature.orders.databinding.FragmentOrderOverviewBinding
import com.obdalio.feature.orders.overview.paging.OrderPageListAdapter
import com.obdalio.uicompose.buttons.ChatButton
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicomponent.views.enableBackButton
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The customer's orders, page by page (nav_order_overview); a tapped order opens its details.
 */
class OrderOverviewFragment : NavigatorFragment<OrderOverviewViewModel, FragmentOrderOverviewBinding>() {

    override val bindingVariable: Int = BR.viewModel

    override val layoutId: Int = R.layout.fragment_order_overview

    override val viewModel: OrderOverviewViewModel by viewModel()

    private val adapter = OrderPageListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(com.obdalio.libraries.l10n.R.string.orders_overview_title)
        binding.toolbar.enableBackButton { navController.navigateUp() }
        binding.cvChat.setContent { KompasTheme { ChatButton(onClick = viewModel::navigateToChatSupport) } }
        binding.ordersRecyclerView.adapter = adapter

        adapter.onItemSelected.observe(viewLifecycleOwner) { position ->
            val item = adapter.getViewModel(position) as? OrderItemViewModel ?: return@observe
            val order = item.order
            viewModel.onOrderSelected(order.id, order.timeSlot, order.address, order.store, item.getOrderDeliveryTime(), position)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            viewModel.loadOrders().collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { states ->
                val refresh = states.refresh
                viewModel.setLoadingState(refresh is LoadState.Loading)
                when (refresh) {
                    is LoadState.NotLoading -> viewModel.setListState(adapter.itemCount == 0)
                    is LoadState.Error -> viewModel.setErrorState(refresh.error) { adapter.retry() }
                    is LoadState.Loading -> Unit
                }
            }
        }
    }
}
