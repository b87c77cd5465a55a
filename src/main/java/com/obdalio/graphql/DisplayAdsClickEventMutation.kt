/*
 * Sends a GraphQL mutation that reports a display ad click. The mutation carries one
 * DisplayAdsClickEventInput and reads back displayAdsClickEvent with an optional message. The
 * Apollo runtime takes the id, name and operation text from the companion constants. It writes
 * variables through serializeVariables and decodes the response with the adapter from adapter().
 * rootField exposes the same selection tree as a CompiledField.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.DisplayAdsClickEventMutation_ResponseAdapter
import com.obdalio.graphql.adapter.DisplayAdsClickEventMutation_VariablesAdapter
import com.obdalio.graphql.selections.DisplayAdsClickEventMutationSelections
import com.obdalio.graphql.type.DisplayAdsClickEventInput

/**
 * As a data class, two mutations with equal input are equal and hash alike. input is non-null to
 * match the DisplayAdsClickEventInput! variable declared in the document.
 */
data class DisplayAdsClickEventMutation(
  val input: DisplayAdsClickEventInput
) : Mutation<DisplayAdsClickEventMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DisplayAdsClickEventMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DisplayAdsClickEventMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obdalio.graphql.type.Mutation.type
  )
  .selections(DisplayAdsClickEventMutationSelections.__root)
  .build()

  data class Data(
    val displayAdsClickEvent: DisplayAdsClickEvent
  ) : Mutation.Data

  data class DisplayAdsClickEvent(
    val message: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "d5ef57c9e8b1db94a9950d453124db590533ce636fe8db6e9f0bf3430e79fe4d"

    val OPERATION_DOCUMENT: String
      get() = "mutation DisplayAdsClickEvent(\$input: DisplayAdsClickEventInput!) { displayAdsClickEvent(input: \$input) { message } }"

    const val OPERATION_NAME: String = "DisplayAdsClickEvent"
  }
}
