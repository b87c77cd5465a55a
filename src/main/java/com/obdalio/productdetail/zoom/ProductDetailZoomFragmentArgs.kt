/*
 * Holds the zoom screen's three navigation arguments (tracking info, an image array and a start
 * index) and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "trackingInfo", "imageList" and "initialIndex". The writers and the two readers must agree on
 * these keys. The readers throw IllegalArgumentException when a key is missing or holds null.
 * Tracking info is stored as Parcelable or Serializable, depending on which interface
 * ProductTrackingInfo implements, checked at runtime; if it implements neither,
 * UnsupportedOperationException is thrown. equals, hashCode and toString are overridden so the
 * array is compared, hashed and printed by its contents rather than by reference.
 */
package com.obdalio.productdetail.zoom

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.productdetail.analytics.ProductTrackingInfo
import java.io.Serializable

data class ProductDetailZoomFragmentArgs(
  val trackingInfo: ProductTrackingInfo,
  val imageList: Array<ImageInfoItem>,
  val initialIndex: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProductTrackingInfo::class.java)) {
      result.putParcelable("trackingInfo", this.trackingInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductTrackingInfo::class.java)) {
      result.putSerializable("trackingInfo", this.trackingInfo as Serializable)
    } else {
      throw UnsupportedOperationException(ProductTrackingInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The array goes in as a Parcelable array; fromBundle gets it back typed as Parcelable and has
    // to cast each element.
    result.putParcelableArray("imageList", this.imageList)
    result.putInt("initialIndex", this.initialIndex)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProductTrackingInfo::class.java)) {
      result.set("trackingInfo", this.trackingInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductTrackingInfo::class.java)) {
      result.set("trackingInfo", this.trackingInfo as Serializable)
    } else {
      throw UnsupportedOperationException(ProductTrackingInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The handle stores the array object itself, with no conversion until it is saved.
    result.set("imageList", this.imageList)
    result.set("initialIndex", this.initialIndex)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ProductDetailZoomFragmentArgs) return false
    if (trackingInfo != other.trackingInfo) return false
    // An array's own equals compares identity, so contentEquals is what makes two args with equal
    // items in separate arrays compare equal.
    if (!imageList.contentEquals(other.imageList)) return false
    if (initialIndex != other.initialIndex) return false
    return true
  }

  override fun hashCode(): Int {
    var result = trackingInfo.hashCode()
    // The multiply-by-31 chaining follows equals field by field, with contentHashCode matching
    // contentEquals, so equal args give equal hashes.
    result = 31 * result + imageList.contentHashCode()
    result = 31 * result + initialIndex.hashCode()
    return result
  }

  override fun toString(): String =
      "ProductDetailZoomFragmentArgs(trackingInfo=$trackingInfo, imageList=${imageList.contentToString()}, initialIndex=$initialIndex)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailZoomFragmentArgs {
      // The class loader is set so that unparcelling can find the ProductTrackingInfo and
      // ImageInfoItem classes.
      bundle.classLoader = ProductDetailZoomFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("trackingInfo")) {
        throw IllegalArgumentException("Required argument \"trackingInfo\" is missing and does not have an android:defaultValue")
      }
      val trackingInfo : ProductTrackingInfo?
      if (Parcelable::class.java.isAssignableFrom(ProductTrackingInfo::class.java) ||
          Serializable::class.java.isAssignableFrom(ProductTrackingInfo::class.java)) {
        // The cast is to a nullable type, so a stored null reaches the explicit null check below
        // instead of failing in the cast.
        trackingInfo = bundle.get("trackingInfo") as ProductTrackingInfo?
      } else {
        throw UnsupportedOperationException(ProductTrackingInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (trackingInfo == null) {
        throw IllegalArgumentException("Argument \"trackingInfo\" is marked as non-null but was passed a null value.")
      }
      val imageList : Array<ImageInfoItem>?
      if (bundle.containsKey("imageList")) {
        // Each element is cast to ImageInfoItem and copied into a new typed array; an element of
        // another type throws ClassCastException.
        imageList =
            bundle.getParcelableArray("imageList")?.map { it as ImageInfoItem }?.toTypedArray()
        if (imageList == null) {
          throw IllegalArgumentException("Argument \"imageList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageList\" is missing and does not have an android:defaultValue")
      }
      val initialIndex : Int
      // getInt returns 0 for an absent key, so containsKey is checked first to tell a missing
      // index apart from index 0.
      if (bundle.containsKey("initialIndex")) {
        initialIndex = bundle.getInt("initialIndex")
      } else {
        throw IllegalArgumentException("Required argument \"initialIndex\" is missing and does not have an android:defaultValue")
      }
      return ProductDetailZoomFragmentArgs(trackingInfo, imageList, initialIndex)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProductDetailZoomFragmentArgs {
      if (!savedStateHandle.contains("trackingInfo")) {
        throw IllegalArgumentException("Required argument \"trackingInfo\" is missing and does not have an android:defaultValue")
      }
      val trackingInfo : ProductTrackingInfo?
      if (Parcelable::class.java.isAssignableFrom(ProductTrackingInfo::class.java) ||
          Serializable::class.java.isAssignableFrom(ProductTrackingInfo::class.java)) {
        // Unlike fromBundle, this path sets no class loader, because the handle returns the stored
        // objects as they are.
        trackingInfo = savedStateHandle.get<ProductTrackingInfo?>("trackingInfo")
      } else {
        throw UnsupportedOperationException(ProductTrackingInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (trackingInfo == null) {
        throw IllegalArgumentException("Argument \"trackingInfo\" is marked as non-null but was passed a null value")
      }
      val imageList : Array<ImageInfoItem>?
      if (savedStateHandle.contains("imageList")) {
        // The array is read as Array<Parcelable> and rebuilt element by element, the same
        // conversion fromBundle performs.
        imageList =
            savedStateHandle.get<Array<Parcelable>?>("imageList")?.map { it as ImageInfoItem
                }?.toTypedArray()
        if (imageList == null) {
          throw IllegalArgumentException("Argument \"imageList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageList\" is missing and does not have an android:defaultValue")
      }
      val initialIndex : Int?
      if (savedStateHandle.contains("initialIndex")) {
        // Handle values are untyped, so a null can be stored under this key even though the
        // argument is a plain Int; it is read as Int? and rejected if null.
        initialIndex = savedStateHandle["initialIndex"]
        if (initialIndex == null) {
          throw IllegalArgumentException("Argument \"initialIndex\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialIndex\" is missing and does not have an android:defaultValue")
      }
      return ProductDetailZoomFragmentArgs(trackingInfo, imageList, initialIndex)
    }
  }
}
