/*
 * A bottom sheet that shows one row for each order passed in its arguments. newInstance stores the
 * orders in the bundle. onViewCreated reads them back, binds a SelectOrderViewModel with the
 * order's index to each row, and observes that row's events. On a selection, the sheet dismisses
 * itself, tracks the button text and opens the amend flow for the chosen order id.
 */
package com.obdalio.feature.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdalio.base.extensions.putParcelableList
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.feature.basket.databinding.FragmentSelectOrderBinding
import com.obdalio.feature.basket.databinding.ListitemSelectOpenOrderBinding
import com.obdalio.services.basket.BasketTrackingHelper
import org.koin.android.ext.android.getKoin

class SelectOrderBottomSheetDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentSelectOrderBinding

    val navigation by lazy {
        getKoin().scopeRegistry.rootScope.get<BasketNavigation>()
    }

    internal val trackingHelper by lazy {
        getKoin().scopeRegistry.rootScope.get<BasketTrackingHelper>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_order, container, false)
        // Using the view lifecycle owner lets bound LiveData update the views only while the
        // sheet's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the list are missing, no rows are added. Attaching with true appends
        // each row to llSelectOrders in list order.
        arguments?.getParcelableArrayList<Order>(KEY_ORDERS)?.forEachIndexed { index, order ->
            val orderItemBinding: ListitemSelectOpenOrderBinding = DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.listitem_select_open_order,
                binding.llSelectOrders,
                true
            )
            orderItemBinding.viewModel = SelectOrderViewModel(order, index)
            orderItemBinding.executePendingBindings()

            // Each row has its own observer, scoped to the view lifecycle so that delivery stops
            // once the view is destroyed.
            orderItemBinding.viewModel?.events?.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is SelectOrderViewModel.Event.NavigateToAmendOrder -> {
                        dismiss()
                        // The tracked label is the button text the binding set when
                        // executePendingBindings ran above.
                        trackingHelper.trackSelectedOrder(orderItemBinding.btnOpenOrder.text.toString())
                        navigation.navigateToAmendOrder(requireContext(), it.orderId)
                    }
                }
            })
        }
    }

    companion object {
        private const val KEY_ORDERS = "orders"

        /**
         * Storing the orders in arguments lets the fragment rebuild its rows when it is recreated.
         */
        fun newInstance(orders: List<Order>): SelectOrderBottomSheetDialogFragment =
            SelectOrderBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableList(KEY_ORDERS, orders)
                }
            }
    }
}
