/*
 * toJson writes one field named "sku" holding the query's sku through StringAdapter. It writes no
 * braces, so the caller must already have opened the enclosing JSON object.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.AllergiesQuery

/**
 * Writes the variables of AllergiesQuery; variables are never read back.
 */
object AllergiesQuery_VariablesAdapter : Adapter<AllergiesQuery> {
  /**
   * Any attempt to read this type throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllergiesQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllergiesQuery,
  ) {
    // The name must come before its value, as JsonWriter requires.
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
  }
}
