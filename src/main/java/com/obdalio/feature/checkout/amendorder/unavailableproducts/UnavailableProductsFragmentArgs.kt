/*
 * Carries the fragment's single required argument, the unavailable-products model, to and from a
 * Bundle under the key "unavailableProducts". In both directions a runtime check decides whether
 * the model type is Parcelable or Serializable, and an UnsupportedOperationException is thrown if
 * it is neither. fromBundle also rejects a missing key or a null value with
 * IllegalArgumentException.
 */
package com.obdalio.feature.checkout.amendorder.unavailableproducts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class UnavailableProductsFragmentArgs(val unavailableProducts: UnavailableProductsModel) :
    NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The model is declared Parcelable, so this branch is the one taken, and the Serializable
        // branch serves only types that are not.
        if (Parcelable::class.java.isAssignableFrom(UnavailableProductsModel::class.java)) {
            result.putParcelable("unavailableProducts", this.unavailableProducts as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnavailableProductsModel::class.java)) {
            result.putSerializable(
                "unavailableProducts",
                this.unavailableProducts as Serializable
            )
        } else {
            throw UnsupportedOperationException(UnavailableProductsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): UnavailableProductsFragmentArgs {
            // The class loader is set before reading so the parcelled model class can be resolved
            // when it is unparcelled.
            bundle.setClassLoader(UnavailableProductsFragmentArgs::class.java.classLoader)
            // A key that is present but holds null is handled apart from a missing key, and each
            // case gets its own error message.
            val v = if (bundle.containsKey("unavailableProducts")) {
                if (!Parcelable::class.java.isAssignableFrom(UnavailableProductsModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UnavailableProductsModel::class.java)
                ) {
                    throw UnsupportedOperationException(UnavailableProductsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                (bundle.get("unavailableProducts") as UnavailableProductsModel?)
                    ?: throw IllegalArgumentException("Argument \"unavailableProducts\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"unavailableProducts\" is missing and does not have an android:defaultValue")
            }
            return UnavailableProductsFragmentArgs(v)
        }
    }
}
