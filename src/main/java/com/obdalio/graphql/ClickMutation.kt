/*
 * Describes a GraphQL mutation that reports a sponsored product click by sending one required
 * SponsoredProductClickEventInput and reading back a message. serializeVariables hands the whole
 * object to the variables adapter, and adapter() turns the response's data object into Data with
 * its nested SponsoredProductClickEvent.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.ClickMutation_ResponseAdapter
import com.obdalio.graphql.adapter.ClickMutation_VariablesAdapter
import com.obdalio.graphql.selections.ClickMutationSelections
import com.obdalio.graphql.type.SponsoredProductClickEventInput
import java.io.IOException

data class ClickMutation(
  val input: SponsoredProductClickEventInput,
) : Mutation<ClickMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ClickMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ClickMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the field tree rooted at data from this operation's selections, typed as the schema's
   * Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",type = com.obdalio.graphql.type.Mutation.type
  ).selections(ClickMutationSelections.__root)
    .build()

  /**
   * The event is declared non-null, so in a parsed result only its message may be missing.
   */
  data class Data(
    val sponsoredProductClickEvent: SponsoredProductClickEvent,
  ) : Mutation.Data

  data class SponsoredProductClickEvent(
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String = "315f9d4d2bd7d42ecff1e08c4732907c71d439f8f3fdbee37f98119c152c553d"

    val OPERATION_DOCUMENT: String =
        "mutation Click(${'$'}input: SponsoredProductClickEventInput!) { sponsoredProductClickEvent(input: ${'$'}input) { message } }"

    const val OPERATION_NAME: String = "Click"
  }
}
