/*
 * Turns a JSON string into OptInStatusEnum with safeValueOf and writes an enum back as its raw
 * string, so a known value survives a round trip.
 */
package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.type.OptInStatusEnum

/**
 * Reads and writes OptInStatusEnum by its raw value; an unknown raw value reads as UNKNOWN__.
 */
object OptInStatusEnum_ResponseAdapter : Adapter<OptInStatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptInStatusEnum {
    // Expects the current token to be a string. If nextString yields null, the `!!` throws
    // NullPointerException.
    val rawValue = reader.nextString()!!
    return OptInStatusEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OptInStatusEnum,
  ) {
    // Writes a bare string value with no key; the caller supplies the key.
    writer.value(value.rawValue)
  }
}
