/*
 * Carries three navigation arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the keys listId, listType and smartListType. The to-methods always write all three keys
 * and the from-methods demand all three, so a value written by one side reads back through its
 * matching counterpart. listType is stored as Parcelable when ListType implements it, otherwise as
 * Serializable, and every conversion throws UnsupportedOperationException when it is neither. A
 * missing key, or a null listId or listType, raises IllegalArgumentException.
 */
package com.obdalio.sociallist.view.listdetail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.obdalio.services.lists.data.ListType

import java.io.Serializable

data class ListDetailFragmentArgs(
    val listId: String,
    val listType: ListType,
    val smartListType: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("listId", this.listId)
        // Parcelable is tested first, so a ListType implementing both interfaces goes through
        // putParcelable; the test is on the class, not the value, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(ListType::class.java)) {
            result.putParcelable("listType", this.listType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListType::class.java)) {
            result.putSerializable("listType", this.listType as Serializable)
        } else {
            throw UnsupportedOperationException(ListType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written even when null so the key exists and fromBundle's containsKey check passes; for
        // example smartListType = null gives a bundle whose smartListType key maps to null and
        // reads back as null.
        result.putString("smartListType", this.smartListType)
        return result
    }

    /**
     * Uses the same keys and type branch as toBundle, so fromSavedStateHandle can read back what
     * it writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("listId", this.listId)
        if (Parcelable::class.java.isAssignableFrom(ListType::class.java)) {
            result.set("listType", this.listType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListType::class.java)) {
            result.set("listType", this.listType as Serializable)
        } else {
            throw UnsupportedOperationException(ListType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("smartListType", this.smartListType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListDetailFragmentArgs {
            // Sets this class's loader on the bundle so a Parcelable listType can be rebuilt when
            // the bundle is unparcelled; it has to happen before the first key lookup.
            bundle.setClassLoader(ListDetailFragmentArgs::class.java.classLoader)
            val __listId : String?
            if (bundle.containsKey("listId")) {
                __listId = bundle.getString("listId")
                // A key that is present but mapped to null is rejected here, separately from a
                // missing key below.
                if (__listId == null) {
                    throw IllegalArgumentException("Argument \"listId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listId\" is missing and does not have an android:defaultValue")
            }
            val __listType : ListType?
            if (bundle.containsKey("listType")) {
                if (Parcelable::class.java.isAssignableFrom(ListType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ListType::class.java)) {
                    // The cast to ListType? throws ClassCastException if the key holds a value of
                    // some other type.
                    __listType = bundle.get("listType") as ListType?
                } else {
                    throw UnsupportedOperationException(ListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__listType == null) {
                    throw IllegalArgumentException("Argument \"listType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listType\" is missing and does not have an android:defaultValue")
            }
            // Unlike the other two arguments, a null value is accepted here; only a missing key is
            // an error.
            val __smartListType : String?
            if (bundle.containsKey("smartListType")) {
                __smartListType = bundle.getString("smartListType")
            } else {
                throw IllegalArgumentException("Required argument \"smartListType\" is missing and does not have an android:defaultValue")
            }
            return ListDetailFragmentArgs(__listId, __listType, __smartListType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListDetailFragmentArgs {
            val __listId : String?
            if (savedStateHandle.contains("listId")) {
                __listId = savedStateHandle["listId"]
                if (__listId == null) {
                    throw IllegalArgumentException("Argument \"listId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listId\" is missing and does not have an android:defaultValue")
            }
            val __listType : ListType?
            if (savedStateHandle.contains("listType")) {
                // Same class test as in fromBundle, so a ListType that is neither Parcelable nor
                // Serializable fails here before any value is read.
                if (Parcelable::class.java.isAssignableFrom(ListType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ListType::class.java)) {
                    __listType = savedStateHandle["listType"]
                } else {
                    throw UnsupportedOperationException(ListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__listType == null) {
                    throw IllegalArgumentException("Argument \"listType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listType\" is missing and does not have an android:defaultValue")
            }
            val __smartListType : String?
            if (savedStateHandle.contains("smartListType")) {
                // As in fromBundle, the key may map to null but must exist.
                __smartListType = savedStateHandle["smartListType"]
            } else {
                throw IllegalArgumentException("Required argument \"smartListType\" is missing and does not have an android:defaultValue")
            }
            return ListDetailFragmentArgs(__listId, __listType, __smartListType)
        }
    }
}
