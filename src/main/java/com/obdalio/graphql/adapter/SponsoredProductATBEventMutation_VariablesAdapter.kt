/*
 * Serializes the one variable of SponsoredProductATBEventMutation, handing the value's fields to
 * SponsoredProductAddToBasketEventInput_InputAdapter.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.SponsoredProductATBEventMutation
import com.obdalio.graphql.type.adapter.SponsoredProductAddToBasketEventInput_InputAdapter

/**
 * Writes the variables of SponsoredProductATBEventMutation; variables are never read back.
 */
object SponsoredProductATBEventMutation_VariablesAdapter : Adapter<SponsoredProductATBEventMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsoredProductATBEventMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsoredProductATBEventMutation,
  ) {
    // The key is written with no object opened here, so the writer must already be inside the
    // variables object. obj() supplies the braces for the nested fields.
    writer.name("input")
    SponsoredProductAddToBasketEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
