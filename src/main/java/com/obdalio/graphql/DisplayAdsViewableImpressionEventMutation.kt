/*
 * Sends a GraphQL mutation that reports a viewable display ad impression. The mutation carries one
 * DisplayAdsViewableImpressionEventInput and reads back displayAdsViewableImpressionEvent with an
 * optional message. The Apollo runtime uses the companion constants for id, name and text, writes
 * input through serializeVariables, and decodes replies with adapter().
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.DisplayAdsViewableImpressionEventMutation_ResponseAdapter
import com.obdalio.graphql.adapter.DisplayAdsViewableImpressionEventMutation_VariablesAdapter
import com.obdalio.graphql.selections.DisplayAdsViewableImpressionEventMutationSelections
import com.obdalio.graphql.type.DisplayAdsViewableImpressionEventInput

data class DisplayAdsViewableImpressionEventMutation(
  val input: DisplayAdsViewableImpressionEventInput
) : Mutation<DisplayAdsViewableImpressionEventMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DisplayAdsViewableImpressionEventMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      DisplayAdsViewableImpressionEventMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data, typed as the schema's Mutation type. Its child selections
   * come from DisplayAdsViewableImpressionEventMutationSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obdalio.graphql.type.Mutation.type
  )
  .selections(DisplayAdsViewableImpressionEventMutationSelections.__root)
  .build()

  /**
   * Holds the single top-level field that the document selects. That field is non-null, and only
   * its message may be null.
   */
  data class Data(
    val displayAdsViewableImpressionEvent: DisplayAdsViewableImpressionEvent
  ) : Mutation.Data

  data class DisplayAdsViewableImpressionEvent(
    val message: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "3f7c20918ae0626dd5467e478807d2f2a91f2245aa2e47402c32307e6f528839"

    /**
     * This is a getter rather than a const, so the literal is returned on each access. The \$
     * escapes keep $input as plain text.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DisplayAdsViewableImpressionEvent(\$input: DisplayAdsViewableImpressionEventInput!) { displayAdsViewableImpressionEvent(input: \$input) { message } }"

    const val OPERATION_NAME: String = "DisplayAdsViewableImpressionEvent"
  }
}
