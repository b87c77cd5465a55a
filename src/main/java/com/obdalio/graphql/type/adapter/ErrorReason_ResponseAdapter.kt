package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.type.ErrorReason

/**
 * Reads and writes ErrorReason by its raw value; an unknown raw value reads as UNKNOWN__.
 */
object ErrorReason_ResponseAdapter : Adapter<ErrorReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorReason {
    val rawValue = reader.nextString()!!
    return ErrorReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ErrorReason,
  ) {
    writer.value(value.rawValue)
  }
}
