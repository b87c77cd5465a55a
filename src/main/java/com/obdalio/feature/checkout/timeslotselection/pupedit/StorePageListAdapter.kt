/*
 * Supplies a paged list of store rows where each row's view type is its own layout id, which
 * obtainListItemLayoutId hands back unchanged, so a position without a loaded item gets the
 * placeholder layout.
 */
package com.obdalio.feature.checkout.timeslotselection.pupedit

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.ListItemDiffUtilItemCallback
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.checkout.R
import com.obdalio.uicomponent.lister.BasePagedListAdapter
import org.koin.core.component.KoinComponent

class StorePageListAdapter :
    BasePagedListAdapter<ListItemViewModel>(ListItemDiffUtilItemCallback()), KoinComponent {

    override fun getPlaceholderViewModel(position: Int): ListItemViewModel {
        return ListItemViewModel.EMPTY
    }

    // Items not loaded yet are shown with the placeholder layout.
    override fun getItemViewType(position: Int): Int {
        return try {
            getItem(position)?.layoutId ?: R.layout.item_pup_edit_store_placeholder
        } catch (e: IndexOutOfBoundsException) {
            // An out of range position is reported to Crashlytics and shown with an empty layout
            // instead of crashing.
            FirebaseCrashlytics.getInstance().recordException(e)

            R.layout.listitem_empty_product
        }
    }

    override fun obtainListItemLayoutId(viewType: Int): Int = viewType
}
