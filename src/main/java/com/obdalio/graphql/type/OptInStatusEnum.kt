/*
 * Maps opt-in answer strings to enum constants, falling back to UNKNOWN__ for any unrecognised
 * string.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class OptInStatusEnum(
  val rawValue: String,
) {
  NO("NO"),
  NOT_ANSWERED("NOT_ANSWERED"),
  YES("YES"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "OptInStatusEnum",
      listOf(
        "NO",
        "NOT_ANSWERED",
        "YES"
      )
    )
    /**
     * Scans all constants in order, so "YES" yields YES, while "MAYBE" or "" yields UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): OptInStatusEnum = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    fun knownValues(): Array<OptInStatusEnum> = arrayOf(NO, NOT_ANSWERED, YES)
  }
}
