/*
 * Holds the data for the checkout step that shows which products in an order are unavailable.
 * Entering the state produces a navigation action built from all six fields. The state is
 * Parcelable, and createFromParcel must read values back in exactly the order that writeToParcel
 * writes them.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.readInline

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.libraries.checkout.statemachine.destinations.OrderUnavailableProductsDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct

data class UnavailableProductsState(
    val bookingData: BookingData,
    val orderId: String,
    val startDateTime: Long,
    val endDateTime: Long,
    val orderProducts: List<OrderProductData>,
    val unavailableProducts: List<UnavailableProduct>,
) : CheckoutState() {
    /**
     * Does no work of its own: every field goes unchanged to the destination builder, so the
     * screen gets the same list contents and order that this state holds.
     */
    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(
            OrderUnavailableProductsDestination.build(bookingData, orderId, startDateTime, endDateTime, orderProducts, unavailableProducts)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is booking data, order id, start, end, and then each list as a count followed by
     * its items; createFromParcel reads in this order, so adding or reordering a field needs the
     * same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bookingData.writeToParcel(parcel, flags)
        parcel.writeString(orderId)
        parcel.writeLong(startDateTime)
        parcel.writeLong(endDateTime)
        // The size prefix tells the reader how many items to read; for example, a count of 2 makes
        // createFromParcel call readInline twice before it reads the next count.
        parcel.writeInt(orderProducts.size)
        orderProducts.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(unavailableProducts.size)
        unavailableProducts.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<UnavailableProductsState> {
        override fun createFromParcel(parcel: Parcel): UnavailableProductsState {
            val bookingData = parcel.readInline<BookingData>()
            // The non-null assertion relies on writeToParcel always writing orderId, which is a
            // non-nullable String.
            val orderId = parcel.readString()!!
            val startDateTime = parcel.readLong()
            val endDateTime = parcel.readLong()
            val orderProductCount = parcel.readInt()
            // A count of 0 gives an empty range and therefore an empty list.
            val orderProducts = (0 until orderProductCount).map { parcel.readInline<OrderProductData>() }
            val unavailableProductCount = parcel.readInt()
            val unavailableProducts = (0 until unavailableProductCount).map { parcel.readInline<UnavailableProduct>() }
            return UnavailableProductsState(bookingData, orderId, startDateTime, endDateTime, orderProducts, unavailableProducts)
        }

        override fun newArray(size: Int): Array<UnavailableProductsState?> {
            return arrayOfNulls(size)
        }
    }
}
