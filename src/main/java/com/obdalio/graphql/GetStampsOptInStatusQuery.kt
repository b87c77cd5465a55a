/*
 * Describes one GraphQL query that reads whether a customer has opted in to digital stamps, keyed
 * by customer id. Apollo identifies the operation through name, id and document. It writes the
 * customerId variable through the variables adapter and parses the JSON reply through the response
 * adapter into Data, GetProfile and DigitalStamps. Each level of the reply is nullable, so a
 * missing profile, stamps block or flag reaches callers as null rather than failing the parse.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.GetStampsOptInStatusQuery_ResponseAdapter
import com.obdalio.graphql.adapter.GetStampsOptInStatusQuery_VariablesAdapter
import com.obdalio.graphql.selections.GetStampsOptInStatusQuerySelections

data class GetStampsOptInStatusQuery(
  val customerId: String,
) : Query<GetStampsOptInStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Suppress("RedundantVisibilityModifier")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetStampsOptInStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetStampsOptInStatusQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data on the schema Query type, carrying the selection tree from
   * GetStampsOptInStatusQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = com.obdalio.graphql.type.Query.type).selections(GetStampsOptInStatusQuerySelections.__root).build()

  data class Data(
    val getProfile: GetProfile?,
  ) : Query.Data

  data class GetProfile(
    val digitalStamps: DigitalStamps?,
  )

  data class DigitalStamps(
    val optIn: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String =
        "a5b2e2c9c87cbca4aea371d21240eb6a5cf8b4cdbec90ffed5e5e784c711f1c5"

    const val OPERATION_NAME: String = "GetStampsOptInStatus"

    /**
     * The getter builds the string on each access; ${'$'} yields a literal dollar sign, so
     * customerId stays a GraphQL variable instead of Kotlin interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetStampsOptInStatus(${'$'}customerId: String!) { getProfile(customerId: ${'$'}customerId) { digitalStamps { optIn } } }"
  }
}
