/*
 * Selects the result of one mutation that records a sponsored product event for an amended order,
 * in the same shape as the add-to-basket selection: the input variable goes in and a nullable
 * message comes out.
 */
package com.obdalio.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obdalio.graphql.type.GraphQLString
import com.obdalio.graphql.type.SponsoredProductEventResult

object SponsoredProductAmendOrderEventMutationSelections {
  private val __sponsoredProductAmendOrderEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * sponsoredProductAmendOrderEvent is notNull and must be present, and __root is the only list
   * exposed outside this object.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sponsoredProductAmendOrderEvent",
      type = SponsoredProductEventResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__sponsoredProductAmendOrderEvent).build()
  )
}
