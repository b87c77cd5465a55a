/*
 * Writes the variables of DeleteAccountMutation. customerId is always written. deleteUserInput is
 * written only when it is Optional.Present, so an absent value is left out of the JSON entirely
 * rather than sent as null.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.DeleteAccountMutation
import com.obdalio.graphql.type.adapter.DeleteUserInput_InputAdapter

/**
 * Writes the variables of DeleteAccountMutation; variables are never read back.
 */
object DeleteAccountMutation_VariablesAdapter : Adapter<DeleteAccountMutation> {
  /**
   * Any attempt to read this type throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteAccountMutation,
  ) {
    writer.name("customerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
    // When the value is absent, both the name and the value are skipped; writing the name alone
    // would leave the JSON incomplete.
    if (value.deleteUserInput is Optional.Present) {
      writer.name("deleteUserInput")
      // present() unwraps the Optional and obj() writes the object, so Present(input) becomes
      // "deleteUserInput": { …fields of input… }.
      DeleteUserInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.deleteUserInput)
    }
  }
}
