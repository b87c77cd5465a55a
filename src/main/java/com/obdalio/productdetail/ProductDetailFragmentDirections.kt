/*
 * Builds the navigation action from product detail to the zoom destination, packing the tracking
 * info, image list and start index into a Bundle. The private constructor leaves navToZoom as the
 * only way in, and it returns the action typed as NavDirections. The Bundle is rebuilt on every
 * read of arguments.
 */
package com.obdalio.productdetail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.obdalio.base.data.ImageInfoItem
import com.obdalio.productdetail.analytics.ProductTrackingInfo

import java.io.Serializable

class ProductDetailFragmentDirections private constructor() {
  private data class NavToZoom(
    val trackingInfo: ProductTrackingInfo,
    val imageList: Array<ImageInfoItem>,
    val initialIndex: Int
  ) : NavDirections {
    override val actionId: Int = R.id.nav_to_zoom

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // trackingInfo is non-null, so unlike the optional ReplaceInfo, a type implementing
        // neither interface throws UnsupportedOperationException when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(ProductTrackingInfo::class.java)) {
          result.putParcelable("trackingInfo", this.trackingInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductTrackingInfo::class.java)) {
          result.putSerializable("trackingInfo", this.trackingInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProductTrackingInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Passing the array to putParcelableArray requires ImageInfoItem to be Parcelable.
        result.putParcelableArray("imageList", this.imageList)
        result.putInt("initialIndex", this.initialIndex)
        return result
      }
  }

  companion object {
    fun navToZoom(
      trackingInfo: ProductTrackingInfo,
      imageList: Array<ImageInfoItem>,
      initialIndex: Int
    ):
        NavDirections = NavToZoom(trackingInfo, imageList, initialIndex)
  }
}
