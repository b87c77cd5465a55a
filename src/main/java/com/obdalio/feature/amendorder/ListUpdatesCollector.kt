/*
 * Turns each emitted list of local order items into item view models wired to AmendOrderViewModel
 * callbacks and the feature toggle repository, then passes the built list to populateItemList.
 */
package com.obdalio.feature.amendorder

import com.obdalio.feature.amendorder.utils.createAmenOrderItemViewModelList
import com.obdalio.storage.order.models.LocalOrderItem
import kotlinx.coroutines.flow.FlowCollector

class ListUpdatesCollector(
    private val viewModel: AmendOrderViewModel,
) : FlowCollector<List<LocalOrderItem>> {
    override suspend fun emit(value: List<LocalOrderItem>) {
        // The removal callback casts its argument to AmendOrderItemViewModel, so any other
        // argument fails with a ClassCastException.
        viewModel.populateItemList(
            value.createAmenOrderItemViewModelList(
                updateQuantity = viewModel::updateQuantity,
                onReplacePressed = viewModel::navigateToUnavailableProductReplacement,
                navigateToSup = viewModel::navigateToSup,
                onMaxAmountReached = viewModel::onMaxAmountReached,
                dismissSnackbars = viewModel::dismissSnackbars,
                onRemove = { viewModel.removeItem(it as AmendOrderItemViewModel) },
                featureToggleRepository = viewModel.featureToggleRepository,
            ),
        )
    }
}
