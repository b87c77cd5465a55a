/*
 * Holds a shopping list's synchronisable state, meaning the uuid, version and items from
 * BaseSynchronizeList, plus prices, a pickup time slot, excess and a message. Parcelize makes it
 * Parcelable, and Moshi maps timeSlot to the JSON key pickup.
 */
package com.obdalio.basketlegacy.domain.data.shoppinglist

import android.os.Parcelable

import com.obdalio.basketlegacy.synchronisation.data.BaseSynchronizeList
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.dto.Prices
import com.obdalio.services.product.data.Price
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShoppingListData(
    override var uuid: String? = null,
    override var version: Int = 0,
    override var items: MutableList<AbstractSLI> = ArrayList(),
    var prices: Prices = defaultPrices,
    @Json(name = "pickup")
    var timeSlot: TimeSlot? = null,
    val excess: Long = 0L,
    val movMessage: String? = null
) : BaseSynchronizeList<AbstractSLI>(), Parcelable {
    companion object {
        /**
         * One shared instance backs every list built without explicit prices; all four Price
         * values are default-constructed.
         */
        val defaultPrices = Prices(Price(), Price(), Price(), Price())
    }

    /**
     * Copies the given items into a new mutable list so that items stays a MutableList.
     */
    constructor(items: List<AbstractSLI>) : this(items = items.toMutableList())
}
