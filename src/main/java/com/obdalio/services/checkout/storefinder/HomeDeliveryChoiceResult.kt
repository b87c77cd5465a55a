/*
 * Holds the server's answer on how a basket can be fulfilled: an optional address, optional
 * delivery stores, a required pickup point and two flags. It also carries a preferred type, and
 * the last three take defaults when the JSON omits them.
 */
package com.obdalio.services.checkout.storefinder

import android.os.Parcelable
import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.services.account.user.Address
import com.obdalio.services.store.Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HomeDeliveryChoiceResult(
  val homeAddress: InfoItem<Address>?,
  val deliveryStores: PageInfoItem<List<Store>>?,
  val suggestedPickupPoint: InfoItem<Store>,
  @Json(name = "hDActivated") var isHDActivated: Boolean = false,
  val isFullyBooked: Boolean = false,
  val preferredDeliveryType: PreferredDeliveryType = PreferredDeliveryType.HOME_DELIVERY
) : Parcelable {

  /**
   * True whenever deliveryStores is present, whatever isHDActivated or preferredDeliveryType say.
   */
  @IgnoredOnParcel
  val isHomeDelivered get() = deliveryStores != null

  /**
   * Builds a new lookup result from homeAddress and deliveryStores on every read.
   */
  @IgnoredOnParcel
  val homeDeliveryLookupResult get() = HomeDeliveryLookupResult(homeAddress, deliveryStores)

  fun haveAddress() = homeAddress != null

  enum class PreferredDeliveryType {

    @Json(name = "homeDelivery")
    HOME_DELIVERY,
    /**
     * The JSON value collection maps to PUP.
     */
    @Json(name = "collection")
    PUP
  }
}
