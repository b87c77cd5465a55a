/*
 * Holds the four navigation arguments of a lists-per-type screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. The to- methods write every field, and
 * the from- methods read each key when present and otherwise fall back to the constructor's
 * defaults, so an absent key and a default value give equal objects. How resourceType is stored
 * depends on whether ListResourceType implements Parcelable or Serializable at runtime.
 */
package com.obdalio.sociallist.view.mylists

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.services.lists.data.ListResourceType
import java.io.Serializable

data class ListsPerTypeFragmentArgs(
    val resourceType: ListResourceType = ListResourceType.MyList,
    val enableSwipe: Boolean = false,
    val enableCreateList: Boolean = false,
    val deepLinkType: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; if it implements neither, no resourceType key is written and reading back
        // yields MyList.
        if (Parcelable::class.java.isAssignableFrom(ListResourceType::class.java)) {
            result.putParcelable("resourceType", this.resourceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListResourceType::class.java)) {
            result.putSerializable("resourceType", this.resourceType as Serializable)
        }
        result.putBoolean("enableSwipe", this.enableSwipe)
        result.putBoolean("enableCreateList", this.enableCreateList)
        // putString also stores a null value, so the key exists even when deepLinkType is null,
        // and fromBundle reads that null back.
        result.putString("deepLinkType", this.deepLinkType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ListResourceType::class.java)) {
            result.set("resourceType", this.resourceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListResourceType::class.java)) {
            result.set("resourceType", this.resourceType as Serializable)
        }
        result.set("enableSwipe", this.enableSwipe)
        result.set("enableCreateList", this.enableCreateList)
        result.set("deepLinkType", this.deepLinkType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListsPerTypeFragmentArgs {
            // The class loader lets bundle.get unmarshal resourceType when it was stored as a
            // Parcelable of this app's class.
            bundle.setClassLoader(ListsPerTypeFragmentArgs::class.java.classLoader)
            val __resourceType : ListResourceType
            if (bundle.containsKey("resourceType")) {
                if (Parcelable::class.java.isAssignableFrom(ListResourceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ListResourceType::class.java)) {
                    // A key that is present but holds null throws IllegalArgumentException instead
                    // of falling back to MyList; a stored object of another type fails the cast
                    // with ClassCastException.
                    __resourceType = bundle.get("resourceType") as ListResourceType? ?:
                            throw IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ListResourceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __resourceType = ListResourceType.MyList
            }
            val __enableSwipe : Boolean
            if (bundle.containsKey("enableSwipe")) {
                // Bundle.getBoolean returns false when the key holds null, whereas
                // fromSavedStateHandle throws in that case.
                __enableSwipe = bundle.getBoolean("enableSwipe")
            } else {
                __enableSwipe = false
            }
            val __enableCreateList : Boolean
            if (bundle.containsKey("enableCreateList")) {
                __enableCreateList = bundle.getBoolean("enableCreateList")
            } else {
                __enableCreateList = false
            }
            val __deepLinkType : String?
            if (bundle.containsKey("deepLinkType")) {
                // A stored null is accepted here because deepLinkType is nullable.
                __deepLinkType = bundle.getString("deepLinkType")
            } else {
                __deepLinkType = null
            }
            return ListsPerTypeFragmentArgs(__resourceType, __enableSwipe, __enableCreateList,
                    __deepLinkType
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListsPerTypeFragmentArgs {
            val __resourceType : ListResourceType?
            if (savedStateHandle.contains("resourceType")) {
                if (Parcelable::class.java.isAssignableFrom(ListResourceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ListResourceType::class.java)) {
                    __resourceType = savedStateHandle.get<ListResourceType?>("resourceType")
                    // This check gives the same result as the elvis throw in fromBundle: a present
                    // null key is rejected rather than defaulted.
                    if (__resourceType == null) {
                        throw IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ListResourceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __resourceType = ListResourceType.MyList
            }
            val __enableSwipe : Boolean?
            if (savedStateHandle.contains("enableSwipe")) {
                // Booleans are non-null, so a key present with a null value throws; for example, a
                // handle holding enableSwipe = null fails here while fromBundle would give false.
                __enableSwipe = savedStateHandle.get<Boolean>("enableSwipe")
                if (__enableSwipe == null) {
                    throw IllegalArgumentException("Argument \"enableSwipe\" of type boolean does not support null values")
                }
            } else {
                __enableSwipe = false
            }
            val __enableCreateList : Boolean?
            if (savedStateHandle.contains("enableCreateList")) {
                __enableCreateList = savedStateHandle.get<Boolean>("enableCreateList")
                if (__enableCreateList == null) {
                    throw IllegalArgumentException("Argument \"enableCreateList\" of type boolean does not support null values")
                }
            } else {
                __enableCreateList = false
            }
            val __deepLinkType : String?
            if (savedStateHandle.contains("deepLinkType")) {
                // A null value is kept as null, the same as an absent key.
                __deepLinkType = savedStateHandle.get<String?>("deepLinkType")
            } else {
                __deepLinkType = null
            }
            // Every branch above either assigns a non-null value or throws, so __resourceType,
            // __enableSwipe and __enableCreateList are smart-cast to non-null types here.
            return ListsPerTypeFragmentArgs(__resourceType, __enableSwipe, __enableCreateList,
                    __deepLinkType
            )
        }
    }
}
