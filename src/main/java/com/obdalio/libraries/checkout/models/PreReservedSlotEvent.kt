/*
 * Lists the outcomes of a pre-reserved slot flow as a sealed class, so an exhaustive when must
 * handle all four.
 */
package com.obdalio.libraries.checkout.models

import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.FulfillmentType

sealed class PreReservedSlotEvent {
    /**
     * Only this case carries data, and none of it is nullable.
     */
    data class OnSlotReserved(val id: String, val storeId: String, val address: Address, val fulfillmentType: FulfillmentType) : PreReservedSlotEvent()
    object FinishFlow : PreReservedSlotEvent()
    object PreReservedSlotEmpty : PreReservedSlotEvent()
    object PreReservedSlotSkippedByUser : PreReservedSlotEvent()
}
