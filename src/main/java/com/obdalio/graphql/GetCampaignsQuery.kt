/*
 * Defines a GraphQL query that fetches campaign ids, filtered by an optional active flag, campaign
 * type and store id. Apollo reads id, document and name, writes the three filters through the
 * generated variables adapter, and parses the reply into Data with the response adapter.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.GetCampaignsQuery_ResponseAdapter
import com.obdalio.graphql.adapter.GetCampaignsQuery_VariablesAdapter
import com.obdalio.graphql.selections.GetCampaignsQuerySelections

/**
 * Each filter defaults to Optional.Absent, which the Optional type keeps distinct from
 * Present(null), so a caller can set only the filters it needs.
 */
data class GetCampaignsQuery(
  val active: Optional<Boolean?> = Optional.Absent,
  val campaignType: Optional<String?> = Optional.Absent,
  val storeId: Optional<String?> = Optional.Absent,
) : Query<GetCampaignsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetCampaignsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetCampaignsQuery_ResponseAdapter.Data.obj()

  /**
   * The schema Query type is fully qualified because it shares its simple name with the imported
   * Apollo Query interface.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.obdalio.graphql.type.Query.type).selections(GetCampaignsQuerySelections.__root).build()

  /**
   * Both the list and its items are non-null here, and each GetCampaign carries only the id field
   * that the document selects.
   */
  data class Data(
    val getCampaigns: List<GetCampaign>,
  ) : Query.Data

  data class GetCampaign(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "36def971ed8345939aee8ce9017856c72747d73428d6bc79e946501e5bdf87b8"

    /**
     * The three variables map one to one onto the getCampaigns arguments, and ${'$'} keeps each $
     * literal instead of starting a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCampaigns(${'$'}active: Boolean, ${'$'}campaignType: String, ${'$'}storeId: String) { getCampaigns(active: ${'$'}active, campaignType: ${'$'}campaignType, storeId: ${'$'}storeId) { id } }"

    const val OPERATION_NAME: String = "GetCampaigns"
  }
}
