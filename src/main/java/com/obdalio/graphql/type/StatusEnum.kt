/*
 * Maps a raw status string to an enum constant, with UNKNOWN__ catching any string not in the
 * list.
 */
package com.obdalio.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class StatusEnum(val rawValue: String) {
  SUCCESS("SUCCESS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "StatusEnum",
      values = listOf(
        "SUCCESS"
      )
    )
    /**
     * Any string that matches no rawValue returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): StatusEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    fun knownValues() = arrayOf(SUCCESS)
  }
}
