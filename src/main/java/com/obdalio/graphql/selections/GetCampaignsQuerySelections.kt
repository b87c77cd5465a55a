/*
 * Describes the campaigns query: getCampaigns is filtered by three operation variables and returns
 * campaigns from which only the non-null id string is selected.
 */
package com.obdalio.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obdalio.graphql.type.Campaign
import com.obdalio.graphql.type.GraphQLString

object GetCampaignsQuerySelections {

  private val __getCampaigns: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        )
        .build()
      )

  /**
   * The type reads as [Campaign]!: the list itself is never null, but with no inner notNull() any
   * element may be null, unlike the allergies list. The arguments active, campaignType and storeId
   * each take the operation variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "getCampaigns",
            type = Campaign.type.list().notNull()
        ).arguments(listOf(
              CompiledArgument.Builder(
                  name = "active",
                  value = CompiledVariable("active")
              ).build(), 
              CompiledArgument.Builder(
                  name = "campaignType",
                  value = CompiledVariable("campaignType")
              ).build(), 
              CompiledArgument.Builder(
                  name = "storeId",
                  value = CompiledVariable("storeId")
              ).build()
            ))
        .selections(__getCampaigns)
        .build()
      )
}
