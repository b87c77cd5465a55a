/*
 * Defines a GraphQL query that fetches one campaign by its id and one customer's digital stamp
 * records in a single request. The two constructor values are written out as the query's
 * variables, and the reply is parsed into the nested Data classes below. rootField ties the
 * selection tree to the schema's root Query type.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.GetDigitalStampsProgressQuery_ResponseAdapter
import com.obdalio.graphql.adapter.GetDigitalStampsProgressQuery_VariablesAdapter
import com.obdalio.graphql.selections.GetDigitalStampsProgressQuerySelections
import com.obdalio.graphql.type.OptInStatusEnum
import java.io.IOException

data class GetDigitalStampsProgressQuery(
  val campaignId: String,
  val customerId: String,
) : Query<GetDigitalStampsProgressQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetDigitalStampsProgressQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated response adapter so that it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      GetDigitalStampsProgressQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obdalio.graphql.type.Query.type
  ).selections(GetDigitalStampsProgressQuerySelections.__root).build()

  /**
   * Both root fields are nullable, so either one can be null without the other.
   */
  data class Data(
    val getCampaign: GetCampaign?,
    val getDigitalStamps: GetDigitalStamps?,
  ) : Query.Data

  data class GetCampaign(
    val campaignData: CampaignData,
    val campaignCode: String,
    val title: String,
    val notification: Notification?,
  )

  data class CampaignData(
    val accountId: String?,
    val numberOfStampsPerCard: Int?,
    val stampImage: String?,
    val bannerImage: String?,
    val aboutText: String?,
  )

  data class Notification(
    val buttons: List<Button?>?,
    val header: String?,
    val id: String?,
    val image: Image?,
    val message: String?,
  )

  data class Image(
    val defaultImage: String?,
  )

  data class Button(
    val text: String?,
  )

  /**
   * optInStatus is always present, but the list and each of its entries may be null, so callers
   * must handle both before counting stamps.
   */
  data class GetDigitalStamps(
    val optInStatus: OptInStatusEnum,
    val digitalStamps: List<DigitalStamp?>?,
  )

  data class DigitalStamp(
    val numberStamps: Int,
    val campaignId: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "39b4ec1c6a74a7b7d00103e099d67cb6a92f1884d7216c1c659c708170862815"

    /**
     * The ${'$'} escapes emit literal dollar signs, which mark the GraphQL variables in the query
     * text.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetDigitalStampsProgress(${'$'}campaignId: String!, ${'$'}customerId: String!) { getCampaign(id: ${'$'}campaignId) { campaignData { accountId numberOfStampsPerCard stampImage bannerImage aboutText } campaignCode title notification { buttons { text } header id image { defaultImage } message } } getDigitalStamps(customerId: ${'$'}customerId) { optInStatus digitalStamps { numberStamps campaignId } } }"

    const val OPERATION_NAME: String = "GetDigitalStampsProgress"
  }
}
