/*
 * Serializes the one variable of SponsoredProductAmendOrderEventMutation as "input": {...}.
 * SponsoredProductAmendOrderEventInput_InputAdapter writes the order id and item list inside.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.SponsoredProductAmendOrderEventMutation
import com.obdalio.graphql.type.adapter.SponsoredProductAmendOrderEventInput_InputAdapter

/**
 * Writes the variables of SponsoredProductAmendOrderEventMutation; variables are never read back.
 */
object SponsoredProductAmendOrderEventMutation_VariablesAdapter : Adapter<SponsoredProductAmendOrderEventMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsoredProductAmendOrderEventMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsoredProductAmendOrderEventMutation,
  ) {
    // The caller must already have opened the variables object. obj() adds braces around the
    // nested input, and the input adapter adds the array for its items.
    writer.name("input")
    SponsoredProductAmendOrderEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
