/*
 * Paging list adapter whose view types are layout ids taken from the list item view models.
 * Positions without a loaded item get a placeholder layout.
 */
package com.obdalio.feature.orders.overview.paging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.ListItemDiffUtilItemCallback
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.lister.BasePagingListAdapter

class OrderPageListAdapter : BasePagingListAdapter<ListItemViewModel>(ListItemDiffUtilItemCallback()) {

    override fun getPlaceholderViewModel(position: Int): ListItemViewModel {
        return ListItemViewModel.EMPTY
    }

    override fun getItemViewType(position: Int): Int {
        return try {
            getItem(position)?.layoutId
                ?: com.obdalio.feature.orders.R.layout.item_order_placeholder
        } catch (ex: IndexOutOfBoundsException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            com.obdalio.product.R.layout.listitem_empty_product
        }
    }

    /**
     * View types already are layout ids, so they pass through unchanged.
     */
    override fun obtainListItemLayoutId(viewType: Int): Int {
        return viewType
    }
}
