/*
 * Carries one required DeliveryStoresModel navigation argument into and out of an Android Bundle
 * under the key "deliveryStores". toBundle writes the model as Parcelable or Serializable,
 * depending on which interface the model class implements. fromBundle reads it back and throws if
 * the key is missing or its value is null. Both sides must use the same key string for a round
 * trip to work.
 */
package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class HomeDeliverySelectionFragmentArgs(
    val deliveryStores: DeliveryStoresModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model class that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeliveryStoresModel::class.java)) {
            result.putParcelable("deliveryStores", this.deliveryStores as Parcelable)
        } else
            if (Serializable::class.java.isAssignableFrom(DeliveryStoresModel::class.java)) {
                result.putSerializable("deliveryStores", this.deliveryStores as Serializable)
            } else {
                // This checks the model's type, not the value, so it fails every call when the
                // class implements neither interface.
                throw UnsupportedOperationException(
                    DeliveryStoresModel::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeDeliverySelectionFragmentArgs {
            // Setting the fragment's class loader lets the Bundle find the model class when it
            // unmarshals a parcelled value.
            bundle.setClassLoader(HomeDeliverySelectionFragmentArgs::class.java.getClassLoader())
            val __deliveryStores: DeliveryStoresModel?
            if (bundle.containsKey("deliveryStores")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryStoresModel::class.java) || Serializable::class.java.isAssignableFrom(
                        DeliveryStoresModel::class.java
                    )
                ) {
                    // Bundle.get returns whatever was stored, so this read accepts both forms that
                    // toBundle can write.
                    __deliveryStores = bundle.get("deliveryStores") as DeliveryStoresModel?
                } else {
                    throw UnsupportedOperationException(
                        DeliveryStoresModel::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected, because the deliveryStores
                // property is non-null.
                if (__deliveryStores == null) {
                    throw IllegalArgumentException("Argument \"deliveryStores\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so an absent key is an error and not a
                // fallback.
                throw IllegalArgumentException("Required argument \"deliveryStores\" is missing and does not have an android:defaultValue")
            }
            return HomeDeliverySelectionFragmentArgs(__deliveryStores)
        }
    }
}
