/*
 * Reads and writes the single required orderId argument of the amend order screen through a
 * Bundle, under the key orderId.
 */
package com.obdalio.feature.checkout.amendorder

import android.os.Bundle
import androidx.navigation.NavArgs

data class AmendOrderFragmentArgs(
    val orderId: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmendOrderFragmentArgs {
            // Sets the class loader before reading so the bundle can unparcel its values.
            bundle.classLoader = AmendOrderFragmentArgs::class.java.classLoader
            val __orderId: String
            if (bundle.containsKey("orderId")) {
                // A missing key and a present key with a null value both throw
                // IllegalArgumentException.
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return AmendOrderFragmentArgs(__orderId)
        }
    }
}
