/*
 * Writes the single "input" variable of DisplayAdsClickEventMutation as a nested object through
 * the DisplayAdsClickEventInput adapter. The caller must already have opened the enclosing object.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.DisplayAdsClickEventMutation
import com.obdalio.graphql.type.adapter.DisplayAdsClickEventInput_InputAdapter

/**
 * Writes the variables of DisplayAdsClickEventMutation; variables are never read back.
 */
object DisplayAdsClickEventMutation_VariablesAdapter : Adapter<DisplayAdsClickEventMutation> {
  /**
   * Any attempt to read this type throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayAdsClickEventMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DisplayAdsClickEventMutation,
  ) {
    writer.name("input")
    // obj() makes the input adapter wrap its fields in their own JSON object under "input".
    DisplayAdsClickEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
