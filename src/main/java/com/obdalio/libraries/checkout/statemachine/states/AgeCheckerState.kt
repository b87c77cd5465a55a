/*
 * Checkout state that carries a list of restricted products and, on entry, navigates to the age
 * checker destination built from that list. To parcel the state, it writes the list size and then
 * each product as a Parcelable. CREATOR reads the size back and then reads that many products,
 * using this class's class loader.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.libraries.checkout.statemachine.destinations.AgeCheckerDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.network.model.RestrictedProduct

data class AgeCheckerState(
    private val restrictedProducts: List<RestrictedProduct>
) : CheckoutState() {

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(AgeCheckerDestination.build(restrictedProducts))

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The count is written first so the reader knows how many parcelables follow; an empty
        // list writes only 0.
        out.writeInt(restrictedProducts.size)
        restrictedProducts.forEach { out.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgeCheckerState> = object : Parcelable.Creator<AgeCheckerState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): AgeCheckerState = with(parcel) {
                val size = readInt()
                // For example, a parcel holding 2 followed by two products yields a two-element
                // list; readParcelable returns a nullable value, hence the RestrictedProduct? list
                // and the unchecked cast below.
                val restrictedProducts = ArrayList<RestrictedProduct?>(size)
                for(i in 0 until size) {
                    restrictedProducts.add(readParcelable<RestrictedProduct>(AgeCheckerState::class.java.classLoader))
                }
                AgeCheckerState(restrictedProducts as List<RestrictedProduct>)
            }

            override fun newArray(size: Int) = arrayOfNulls<AgeCheckerState>(size)
        }
    }
}
