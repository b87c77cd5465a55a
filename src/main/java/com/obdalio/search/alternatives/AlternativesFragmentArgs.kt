/*
 * Holds the alternatives screen's navigation arguments and moves them between this class, a Bundle
 * and a SavedStateHandle under five fixed keys. The two writers store every field, nulls included,
 * and the two static readers rebuild the object, so the key strings must stay identical on both
 * sides. The readers demand the product, listId, listName and replacementInfo keys and a non-null
 * product, while a missing inReplaceMode falls back to false. Product and replacementInfo are
 * stored as Parcelable or Serializable, chosen at run time by which interface their class
 * implements.
 */
package com.obdalio.search.alternatives

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.libraries.search.ReplaceInfo
import com.obdalio.services.product.data.ProductListItem
import java.io.Serializable

/**
 * Only product must be non-null; a null listId, listName or replacementInfo goes through a Bundle
 * as a present key holding null.
 */
data class AlternativesFragmentArgs(
  val product: ProductListItem,
  val listId: String?,
  val listName: String?,
  val replacementInfo: ReplaceInfo?,
  val inReplaceMode: Boolean = false
) : NavArgs {
  /**
   * Writes all five keys even when a value is null, so the result passes the presence checks in
   * fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class implementing both interfaces is stored as Parcelable;
    // if it implements neither, this throws before any key is written.
    if (Parcelable::class.java.isAssignableFrom(ProductListItem::class.java)) {
      result.putParcelable("product", this.product as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductListItem::class.java)) {
      result.putSerializable("product", this.product as Serializable)
    } else {
      throw UnsupportedOperationException(ProductListItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("inReplaceMode", this.inReplaceMode)
    result.putString("listId", this.listId)
    result.putString("listName", this.listName)
    // The nullable cast lets a null replacementInfo be stored under its key instead of failing the
    // cast.
    if (Parcelable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
      result.putParcelable("replacementInfo", this.replacementInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
      result.putSerializable("replacementInfo", this.replacementInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(ReplaceInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-first choice, giving the layout
   * that fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProductListItem::class.java)) {
      result.set("product", this.product as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductListItem::class.java)) {
      result.set("product", this.product as Serializable)
    } else {
      throw UnsupportedOperationException(ProductListItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("inReplaceMode", this.inReplaceMode)
    result.set("listId", this.listId)
    result.set("listName", this.listName)
    if (Parcelable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
      result.set("replacementInfo", this.replacementInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
      result.set("replacementInfo", this.replacementInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(ReplaceInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlternativesFragmentArgs {
      // Sets this class's loader before any read, so that unparcelling ProductListItem or
      // ReplaceInfo can find those classes.
      bundle.setClassLoader(AlternativesFragmentArgs::class.java.classLoader)
      val __product : ProductListItem?
      if (bundle.containsKey("product")) {
        if (Parcelable::class.java.isAssignableFrom(ProductListItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductListItem::class.java)) {
          // The nullable cast lets a stored null through, so the explicit check below raises
          // IllegalArgumentException rather than a cast failure.
          __product = bundle.get("product") as ProductListItem?
        } else {
          throw UnsupportedOperationException(ProductListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__product == null) {
          throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      val __inReplaceMode : Boolean
      if (bundle.containsKey("inReplaceMode")) {
        // getBoolean also yields false when the stored value is null or not a boolean.
        __inReplaceMode = bundle.getBoolean("inReplaceMode")
      } else {
        __inReplaceMode = false
      }
      val __listId : String?
      if (bundle.containsKey("listId")) {
        // A present key holding null gives a null listId, which the constructor accepts.
        __listId = bundle.getString("listId")
      } else {
        throw IllegalArgumentException("Required argument \"listId\" is missing and does not have an android:defaultValue")
      }
      val __listName : String?
      if (bundle.containsKey("listName")) {
        __listName = bundle.getString("listName")
      } else {
        throw IllegalArgumentException("Required argument \"listName\" is missing and does not have an android:defaultValue")
      }
      val __replacementInfo : ReplaceInfo?
      if (bundle.containsKey("replacementInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ReplaceInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
          __replacementInfo = bundle.get("replacementInfo") as ReplaceInfo?
        } else {
          throw UnsupportedOperationException(ReplaceInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"replacementInfo\" is missing and does not have an android:defaultValue")
      }
      // Arguments follow constructor order, so inReplaceMode goes last although it was read
      // second.
      return AlternativesFragmentArgs(__product, __listId, __listName, __replacementInfo,
          __inReplaceMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlternativesFragmentArgs {
      val __product : ProductListItem?
      if (savedStateHandle.contains("product")) {
        if (Parcelable::class.java.isAssignableFrom(ProductListItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductListItem::class.java)) {
          __product = savedStateHandle.get("product") as ProductListItem?
        } else {
          throw UnsupportedOperationException(ProductListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__product == null) {
          throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      val __inReplaceMode : Boolean?
      if (savedStateHandle.contains("inReplaceMode")) {
        // Unlike Bundle.getBoolean, get can return null for a present key, so null is rejected
        // explicitly instead of being read as false.
        __inReplaceMode = savedStateHandle.get<Boolean>("inReplaceMode")
        if (__inReplaceMode == null) {
          throw IllegalArgumentException("Argument \"inReplaceMode\" of type boolean does not support null values")
        }
      } else {
        // Same default as the constructor parameter, so an absent key and a default-constructed
        // object agree.
        __inReplaceMode = false
      }
      val __listId : String?
      if (savedStateHandle.contains("listId")) {
        __listId = savedStateHandle.get("listId")
      } else {
        throw IllegalArgumentException("Required argument \"listId\" is missing and does not have an android:defaultValue")
      }
      val __listName : String?
      if (savedStateHandle.contains("listName")) {
        __listName = savedStateHandle.get("listName")
      } else {
        throw IllegalArgumentException("Required argument \"listName\" is missing and does not have an android:defaultValue")
      }
      val __replacementInfo : ReplaceInfo?
      if (savedStateHandle.contains("replacementInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ReplaceInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
          __replacementInfo = savedStateHandle.get("replacementInfo") as ReplaceInfo?
        } else {
          throw UnsupportedOperationException(ReplaceInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"replacementInfo\" is missing and does not have an android:defaultValue")
      }
      return AlternativesFragmentArgs(__product, __listId, __listName, __replacementInfo,
          __inReplaceMode)
    }
  }
}
