/*
 * Selects one nested path for a single query: getProfile, looked up by the customerId variable,
 * then its digitalStamps preferences, then the optIn flag, with each level built above the level
 * that embeds it.
 */
package com.obdalio.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.obdalio.graphql.type.DigitalStampsPreferences
import com.obdalio.graphql.type.GraphQLBoolean
import com.obdalio.graphql.type.Profile

object GetStampsOptInStatusQuerySelections {
  /**
   * optIn is a nullable Boolean, and getProfile and digitalStamps are nullable too, so callers can
   * get null at any of the three levels.
   */
  private val __digitalStamps: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "optIn",
      type = GraphQLBoolean.type
    ).build()
  )

  private val __getProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "digitalStamps",
      type = DigitalStampsPreferences.type
    ).selections(__digitalStamps).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getProfile",
      type = Profile.type
    ).arguments(listOf(
      CompiledArgument.Builder("customerId", CompiledVariable("customerId")).build()
    )).selections(__getProfile).build()
  )
}
