/*
 * Builds the navigation directions that leave the selection screen: one action with no arguments,
 * and one that packs four values into a Bundle under fixed keys. Callers get both through the
 * companion factories. The private constructor and private action class keep the Bundle layout in
 * this one place. The receiving destination must read the same keys and expect the same
 * Parcelable-or-Serializable form.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel.DeliveryType
import com.obdalio.services.checkout.storefinder.HomeDeliveryLookupResult
import java.io.Serializable

class PupHdSelectionFragmentDirections private constructor() {
    private data class GoToSlotSelection(
        val stores: String,
        val deliveryType: DeliveryType,
        val storeNamePup: String?,
        val homeDeliveryLookupResult: HomeDeliveryLookupResult?
    ) : NavDirections {
        override val actionId: Int get() = R.id.go_to_slot_selection

        /**
         * A new Bundle is built on each read. Each when tests the declared class, not the runtime
         * value, so the branch is fixed per type. DeliveryType implements Serializable but not
         * Parcelable, so deliveryType always takes the putSerializable branch.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("stores", this.stores)
            when {
                Parcelable::class.java.isAssignableFrom(DeliveryType::class.java) -> {
                    result.putParcelable("deliveryType", this.deliveryType as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(DeliveryType::class.java) -> {
                    result.putSerializable("deliveryType", this.deliveryType as Serializable)
                }
                else -> throw UnsupportedOperationException(DeliveryType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("storeNamePup", this.storeNamePup)
            when {
                // HomeDeliveryLookupResult is checked the same way. The nullable cast lets a null
                // value be stored under its key. A type implementing neither interface would throw
                // on every read of arguments, even when the value is null.
                Parcelable::class.java.isAssignableFrom(HomeDeliveryLookupResult::class.java) -> {
                    result.putParcelable("homeDeliveryLookupResult", this.homeDeliveryLookupResult as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(HomeDeliveryLookupResult::class.java) -> {
                    result.putSerializable("homeDeliveryLookupResult", this.homeDeliveryLookupResult as Serializable?)
                }
                else -> throw UnsupportedOperationException(HomeDeliveryLookupResult::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The destination receives no arguments.
         */
        fun goToPupEdit(): NavDirections = ActionOnlyNavDirections(R.id.go_to_pup_edit)

        fun goToSlotSelection(
            stores: String,
            deliveryType: DeliveryType,
            storeNamePup: String?,
            homeDeliveryLookupResult: HomeDeliveryLookupResult?
        ): NavDirections = GoToSlotSelection(stores, deliveryType, storeNamePup, homeDeliveryLookupResult)
    }
}
