/*
 * Carries the two required navigation arguments of the category location sheet, the category item
 * and the store floorplan, and converts them to and from a Bundle or a SavedStateHandle under the
 * keys "planoCategory" and "floorplan". In every direction it checks at runtime whether each
 * declared class is Parcelable or Serializable, picks the matching put or cast, and throws
 * UnsupportedOperationException when neither holds. The readers throw IllegalArgumentException for
 * a missing key or a stored null, so a built instance never holds null. Writers and readers must
 * use the same key strings, or reading back fails as missing.
 */
package com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.services.instorebakset.data.StoreFloorplan
import com.obdalio.storage.instorebasket.PlanoCategoryItem
import java.io.Serializable

/**
 * Being a data class, two instances with equal category and floorplan compare equal.
 */
data class CategoryLocationBottomSheetDialogFragmentArgs(
    val planoCategory: PlanoCategoryItem,
    val floorplan: StoreFloorplan
) : NavArgs {
    /**
     * Parcelable is tested first, so a class that implements both interfaces is stored with
     * putParcelable. For example, if StoreFloorplan is Parcelable, the bundle gets
     * putParcelable("floorplan", floorplan).
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the runtime object, so the cast below cannot
        // fail for a value of that type.
        if (Parcelable::class.java.isAssignableFrom(PlanoCategoryItem::class.java)) {
            result.putParcelable("planoCategory", this.planoCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlanoCategoryItem::class.java)) {
            result.putSerializable("planoCategory", this.planoCategory as Serializable)
        } else {
            throw UnsupportedOperationException(PlanoCategoryItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(StoreFloorplan::class.java)) {
            result.putParcelable("floorplan", this.floorplan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreFloorplan::class.java)) {
            result.putSerializable("floorplan", this.floorplan as Serializable)
        } else {
            throw UnsupportedOperationException(StoreFloorplan::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same branching as toBundle, but values go into the handle with set under the same keys.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PlanoCategoryItem::class.java)) {
            result.set("planoCategory", this.planoCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlanoCategoryItem::class.java)) {
            result.set("planoCategory", this.planoCategory as Serializable)
        } else {
            throw UnsupportedOperationException(PlanoCategoryItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(StoreFloorplan::class.java)) {
            result.set("floorplan", this.floorplan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreFloorplan::class.java)) {
            result.set("floorplan", this.floorplan as Serializable)
        } else {
            throw UnsupportedOperationException(StoreFloorplan::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryLocationBottomSheetDialogFragmentArgs {
            // Without this class loader, unmarshalling a Parcelable of this module's classes from
            // the bundle can fail because the system class loader cannot find them.
            bundle.classLoader = CategoryLocationBottomSheetDialogFragmentArgs::class.java.classLoader
            val __planoCategory: PlanoCategoryItem?
            if (bundle.containsKey("planoCategory")) {
                if (Parcelable::class.java.isAssignableFrom(PlanoCategoryItem::class.java)
                    || Serializable::class.java.isAssignableFrom(PlanoCategoryItem::class.java)
                ) {
                    // The cast is to the nullable type, so a stored null reaches the explicit null
                    // check below; a value of another type throws ClassCastException.
                    __planoCategory = bundle.get("planoCategory") as PlanoCategoryItem?
                } else {
                    throw UnsupportedOperationException(PlanoCategoryItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected separately from a missing key,
                // giving a distinct message.
                if (__planoCategory == null) {
                    throw IllegalArgumentException("Argument \"planoCategory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"planoCategory\" is missing and does not have an android:defaultValue")
            }
            val __floorplan: StoreFloorplan?
            if (bundle.containsKey("floorplan")) {
                if (Parcelable::class.java.isAssignableFrom(StoreFloorplan::class.java)
                    || Serializable::class.java.isAssignableFrom(StoreFloorplan::class.java)
                ) {
                    __floorplan = bundle.get("floorplan") as StoreFloorplan?
                } else {
                    throw UnsupportedOperationException(StoreFloorplan::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__floorplan == null) {
                    throw IllegalArgumentException("Argument \"floorplan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"floorplan\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because each null or missing path above
            // has thrown.
            return CategoryLocationBottomSheetDialogFragmentArgs(__planoCategory, __floorplan)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryLocationBottomSheetDialogFragmentArgs {
            val __planoCategory: PlanoCategoryItem?
            if (savedStateHandle.contains("planoCategory")) {
                if (Parcelable::class.java.isAssignableFrom(PlanoCategoryItem::class.java)
                    || Serializable::class.java.isAssignableFrom(PlanoCategoryItem::class.java)
                ) {
                    // The stored value is read as the declared nullable type, so a
                    // present-but-null entry falls to the check below.
                    __planoCategory = savedStateHandle["planoCategory"]
                } else {
                    throw UnsupportedOperationException(PlanoCategoryItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__planoCategory == null) {
                    throw IllegalArgumentException("Argument \"planoCategory\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"planoCategory\" is missing and does not have an android:defaultValue")
            }
            val __floorplan: StoreFloorplan?
            if (savedStateHandle.contains("floorplan")) {
                if (Parcelable::class.java.isAssignableFrom(StoreFloorplan::class.java)
                    || Serializable::class.java.isAssignableFrom(StoreFloorplan::class.java)
                ) {
                    __floorplan = savedStateHandle["floorplan"]
                } else {
                    throw UnsupportedOperationException(StoreFloorplan::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__floorplan == null) {
                    throw IllegalArgumentException("Argument \"floorplan\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"floorplan\" is missing and does not have an android:defaultValue")
            }
            return CategoryLocationBottomSheetDialogFragmentArgs(__planoCategory, __floorplan)
        }
    }
}
