/*
 * Writes the single "input" variable of ClickMutation. The nested fields are left to the
 * SponsoredProductClickEventInput adapter. Like the other variable writers here, it relies on the
 * caller to open and close the enclosing object.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.ClickMutation
import com.obdalio.graphql.type.adapter.SponsoredProductClickEventInput_InputAdapter

/**
 * Writes the variables of ClickMutation; variables are never read back.
 */
object ClickMutation_VariablesAdapter : Adapter<ClickMutation> {
  /**
   * Any attempt to read this type throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClickMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClickMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so that its fields are written inside their own JSON object
    // under "input".
    SponsoredProductClickEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
