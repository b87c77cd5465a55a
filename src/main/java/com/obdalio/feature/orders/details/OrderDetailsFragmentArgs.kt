/*
 * Holds the four optional order-details arguments and converts them both ways between a Bundle and
 * a SavedStateHandle, under the keys orderId, timeSlot, address and store. TimeSlot, Address and
 * Store are written as Parcelable when their class implements Parcelable, otherwise as
 * Serializable. A class implementing neither is skipped on write without error. Reading turns a
 * missing key into null but throws UnsupportedOperationException when a key is present and its
 * class implements neither interface. toBundle pairs with fromBundle and toSavedStateHandle with
 * fromSavedStateHandle, because each pair uses the same four keys.
 */
package com.obdalio.feature.orders.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.store.Store
import java.io.Serializable

data class OrderDetailsFragmentArgs(
    val orderId: String? = null,
    val timeSlot: TimeSlot? = null,
    val address: Address? = null,
    val store: Store? = null
) : NavArgs {
    /**
     * Each cast below runs only after isAssignableFrom has confirmed that the class implements
     * that interface, which is why the cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString also stores null, so the orderId key is present in the result even when
        // orderId is null.
        result.putString("orderId", this.orderId)
        // Parcelable is checked first, so a class implementing both interfaces is written as
        // Parcelable; a null value is still stored under its key.
        if (Parcelable::class.java.isAssignableFrom(TimeSlot::class.java)) {
            result.putParcelable("timeSlot", this.timeSlot as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimeSlot::class.java)) {
            result.putSerializable("timeSlot", this.timeSlot as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
            result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
            result.putSerializable("address", this.address as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
            result.putParcelable("store", this.store as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
            result.putSerializable("store", this.store as Serializable?)
        }
        return result
    }

    /**
     * Uses the same checks and keys as toBundle, but writes into a SavedStateHandle; set also
     * records a null value under its key.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderId", this.orderId)
        if (Parcelable::class.java.isAssignableFrom(TimeSlot::class.java)) {
            result.set("timeSlot", this.timeSlot as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimeSlot::class.java)) {
            result.set("timeSlot", this.timeSlot as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
            result.set("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
            result.set("address", this.address as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
            result.set("store", this.store as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
            result.set("store", this.store as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            // Sets the class loader so that Parcelable values of the app's own classes can be
            // unmarshalled when they are read below.
            bundle.setClassLoader(OrderDetailsFragmentArgs::class.java.getClassLoader())
            var tmpOrderId : String? = null
            // An absent key and a key stored with null both produce null. For example, toBundle()
            // with orderId null round-trips to orderId null.
            if (bundle.containsKey("orderId")) {
                tmpOrderId = bundle.getString("orderId")
            }
            var tmpTimeSlot : TimeSlot? = null
            if (bundle.containsKey("timeSlot")) {
                // Repeats the interface check from toBundle, so reading fails in the same case
                // where writing silently skipped the key.
                if (Parcelable::class.java.isAssignableFrom(TimeSlot::class.java) ||
                    Serializable::class.java.isAssignableFrom(TimeSlot::class.java)) {
                    // The nullable cast keeps a stored null as null, but throws ClassCastException
                    // if the key holds an object of another type.
                    tmpTimeSlot = bundle.get("timeSlot") as TimeSlot?
                } else {
                    // Reached only when the key is present and TimeSlot implements neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(TimeSlot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            var tmpAddress : Address? = null
            if (bundle.containsKey("address")) {
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
                    Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    tmpAddress = bundle.get("address") as Address?
                } else {
                    throw UnsupportedOperationException(Address::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            var tmpStore : Store? = null
            if (bundle.containsKey("store")) {
                if (Parcelable::class.java.isAssignableFrom(Store::class.java) ||
                    Serializable::class.java.isAssignableFrom(Store::class.java)) {
                    tmpStore = bundle.get("store") as Store?
                } else {
                    throw UnsupportedOperationException(Store::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // Keys that were never found keep their null starting values, so an empty Bundle
            // yields an instance with every field null.
            return OrderDetailsFragmentArgs(tmpOrderId, tmpTimeSlot, tmpAddress, tmpStore)
        }

        /**
         * Reads the same four keys as fromBundle, with the same presence and interface checks, but
         * from a SavedStateHandle and without setting a class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailsFragmentArgs {
            var tmpOrderId : String? = null
            // As in fromBundle, an absent key and a stored null both leave orderId null.
            if (savedStateHandle.contains("orderId")) {
                tmpOrderId = savedStateHandle.get<String>("orderId")
            }
            var tmpTimeSlot : TimeSlot? = null
            if (savedStateHandle.contains("timeSlot")) {
                if (Parcelable::class.java.isAssignableFrom(TimeSlot::class.java) ||
                    Serializable::class.java.isAssignableFrom(TimeSlot::class.java)) {
                    // The typed get replaces the explicit cast used in fromBundle.
                    tmpTimeSlot = savedStateHandle.get<TimeSlot?>("timeSlot")
                } else {
                    throw UnsupportedOperationException(TimeSlot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            var tmpAddress : Address? = null
            if (savedStateHandle.contains("address")) {
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
                    Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    tmpAddress = savedStateHandle.get<Address?>("address")
                } else {
                    throw UnsupportedOperationException(Address::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            var tmpStore : Store? = null
            if (savedStateHandle.contains("store")) {
                if (Parcelable::class.java.isAssignableFrom(Store::class.java) ||
                    Serializable::class.java.isAssignableFrom(Store::class.java)) {
                    tmpStore = savedStateHandle.get<Store?>("store")
                } else {
                    throw UnsupportedOperationException(Store::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // Any key not found keeps its null, matching the defaults of the primary constructor.
            return OrderDetailsFragmentArgs(tmpOrderId, tmpTimeSlot, tmpAddress, tmpStore)
        }
    }
}
