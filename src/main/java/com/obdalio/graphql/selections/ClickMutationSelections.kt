/*
 * Describes the sponsored-product click mutation: sponsoredProductClickEvent, called with the
 * "input" variable, returns a non-null result from which only message is selected.
 */
package com.obdalio.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obdalio.graphql.type.GraphQLString
import com.obdalio.graphql.type.SponsoredProductEventResult

object ClickMutationSelections {

  private val __sponsoredProductClickEvent: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
        )
        .build()
      )

  /**
   * CompiledVariable("input") fixes no value here; it names the operation variable that supplies
   * the argument. The nullable message means a result may carry no text.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sponsoredProductClickEvent",
            type = SponsoredProductEventResult.type.notNull()
        ).arguments(listOf(
              CompiledArgument.Builder(
                  name = "input",
                  value = CompiledVariable("input")
              ).build()
            ))
        .selections(__sponsoredProductClickEvent)
        .build()
      )
}
