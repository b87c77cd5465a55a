package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.type.BasketType

/**
 * Reads and writes BasketType by its raw value; an unknown raw value reads as UNKNOWN__.
 */
object BasketType_ResponseAdapter : Adapter<BasketType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasketType {
    val rawValue = reader.nextString()!!
    return BasketType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BasketType,
  ) {
    writer.value(value.rawValue)
  }
}
