/*
 * Holds the four navigation arguments for the slot selection screen and converts them to and from
 * a Bundle under fixed string keys. toBundle chooses putParcelable or putSerializable by checking
 * at run time which interface each argument's class implements, and fromBundle reads the same keys
 * back. fromBundle requires every key to be present, including the nullable storeNamePup and
 * homeDeliveryLookupResult. It rejects a null stores or deliveryType with
 * IllegalArgumentException, so a Bundle from toBundle always round-trips.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel
import com.obdalio.services.checkout.storefinder.HomeDeliveryLookupResult

import java.io.Serializable

data class SlotSelectionFragmentArgs(
    val stores: String,
    val deliveryType: PupHdSelectionItemDeliveryTypeViewModel.DeliveryType,
    val storeNamePup: String?,
    val homeDeliveryLookupResult: HomeDeliveryLookupResult?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("stores", this.stores)
        // The check is made on the class, not the value. If DeliveryType implements both
        // interfaces, Parcelable wins; if it implements neither, every call throws.
        if (Parcelable::class.java.isAssignableFrom(PupHdSelectionItemDeliveryTypeViewModel.DeliveryType::class.java)) {
            result.putParcelable("deliveryType", this.deliveryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PupHdSelectionItemDeliveryTypeViewModel.DeliveryType::class.java)) {
            result.putSerializable("deliveryType", this.deliveryType as Serializable)
        } else {
            throw UnsupportedOperationException(PupHdSelectionItemDeliveryTypeViewModel.DeliveryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString accepts null, so a missing store name is still written as an explicit null
        // under the key, which fromBundle later requires to exist.
        result.putString("storeNamePup", this.storeNamePup)
        if (Parcelable::class.java.isAssignableFrom(HomeDeliveryLookupResult::class.java)) {
            // The cast is to a nullable Parcelable, so a null result is stored as null instead of
            // failing the cast.
            result.putParcelable("homeDeliveryLookupResult", this.homeDeliveryLookupResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeDeliveryLookupResult::class.java)) {
            result.putSerializable("homeDeliveryLookupResult", this.homeDeliveryLookupResult as Serializable?)
        } else {
            throw UnsupportedOperationException(HomeDeliveryLookupResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlotSelectionFragmentArgs {
            // Sets the class loader before any read so parcelable values in the bundle can be
            // unmarshalled with this module's classes.
            bundle.setClassLoader(SlotSelectionFragmentArgs::class.java.classLoader)
            val stores : String
            var deliveryType : PupHdSelectionItemDeliveryTypeViewModel.DeliveryType? = null
            val storeNamePup : String?
            var homeDeliveryLookupResult : HomeDeliveryLookupResult? = null
            if (bundle.containsKey("stores")) {
                // A present key holding null is rejected just like a missing key, because stores
                // is non-null.
                stores = bundle.getString("stores") ?: throw IllegalArgumentException("Argument \"stores\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"stores\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("deliveryType")) {
                if (Parcelable::class.java.isAssignableFrom(PupHdSelectionItemDeliveryTypeViewModel.DeliveryType::class.java) || Serializable::class.java.isAssignableFrom(PupHdSelectionItemDeliveryTypeViewModel.DeliveryType::class.java)) {
                    // bundle.get returns whatever parcelable or serializable was stored there. The
                    // cast throws ClassCastException if a value of another type sits under this
                    // key.
                    deliveryType = bundle.get("deliveryType") as PupHdSelectionItemDeliveryTypeViewModel.DeliveryType?
                    if (deliveryType == null) {
                        throw IllegalArgumentException("Argument \"deliveryType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PupHdSelectionItemDeliveryTypeViewModel.DeliveryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deliveryType\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("storeNamePup")) {
                // The key must exist, but its value may be null. For example, a bundle built by
                // toBundle with storeNamePup = null passes this check and yields null.
                storeNamePup = bundle.getString("storeNamePup")
            } else {
                throw IllegalArgumentException("Required argument \"storeNamePup\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("homeDeliveryLookupResult")) {
                if (Parcelable::class.java.isAssignableFrom(HomeDeliveryLookupResult::class.java) || Serializable::class.java.isAssignableFrom(HomeDeliveryLookupResult::class.java)) {
                    // Unlike deliveryType, a null value here is accepted and passed through
                    // unchanged.
                    homeDeliveryLookupResult = bundle.get("homeDeliveryLookupResult") as HomeDeliveryLookupResult?
                } else {
                    throw UnsupportedOperationException(HomeDeliveryLookupResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"homeDeliveryLookupResult\" is missing and does not have an android:defaultValue")
            }
            // deliveryType is known to be non-null at this point, because every null path above
            // has already thrown.
            return SlotSelectionFragmentArgs(
                stores,
                deliveryType,
                storeNamePup,
                homeDeliveryLookupResult
            )
        }
    }
}
