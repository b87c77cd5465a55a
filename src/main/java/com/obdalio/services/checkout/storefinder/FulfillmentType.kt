/*
 * Lists the fulfilment kinds, each paired with the string in type.
 */
package com.obdalio.services.checkout.storefinder

enum class FulfillmentType(val type: String) {
  HOME_DELIVERY("homeDelivery"),
  COLLECTION("collection"),
  NONE("");
}
