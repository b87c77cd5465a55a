package com.obdalio.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class ErrorReason(val rawValue: String) {
  /**
   * An amend order basket already exists.
   */
  AMEND_ORDER_BASKET_EXISTS("AMEND_ORDER_BASKET_EXISTS"),
  /**
   * The basket could not be found.
   */
  BASKET_NOT_FOUND("BASKET_NOT_FOUND"),
  /**
   * Credit worthiness exceeded.
   */
  CREDIT_WORTHINESS_EXCEEDED("CREDIT_WORTHINESS_EXCEEDED"),
  /**
   * A more generic reason for an error.
   */
  GENERAL_ERROR("GENERAL_ERROR"),
  /**
   * Minimum value of order was not reached.
   */
  MOV_NOT_REACHED("MOV_NOT_REACHED"),
  /**
   * The order is closed.
   */
  ORDER_CLOSED("ORDER_CLOSED"),
  /**
   * The order ID is missing.
   */
  ORDER_ID_MISSING("ORDER_ID_MISSING"),
  /**
   * The order could not be found.
   */
  ORDER_NOT_FOUND("ORDER_NOT_FOUND"),
  /**
   * The order is past its cutoff.
   */
  ORDER_PAST_CUTOFF("ORDER_PAST_CUTOFF"),
  /**
   * Fallback for reasons missing from this enum, so a newer server reason maps here instead of
   * throwing.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Only the nine schema reasons; UNKNOWN__ is not part of the schema and is left out.
     */
    val type: EnumType = EnumType(
      name = "ErrorReason",
      values = listOf("AMEND_ORDER_BASKET_EXISTS", "BASKET_NOT_FOUND", "CREDIT_WORTHINESS_EXCEEDED",
          "GENERAL_ERROR", "MOV_NOT_REACHED", "ORDER_CLOSED", "ORDER_ID_MISSING", "ORDER_NOT_FOUND",
          "ORDER_PAST_CUTOFF")
    )

    /**
     * Scans every entry, UNKNOWN__ included; a string with no exact, case-sensitive match returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ErrorReason {
      for (__item in values()) {
        if (__item.rawValue == rawValue) return __item
      }
      return UNKNOWN__
    }

    /**
     * Keep this in the same order as the schema list when adding reasons.
     */
    fun knownValues(): Array<ErrorReason> = arrayOf(AMEND_ORDER_BASKET_EXISTS, BASKET_NOT_FOUND,
        CREDIT_WORTHINESS_EXCEEDED, GENERAL_ERROR, MOV_NOT_REACHED, ORDER_CLOSED, ORDER_ID_MISSING,
        ORDER_NOT_FOUND, ORDER_PAST_CUTOFF)
  }
}
