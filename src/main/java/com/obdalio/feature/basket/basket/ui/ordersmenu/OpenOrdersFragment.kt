/*
 * Shows open orders in a Compose bottom sheet hosted by a dialog fragment. The list comes from the
 * view model's state flow. Picking an order asks the view model for its matching order data. A
 * match starts amend-order mode with basket import through the injected handler. The view model
 * then records that the basket was added, and the import is tracked only for a match.
 */
package com.obdalio.feature.basket.basket.ui.ordersmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdalio.feature.basket.basket.BasketAmendOrderModeStartHandler
import com.obdalio.feature.basket.basket.ui.components.OpenOrderBottomSheet
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenOrdersFragment : BottomSheetDialogFragment() {
    internal val amendOrderModeStartHandler: BasketAmendOrderModeStartHandler by inject()

    internal val viewModel: OpenOrdersViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so the UI is torn down
            // with the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collecting as state recomposes the sheet each time the view model emits a new
                // order list.
                val orders by viewModel.state.collectAsState()
                KompasTheme {
                    // Navigation and tracking run only when the lookup finds an order, but the
                    // basket-added flag is set on every selection, including a failed lookup.
                    OpenOrderBottomSheet(
                        orders = orders,
                        onOrderSelected = {
                            val selectedOrder = viewModel.getSelectedOrderDto(it)
                            selectedOrder?.let { order ->
                                amendOrderModeStartHandler.navigateToAmendOrderModeWithBasketImport(
                                    findNavController(),
                                    order
                                )
                            }
                            viewModel.setHasAddedBasketToOpenOrder()
                            selectedOrder?.let { order -> viewModel.trackImportBasketToOpenOrder(order) }
                        },
                        onClose = { dismiss() },
                    )
                }
            }
        }
}
