/*
 * Writes the one password field of DeleteUserInput as a JSON string. It opens no braces itself, so
 * it is meant to be wrapped, for example with obj().
 */
package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.type.DeleteUserInput

/**
 * Writes DeleteUserInput as a GraphQL input object; input objects are never read back.
 */
object DeleteUserInput_InputAdapter : Adapter<DeleteUserInput> {
  /**
   * Throws without reading anything, so this adapter cannot turn a response back into
   * DeleteUserInput.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteUserInput,
  ) {
    // The value is passed to StringAdapter unchanged. Nothing here trims or checks it.
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
  }
}
