package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.type.StatusEnum

/**
 * Reads and writes StatusEnum by its raw value; an unknown raw value reads as UNKNOWN__.
 */
object StatusEnum_ResponseAdapter : Adapter<StatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusEnum {
    val rawValue = reader.nextString()!!
    return StatusEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatusEnum,
  ) {
    writer.value(value.rawValue)
  }
}
