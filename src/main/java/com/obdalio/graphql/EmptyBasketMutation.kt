/*
 * Defines a GraphQL mutation that empties a basket, optionally only one of a given BasketType, and
 * models its typed result. Apollo reads id, document and name to identify the operation, writes
 * the type variable through the generated variables adapter, and parses the reply into Data with
 * the response adapter. emptyBasket can resolve to one of two shapes, and __typename tells which
 * one arrived.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.EmptyBasketMutation_ResponseAdapter
import com.obdalio.graphql.adapter.EmptyBasketMutation_VariablesAdapter
import com.obdalio.graphql.selections.EmptyBasketMutationSelections
import com.obdalio.graphql.type.BasketType
import com.obdalio.graphql.type.ErrorReason

/**
 * The type argument defaults to Optional.Absent, which the Optional type keeps distinct from
 * Present(null). Because this is a data class, equality between two instances also compares that
 * state.
 */
data class EmptyBasketMutation(
  val type: Optional<BasketType?> = Optional.Absent,
) : Mutation<EmptyBasketMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = EmptyBasketMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = EmptyBasketMutation_ResponseAdapter.Data.obj()

  /**
   * The fully qualified schema Mutation type is needed because the Apollo Mutation interface is
   * imported under the same simple name.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.obdalio.graphql.type.Mutation.type).selections(EmptyBasketMutationSelections.__root).build()

  data class Data(
    val emptyBasket: EmptyBasket,
  ) : Mutation.Data

  /**
   * onEmptyBasket and onError are nullable because each is filled only when __typename matches the
   * inline fragment for that type in the document.
   */
  data class EmptyBasket(
    val __typename: String,
    val onEmptyBasket: OnEmptyBasket?,
    val onError: OnError?,
  )

  data class OnEmptyBasket(
    val succeeded: Boolean,
  )

  data class OnError(
    val errorMessage: String,
    val friendlyHeader: String,
    val friendlyMessage: String,
    val reason: ErrorReason,
  )

  companion object {
    const val OPERATION_ID: String =
        "97501a4086dad269e7a7f42b4f8f6bd731d59f2500da749e7de727a96673f030"

    /**
     * ${'$'} yields a literal dollar sign, so $type reaches the server as a GraphQL variable
     * instead of being read as a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation EmptyBasketMutation(${'$'}type: BasketType) { emptyBasket(type: ${'$'}type) { __typename ... on EmptyBasket { succeeded } ... on Error { errorMessage friendlyHeader friendlyMessage reason } } }"

    const val OPERATION_NAME: String = "EmptyBasketMutation"
  }
}
