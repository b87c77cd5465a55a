/*
 * Serializes the optional type variable of EmptyBasketMutation with BasketType_ResponseAdapter.
 * The key is left out entirely when no value was given, which the server can tell apart from an
 * explicit null.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.EmptyBasketMutation
import com.obdalio.graphql.type.adapter.BasketType_ResponseAdapter

/**
 * Writes the variables of EmptyBasketMutation; variables are never read back.
 */
object EmptyBasketMutation_VariablesAdapter : Adapter<EmptyBasketMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmptyBasketMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EmptyBasketMutation,
  ) {
    // present() only unwraps Optional.Present, so this check keeps an Absent value from reaching
    // it. For example, Optional.Absent writes nothing, while Optional.Present(null) writes "type":
    // null.
    if (value.type is Optional.Present) {
      writer.name("type")
      // nullable() turns a present null into JSON null; otherwise BasketType_ResponseAdapter
      // writes the enum's raw value as a string.
      BasketType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
