/*
 * Describes the GraphQL mutation that reports a sponsored product amend-order event, built around
 * one required input object. The Apollo runtime takes the id, document and name to send it. It
 * writes the input through serializeVariables and reads the reply with adapter() into Data, which
 * holds the event result and its nullable message. rootField gives the same selection tree, rooted
 * at a field named data of the schema's Mutation type.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.SponsoredProductAmendOrderEventMutation_ResponseAdapter
import com.obdalio.graphql.adapter.SponsoredProductAmendOrderEventMutation_VariablesAdapter
import com.obdalio.graphql.selections.SponsoredProductAmendOrderEventMutationSelections
import com.obdalio.graphql.type.SponsoredProductAmendOrderEventInput

data class SponsoredProductAmendOrderEventMutation(
  val input: SponsoredProductAmendOrderEventInput
) : Mutation<SponsoredProductAmendOrderEventMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SponsoredProductAmendOrderEventMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that Data is read from and written to a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      SponsoredProductAmendOrderEventMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obdalio.graphql.type.Mutation.type
  ).selections(SponsoredProductAmendOrderEventMutationSelections.__root).build()

  companion object {
    const val OPERATION_ID: String = "23059a42bcd69de2f597894772fd2082eaee89b072fcbe1f55527669f6070d41"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation SponsoredProductAmendOrderEvent(${'$'}input: SponsoredProductAmendOrderEventInput!) { sponsoredProductAmendOrderEvent(input: ${'$'}input) { message } }"

    const val OPERATION_NAME: String = "SponsoredProductAmendOrderEvent"
  }

  data class Data(
    val sponsoredProductAmendOrderEvent: SponsoredProductAmendOrderEvent
  ) : Mutation.Data

  /**
   * message is nullable, so a reply with null there still fits this type, while the enclosing
   * event field in Data is declared non-null.
   */
  data class SponsoredProductAmendOrderEvent(
    val message: String?
  )
}
