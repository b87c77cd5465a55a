/*
 * Sends a GraphQL mutation that reports a display ad being shown. The mutation carries one
 * DisplayAdsShowingEventInput and reads back displayAdsShowingEvent with an optional message.
 * Requests are built from the id, name and document constants plus the variables that
 * serializeVariables writes. adapter() decodes the response into Data, and rootField gives the
 * selection tree as a CompiledField.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.DisplayAdsShowingEventMutation_ResponseAdapter
import com.obdalio.graphql.adapter.DisplayAdsShowingEventMutation_VariablesAdapter
import com.obdalio.graphql.selections.DisplayAdsShowingEventMutationSelections
import com.obdalio.graphql.type.DisplayAdsShowingEventInput

data class DisplayAdsShowingEventMutation(
  val input: DisplayAdsShowingEventInput
) : Mutation<DisplayAdsShowingEventMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter and passes this instance, so its input is written with the
   * supplied custom scalar adapters.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DisplayAdsShowingEventMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * obj() wraps the Data adapter so that it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = DisplayAdsShowingEventMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obdalio.graphql.type.Mutation.type
  )
  .selections(DisplayAdsShowingEventMutationSelections.__root)
  .build()

  data class Data(
    val displayAdsShowingEvent: DisplayAdsShowingEvent
  ) : Mutation.Data

  data class DisplayAdsShowingEvent(
    val message: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "3f07150789eca13f3acf04a889ee792571c8bbe0dee3f7e4f0d8c801026c259c"

    val OPERATION_DOCUMENT: String
      get() = "mutation DisplayAdsShowingEvent(\$input: DisplayAdsShowingEventInput!) { displayAdsShowingEvent(input: \$input) { message } }"

    const val OPERATION_NAME: String = "DisplayAdsShowingEvent"
  }
}
