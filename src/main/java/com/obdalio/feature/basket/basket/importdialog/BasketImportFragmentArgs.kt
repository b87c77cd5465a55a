/*
 * Carries the one order argument of the basket import screen and turns it into, or reads it back
 * from, a Bundle or a SavedStateHandle under the key "orderData". When writing, the code checks at
 * run time whether OrderAnalyticsData implements Parcelable or Serializable and stores it in the
 * matching way. When reading, it checks that the key is present, that the type implements one of
 * those two, and that the stored value is not null, and only then builds the args. Each writer
 * pairs with the reader of the same container.
 */
package com.obdalio.feature.basket.basket.importdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.shoppingmode.manager.OrderAnalyticsData
import java.io.Serializable

/**
 * Implements the navigation library's NavArgs marker interface; as a data class, its equality and
 * copy cover its single field.
 */
data class BasketImportFragmentArgs(
    val orderData: OrderAnalyticsData
) : NavArgs {
    /**
     * @return [Bundle] prepared for [BasketImportFragment] arguments.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch;
        // if the type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(OrderAnalyticsData::class.java)) {
            result.putParcelable("orderData", orderData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderAnalyticsData::class.java)) {
            result.putSerializable("orderData", orderData as Serializable)
        } else {
            // Reached only when OrderAnalyticsData implements neither interface, and then every
            // call throws, so no Bundle can be built at all.
            throw UnsupportedOperationException(OrderAnalyticsData::class.java.name + " must implement Parcelable or Serializable or must " +
                    "be an Enum.")
        }
        return result
    }

    /**
     * @return prepared [SavedStateHandle] instance for [BasketImportFragment] arguments.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OrderAnalyticsData::class.java)) {
            result.set("orderData", orderData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderAnalyticsData::class.java)) {
            result.set("orderData", orderData as Serializable)
        } else {
            throw UnsupportedOperationException(OrderAnalyticsData::class.java.name + " must implement Parcelable or Serializable or must " +
                    "be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * Converts a [Bundle] instance to [BasketImportFragment] arguments.
         *
         * @return [BasketImportFragmentArgs] instance from a bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BasketImportFragmentArgs {
            // The class loader is set before any value is read, so the Bundle can unparcel the
            // stored object with the classes this module sees.
            bundle.classLoader = BasketImportFragmentArgs::class.java.classLoader
            // A missing key is checked apart from a null value, so the two cases raise different
            // messages.
            if (!bundle.containsKey("orderData")) {
                throw IllegalArgumentException("Required argument \"orderData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(OrderAnalyticsData::class.java) &&
                !Serializable::class.java.isAssignableFrom(OrderAnalyticsData::class.java)
            ) {
                throw UnsupportedOperationException(OrderAnalyticsData::class.java.name + " must implement Parcelable or Serializable or must " +
                        "be an Enum.")
            }
            // The nullable cast yields null when the key holds null, and the elvis turns that into
            // an exception; a value of some other type fails the cast with ClassCastException
            // instead.
            val orderData = bundle["orderData"] as OrderAnalyticsData? ?:
                    throw IllegalArgumentException("Argument \"orderData\" is marked as non-null but was passed a null value.")
            return BasketImportFragmentArgs(orderData)
        }

        /**
         * Converts [SavedStateHandle] instance to [BasketImportFragment] arguments.
         *
         * @return [BasketImportFragmentArgs] instance from a [SavedStateHandle].
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BasketImportFragmentArgs {
            // Follows the same three checks as fromBundle, in the same order, but against the
            // handle's stored map.
            if (!savedStateHandle.contains("orderData")) {
                throw IllegalArgumentException("Required argument \"orderData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(OrderAnalyticsData::class.java) &&
                !Serializable::class.java.isAssignableFrom(OrderAnalyticsData::class.java)
            ) {
                throw UnsupportedOperationException(OrderAnalyticsData::class.java.name + " must implement Parcelable or Serializable or must " +
                        "be an Enum.")
            }
            val orderData = savedStateHandle["orderData"] as OrderAnalyticsData? ?:
                    throw IllegalArgumentException("Argument \"orderData\" is marked as non-null but was passed a null value")
            return BasketImportFragmentArgs(orderData)
        }
    }
}
