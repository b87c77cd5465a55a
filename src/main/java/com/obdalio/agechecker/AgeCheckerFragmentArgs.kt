/*
 * Carries the age-checker screen's two inputs: a nullable basket validation result and a required
 * fulfillment type. Callers build an instance and turn it into a Bundle or SavedStateHandle with
 * toBundle or toSavedStateHandle. The receiving side rebuilds it with fromBundle or
 * fromSavedStateHandle. Both directions use the same two string keys, "validateBasket" and
 * "fulfillmentType", so renaming a key on one side makes the other side throw for a missing
 * argument. Each value is stored as Parcelable or Serializable, chosen by a runtime check of its
 * class.
 */
package com.obdalio.agechecker

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.services.checkout.storefinder.FulfillmentType
import java.io.Serializable

data class AgeCheckerFragmentArgs(
    val validateBasket: ValidateBasketResult?,
    val fulfillmentType: FulfillmentType,
) : NavArgs {
    /**
     * Writes both fields under their fixed keys and throws UnsupportedOperationException if a
     * field's type is neither Parcelable nor Serializable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. An enum falls to the Serializable branch, because every Java enum is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ValidateBasketResult::class.java)) {
            // A null basket is still written under its key, so fromBundle finds the key and
            // returns a null basket instead of throwing.
            result.putParcelable("validateBasket", validateBasket as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ValidateBasketResult::class.java)) {
            result.putSerializable("validateBasket", validateBasket as Serializable?)
        } else {
            // Reached only when the type implements neither interface; the check runs on every
            // call, at runtime.
            throw UnsupportedOperationException(
                ValidateBasketResult::class.java.name + " must implement Parcelable or" +
                        " Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
            // fulfillmentType is non-null, so the cast needs no nullable target type.
            result.putParcelable("fulfillmentType", this.fulfillmentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
            result.putSerializable("fulfillmentType", this.fulfillmentType as Serializable)
        } else {
            throw UnsupportedOperationException(
                FulfillmentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same branch order, but writes into a fresh
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ValidateBasketResult::class.java)) {
            result.set("validateBasket", validateBasket as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ValidateBasketResult::class.java)) {
            result.set("validateBasket", validateBasket as Serializable?)
        } else {
            throw UnsupportedOperationException(
                ValidateBasketResult::class.java.name + " must implement Parcelable or" +
                        " Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
            result.set("fulfillmentType", this.fulfillmentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
            result.set("fulfillmentType", this.fulfillmentType as Serializable)
        } else {
            throw UnsupportedOperationException(
                FulfillmentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): AgeCheckerFragmentArgs {
            // Setting the class loader lets the Bundle create the app's own Parcelable classes
            // when it unparcels them. Without it, reading a custom Parcelable can fail with a
            // class-not-found error.
            bundle.classLoader = AgeCheckerFragmentArgs::class.java.classLoader
            val __validateBasket : ValidateBasketResult?
            if (bundle.containsKey("validateBasket")) {
                // Both stored forms are read back with a plain get and cast, so it does not matter
                // which branch toBundle took.
                if (Parcelable::class.java.isAssignableFrom(ValidateBasketResult::class.java) ||
                    Serializable::class.java.isAssignableFrom(ValidateBasketResult::class.java)) {
                    __validateBasket = bundle.get("validateBasket") as ValidateBasketResult?
                } else {
                    throw UnsupportedOperationException(ValidateBasketResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key must be present even though its value may be null. A Bundle mapping
                // "validateBasket" to null yields an instance with a null basket, while a Bundle
                // without the key throws here.
                throw IllegalArgumentException("Required argument \"validateBasket\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __fulfillmentType : FulfillmentType?
            if (bundle.containsKey("fulfillmentType")) {
                if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
                    __fulfillmentType = bundle.get("fulfillmentType") as FulfillmentType?
                } else {
                    throw UnsupportedOperationException(FulfillmentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike the basket, a fulfillment type that is present but null is rejected,
                // which keeps the non-null constructor parameter satisfied.
                if (__fulfillmentType == null) {
                    throw IllegalArgumentException("Argument \"fulfillmentType\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fulfillmentType\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return AgeCheckerFragmentArgs(__validateBasket,
                __fulfillmentType)
        }

        @JvmStatic
        @JvmName("fromSavedStateHandle")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AgeCheckerFragmentArgs {
            // Same rules as fromBundle: both keys must exist, the basket may be null, and the
            // fulfillment type may not.
            val __validateBasket : ValidateBasketResult?
            if (savedStateHandle.contains("validateBasket")) {
                if (Parcelable::class.java.isAssignableFrom(ValidateBasketResult::class.java) ||
                    Serializable::class.java.isAssignableFrom(ValidateBasketResult::class.java)) {
                    __validateBasket =
                        savedStateHandle.get<ValidateBasketResult?>("validateBasket")
                } else {
                    throw UnsupportedOperationException(ValidateBasketResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"validateBasket\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __fulfillmentType : FulfillmentType?
            if (savedStateHandle.contains("fulfillmentType")) {
                if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
                    // get returns null both for a stored null and for an absent key, which is why
                    // contains is checked before reading.
                    __fulfillmentType = savedStateHandle.get<FulfillmentType?>("fulfillmentType")
                } else {
                    throw UnsupportedOperationException(FulfillmentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__fulfillmentType == null) {
                    throw IllegalArgumentException("Argument \"fulfillmentType\" is marked as " +
                            "non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fulfillmentType\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // The null check above smart-casts the nullable local so it can be passed as the
            // non-null parameter.
            return AgeCheckerFragmentArgs(__validateBasket, __fulfillmentType)
        }
    }
}
