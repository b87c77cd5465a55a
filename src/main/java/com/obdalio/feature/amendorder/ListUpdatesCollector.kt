package com.obdalio.feature.amendorder

import com.obdalio.feature.amendorder.utils.createAmenOrderItemViewModelList
import com.obdalio.storage.order.models.LocalOrderItem
import kotlinx.coroutines.flow.FlowCollector

class ListUpdatesCollector(
    private val viewModel: AmendOrderViewModel,
) : FlowCollector<List<LocalOrderItem>> {
    override suspend fun emit(value: List<LocalOrderItem>) {
        // Each emission rebuilds the whole item list and wires every row's callbacks back to this
        // view model. Swipe removal casts its argument to AmendOrderItemViewModel, so rows must be
        // that type.
        viewModel.populateItemList(
            createAmenOrderItemViewModelList(
                orderItems = value,
                onUpdateQuantity = viewModel::updateQuantity,
                navigateToProduct = viewModel::navigateToUnavailableProductReplacement,
                navigateToSup = viewModel::navigateToSup,
                onMaxAmountReached = viewModel::onMaxAmountReached,
                dismissNotification = viewModel::dismissSnackbars,
                onRemoveProductWithSwipe = { viewModel.removeItem(it as AmendOrderItemViewModel) },
                featureToggle = viewModel.featureToggleRepository,
            ),
        )
    }
}
