/*
 * Turns paged SocialListViewModel items into rows that are either social list cells or product
 * placeholder cells. getItemViewType sorts each position into one of two view types, and
 * obtainListItemLayoutId maps that type to a layout.
 */
package com.obdalio.sociallist.view.mylists.paging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.services.lists.data.ListType
import com.obdalio.sociallist.R
import com.obdalio.sociallist.view.mylists.SocialListViewModel
import com.obdalio.uicomponent.lister.BasePagedListAdapter

class SocialListsPagedListAdapter : BasePagedListAdapter<SocialListViewModel>(SocialListDiffUtilCallback) {

    /**
     * Returns an empty view model whatever the position.
     */
    override fun getPlaceholderViewModel(position: Int): SocialListViewModel {
        return SocialListViewModel()
    }

    override fun obtainListItemLayoutId(viewType: Int): Int {
        // Any view type other than CELL_TYPE_SOCIAL_LIST, including CELL_TYPE_PLACEHOLDER, gets
        // the product placeholder layout.
        return when (viewType) {
            CELL_TYPE_SOCIAL_LIST -> R.layout.listitem_sociallist
            else -> com.obdalio.product.R.layout.listitem_product_placeholder
        }
    }

    override fun getItemViewType(position: Int): Int {
        return try {
            // A null item or an item of type PLACEHOLDER is shown as a placeholder cell.
            return getItem(position)?.let {
                when (it.socialList.type) {
                    ListType.PLACEHOLDER -> CELL_TYPE_PLACEHOLDER
                    else -> CELL_TYPE_SOCIAL_LIST
                }
            } ?: CELL_TYPE_PLACEHOLDER
        } catch (ioob: IndexOutOfBoundsException) {
            // An out-of-range position is sent to Crashlytics and the row is drawn as a
            // placeholder instead of crashing.
            FirebaseCrashlytics.getInstance().recordException(ioob)
            CELL_TYPE_PLACEHOLDER
        }
    }

    companion object {
        private const val CELL_TYPE_SOCIAL_LIST = 0
        private const val CELL_TYPE_PLACEHOLDER = 1
    }
}
