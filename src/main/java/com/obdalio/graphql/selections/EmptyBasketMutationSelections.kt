/*
 * Describes the empty-basket mutation, whose non-null result is either an EmptyBasket or an Error
 * object. The result's selection pairs __typename with one inline fragment per type, so a response
 * is read as the typename plus the fields of the fragment that matches it.
 */
package com.obdalio.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obdalio.graphql.type.EmptyBasketResult
import com.obdalio.graphql.type.ErrorReason
import com.obdalio.graphql.type.GraphQLBoolean
import com.obdalio.graphql.type.GraphQLString

object EmptyBasketMutationSelections {

  /**
   * Applies only when __typename is "EmptyBasket"; succeeded is non-null, so such a result always
   * holds a boolean.
   */
  private val __onEmptyBasket: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "succeeded",
            type = GraphQLBoolean.type.notNull()
        )
        .build()
      )

  /**
   * Applies only when __typename is "Error". All four fields are non-null, so an error result
   * carries every message string and a reason enum.
   */
  private val __onError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "errorMessage",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "friendlyHeader",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "friendlyMessage",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "reason",
            type = ErrorReason.type.notNull()
        )
        .build()
      )

  /**
   * __typename is non-null and is what decides which fragment applies. Each fragment's
   * possibleTypes names only its own type, so at most one of them matches a given result.
   */
  private val __emptyBasket: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "EmptyBasket",
            possibleTypes = listOf("EmptyBasket")
        ).selections(__onEmptyBasket).build(),
        CompiledFragment.Builder(
            typeCondition = "Error",
            possibleTypes = listOf("Error")
        ).selections(__onError).build()
      )

  /**
   * The "type" argument takes the value of the operation variable with the same name.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "emptyBasket",
            type = EmptyBasketResult.type.notNull()
        ).arguments(listOf(
              CompiledArgument.Builder(
                  name = "type",
                  value = CompiledVariable("type")
              ).build()
            ))
        .selections(__emptyBasket)
        .build()
      )
}
