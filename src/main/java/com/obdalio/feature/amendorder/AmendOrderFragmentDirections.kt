/*
 * Builds the navigation action from the amend-order screen to the unavailable-products screen. It
 * wraps an UnavailableProductsData in a NavDirections whose arguments bundle holds it under
 * "unavailableProductsData".
 */
package com.obdalio.feature.amendorder

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.obdalio.order.validator.unavailableproducts.UnavailableProductsData

import java.io.Serializable

/**
 * The private constructor leaves goToUnavailableProducts as the only way to obtain these
 * directions.
 */
class AmendOrderFragmentDirections private constructor() {
    companion object {
        fun goToUnavailableProducts(unavailableProductsData: UnavailableProductsData):
                NavDirections = GoToUnavailableProducts(unavailableProductsData)
    }

    private data class GoToUnavailableProducts(
        val unavailableProductsData: UnavailableProductsData
    ) : NavDirections {
        override val actionId: Int get() = R.id.go_to_unavailable_products

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UnavailableProductsData::class.java)) {
                result.putParcelable("unavailableProductsData",
                    this.unavailableProductsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UnavailableProductsData::class.java)) {
                result.putSerializable("unavailableProductsData",
                    this.unavailableProductsData as Serializable)
            } else {
                throw UnsupportedOperationException(UnavailableProductsData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
