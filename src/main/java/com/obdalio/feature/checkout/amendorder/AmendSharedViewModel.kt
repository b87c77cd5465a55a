/*
 * Shares amend-order state between screens: an order-changed flag that starts false, and a call
 * that clears the amend-order search repository.
 */
package com.obdalio.feature.checkout.amendorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.services.order.amendorder.AmendOrderSearchRepository

class AmendSharedViewModel(
    private val amendOrderSearchRepository: AmendOrderSearchRepository
) : BaseArchViewModel() {
    var orderChanged: LiveData<Boolean> = MutableLiveData(false)

    fun clearAmendOrderSearch() {
        amendOrderSearchRepository.clear()
    }
}
