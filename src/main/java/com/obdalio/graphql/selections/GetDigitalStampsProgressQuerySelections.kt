/*
 * Describes, as a tree of Apollo compiled selections, the fields one query fetches in a single
 * request: a campaign looked up by the campaignId variable and a customer's stamp progress looked
 * up by the customerId variable. Lists for nested objects are built first and attached under their
 * parent fields through selections(), ending in __root, the only public list. Kotlin initializes
 * object properties top to bottom, so each list must be declared above any list that refers to it,
 * or the parent would capture null.
 */
package com.obdalio.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obdalio.graphql.type.Campaign
import com.obdalio.graphql.type.CampaignData
import com.obdalio.graphql.type.CustomerDigitalStamps
import com.obdalio.graphql.type.DigitalStamps
import com.obdalio.graphql.type.GraphQLInt
import com.obdalio.graphql.type.GraphQLString
import com.obdalio.graphql.type.LoyaltyCampaignNotification
import com.obdalio.graphql.type.LoyaltyCampaignNotificationButton
import com.obdalio.graphql.type.LoyaltyCampaignNotificationImage
import com.obdalio.graphql.type.OptInStatusEnum

object GetDigitalStampsProgressQuerySelections {
  /**
   * Settings of the campaign; all five are nullable scalars, so any of them, numberOfStampsPerCard
   * included, may come back as null.
   */
  private val __campaignData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "numberOfStampsPerCard",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "stampImage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "bannerImage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "aboutText",
      type = GraphQLString.type
    ).build()
  )

  private val __buttons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "defaultImage",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Nested under getCampaign's notification; buttons is a nullable list whose items may also be
   * null, and each item is read with only the text field of __buttons, while image is read with
   * __image.
   */
  private val __notification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "buttons",
      type = LoyaltyCampaignNotificationButton.type.list()
    ).selections(__buttons).build(),
    CompiledField.Builder(
      name = "header",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = LoyaltyCampaignNotificationImage.type
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * campaignData, campaignCode and title are notNull and must be present in the data, while
   * notification may be null.
   */
  private val __getCampaign: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "campaignData",
      type = CampaignData.type.notNull()
    ).selections(__campaignData).build(),
    CompiledField.Builder(
      name = "campaignCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "notification",
      type = LoyaltyCampaignNotification.type
    ).selections(__notification).build()
  )

  private val __digitalStamps: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "numberStamps",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "campaignId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * optInStatus is a required enum; digitalStamps is a nullable list whose entries each carry a
   * required stamp count and the campaignId it belongs to.
   */
  private val __getDigitalStamps: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "optInStatus",
      type = OptInStatusEnum.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "digitalStamps",
      type = DigitalStamps.type.list()
    ).selections(__digitalStamps).build()
  )

  /**
   * Both top-level fields go out in one query; each argument is a CompiledVariable, so its value
   * is taken from the operation's variables by that name, e.g. getCampaign(id: $campaignId).
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getCampaign",
      type = Campaign.type
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("campaignId")).build()
    )).selections(__getCampaign).build(),
    CompiledField.Builder(
      name = "getDigitalStamps",
      type = CustomerDigitalStamps.type
    ).arguments(listOf(
      CompiledArgument.Builder("customerId", CompiledVariable("customerId")).build()
    )).selections(__getDigitalStamps).build()
  )
}
