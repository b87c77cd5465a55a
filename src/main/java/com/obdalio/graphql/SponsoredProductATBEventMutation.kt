/*
 * Describes the GraphQL mutation that reports a sponsored product add-to-basket event, built
 * around one required input object. The Apollo runtime takes the id, document and name to send it.
 * It writes the input through serializeVariables and reads the reply with adapter() into Data,
 * whose single field holds an optional message. rootField gives the same response shape as a
 * selection tree under a field named data.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.SponsoredProductATBEventMutation_ResponseAdapter
import com.obdalio.graphql.adapter.SponsoredProductATBEventMutation_VariablesAdapter
import com.obdalio.graphql.selections.SponsoredProductATBEventMutationSelections
import com.obdalio.graphql.type.SponsoredProductAddToBasketEventInput

data class SponsoredProductATBEventMutation(
  val input: SponsoredProductAddToBasketEventInput
) : Mutation<SponsoredProductATBEventMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this whole instance to the generated variables adapter, which writes its input as the
   * $input variable the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SponsoredProductATBEventMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SponsoredProductATBEventMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.obdalio.graphql.type.Mutation.type
      ).selections(SponsoredProductATBEventMutationSelections.__root).build()

  companion object {
    const val OPERATION_ID: String = "acb7cbe3c83e542a5b47cc5ae78cd78b4bb8dcce4c4c0fe9e7b727a57cca7af9"

    // The ${'$'} escape puts a literal dollar sign into the text, since a bare $ would start a
    // Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() =
        "mutation SponsoredProductATBEvent(${'$'}input: SponsoredProductAddToBasketEventInput!) { sponsoredProductAddToBasketEvent(input: ${'$'}input) { message } }"

    const val OPERATION_NAME: String = "SponsoredProductATBEvent"
  }

  data class Data(
    val sponsoredProductAddToBasketEvent: SponsoredProductAddToBasketEvent
  ) : Mutation.Data

  data class SponsoredProductAddToBasketEvent(
    val message: String?
  )
}
