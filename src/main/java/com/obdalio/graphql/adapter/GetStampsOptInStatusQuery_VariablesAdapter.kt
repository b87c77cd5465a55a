/*
 * Serializes the single customerId variable of GetStampsOptInStatusQuery as a JSON string inside a
 * variables object that the writer already has open.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obdalio.graphql.GetStampsOptInStatusQuery

/**
 * Writes the variables of GetStampsOptInStatusQuery; variables are never read back.
 */
object GetStampsOptInStatusQuery_VariablesAdapter : Adapter<GetStampsOptInStatusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStampsOptInStatusQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetStampsOptInStatusQuery,
  ) {
    // The key is written on every call because customerId is not wrapped in Optional. An empty
    // string is sent as "".
    writer.name("customerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
  }
}
