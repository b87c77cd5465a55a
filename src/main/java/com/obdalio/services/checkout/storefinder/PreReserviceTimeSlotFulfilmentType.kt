/*
 * Fulfilment kinds a slot can carry, read and written under the exact names HOME_DELIVERY and
 * COLLECTION.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.Json

enum class PreReserviceTimeSlotFulfilmentType {
  @Json(name = "HOME_DELIVERY") HOME_DELIVERY,

  @Json(name = "COLLECTION") COLLECTION
}
