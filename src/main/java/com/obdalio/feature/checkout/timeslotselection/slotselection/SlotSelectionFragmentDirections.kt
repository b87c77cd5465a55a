/*
 * Builds the navigation action from slot selection to home delivery selection. The companion
 * factory wraps a DeliveryStoresModel in a private NavDirections whose actionId is fixed and whose
 * arguments Bundle is rebuilt on each read.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.DeliveryStoresModel

import java.io.Serializable

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class SlotSelectionFragmentDirections private constructor() {
    private data class GoToHomeDeliverySelection(
        val deliveryStores : DeliveryStoresModel
    ) : NavDirections {
        override val actionId: Int
            get() {
                return R.id.go_to_home_delivery_selection
            }
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The value is stored under the key "deliveryStores". Parcelable is checked first,
                // so a model implementing both interfaces is parcelled, and a model implementing
                // neither makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(DeliveryStoresModel::class.java)) {
                    result.putParcelable("deliveryStores", this.deliveryStores as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryStoresModel::class.java)) {
                    result.putSerializable("deliveryStores", this.deliveryStores as Serializable)
                } else {
                    throw UnsupportedOperationException(DeliveryStoresModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
    companion object {
        fun goToHomeDeliverySelection(deliveryStores: DeliveryStoresModel): NavDirections = GoToHomeDeliverySelection(deliveryStores)
    }
}
