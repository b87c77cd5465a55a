/*
 * Maps the GraphQL BasketType enum onto Kotlin constants and tolerates values it does not list.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class BasketType(val rawValue: String) {
  /**
   * Amend Order Basket.
   */
  AMENDORDER("AMENDORDER"),
  /**
   * Ecommerce Basket.
   */
  ECOMMERCE("ECOMMERCE"),
  /**
   * Catch-all for unrecognised raw values. It is left out of type and knownValues.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "BasketType",
      values = listOf("AMENDORDER", "ECOMMERCE")
    )

    /**
     * Case-sensitive linear scan: "ecommerce" matches nothing and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BasketType {
      for (__item in values()) {
        if (__item.rawValue == rawValue) return __item
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<BasketType> = arrayOf(AMENDORDER, ECOMMERCE)
  }
}
