/*
 * Carries the amend-order screen's two required navigation arguments, an order id string and an
 * ImportBasketTypes value, and converts them to and from a Bundle or a SavedStateHandle. The
 * writers store them under the "orderId" and "importBasket" keys, picking Parcelable or
 * Serializable storage for the basket from its class at run time. The readers look up the same
 * keys. Both readers reject a missing key or a null value with IllegalArgumentException, so
 * reading back works only when both keys were written.
 */
package com.obdalio.feature.amendorder

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.obdalio.feature.amendorder.basket.ImportBasketTypes

import java.io.Serializable

data class AmendOrderFragmentArgs(
    val orderId: String,
    val importBasket: ImportBasketTypes
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a type implementing both is stored as
     * Parcelable; a type implementing neither makes the else branch throw
     * UnsupportedOperationException.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        if (Parcelable::class.java.isAssignableFrom(ImportBasketTypes::class.java)) {
            result.putParcelable("importBasket", this.importBasket as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImportBasketTypes::class.java)) {
            result.putSerializable("importBasket", this.importBasket as Serializable)
        } else {
            throw UnsupportedOperationException(ImportBasketTypes::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read back exactly what this
     * writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderId", this.orderId)
        if (Parcelable::class.java.isAssignableFrom(ImportBasketTypes::class.java)) {
            result.set("importBasket", this.importBasket as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImportBasketTypes::class.java)) {
            result.set("importBasket", this.importBasket as Serializable)
        } else {
            throw UnsupportedOperationException(ImportBasketTypes::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmendOrderFragmentArgs {
            // The class loader is set before any read so the bundle can rebuild app-defined
            // Parcelable or Serializable basket values when it unpacks them.
            bundle.classLoader = AmendOrderFragmentArgs::class.java.classLoader
            // No argument has a default: an absent key and a present key holding null both throw
            // IllegalArgumentException, with different messages.
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __importBasket : ImportBasketTypes?
            if (bundle.containsKey("importBasket")) {
                // Accepts either interface, matching whichever branch the writers took.
                if (Parcelable::class.java.isAssignableFrom(ImportBasketTypes::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImportBasketTypes::class.java)) {
                    // The raw value is cast to the nullable type, so a stored null gets through
                    // here and is rejected by the null check below.
                    __importBasket =
                        bundle.get("importBasket") as ImportBasketTypes?
                } else {
                    throw UnsupportedOperationException(ImportBasketTypes::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__importBasket == null) {
                    throw IllegalArgumentException("Argument \"importBasket\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"importBasket\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every other path has thrown.
            return AmendOrderFragmentArgs(__orderId, __importBasket)
        }

        /**
         * Applies the same validation as fromBundle, but reads through the handle's typed get and
         * sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AmendOrderFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but " +
                            "was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __importBasket : ImportBasketTypes?
            if (savedStateHandle.contains("importBasket")) {
                if (Parcelable::class.java.isAssignableFrom(ImportBasketTypes::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImportBasketTypes::class.java)) {
                    __importBasket = savedStateHandle["importBasket"]
                } else {
                    throw UnsupportedOperationException(ImportBasketTypes::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__importBasket == null) {
                    throw IllegalArgumentException("Argument \"importBasket\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"importBasket\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return AmendOrderFragmentArgs(__orderId, __importBasket)
        }
    }
}
