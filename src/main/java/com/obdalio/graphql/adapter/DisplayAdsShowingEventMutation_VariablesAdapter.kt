/*
 * Serializes the one variable of DisplayAdsShowingEventMutation, handing the value's fields to
 * DisplayAdsShowingEventInput_InputAdapter.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.DisplayAdsShowingEventMutation
import com.obdalio.graphql.type.adapter.DisplayAdsShowingEventInput_InputAdapter

/**
 * Writes the variables of DisplayAdsShowingEventMutation; variables are never read back.
 */
object DisplayAdsShowingEventMutation_VariablesAdapter : Adapter<DisplayAdsShowingEventMutation> {
  /**
   * Throws before it reads any token, so this object can only be used on the writing side.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayAdsShowingEventMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DisplayAdsShowingEventMutation,
  ) {
    // Writes a key without opening an object first, so the writer must already be inside the
    // variables object. obj() then puts braces around the input's fields.
    writer.name("input")
    DisplayAdsShowingEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
