/*
 * Converts the JSON response of GetDigitalStampsProgressQuery into its Kotlin model classes, and
 * writes those models back out as JSON. Data has two optional branches. GetCampaign calls the
 * CampaignData, Notification, Image and Button adapters, and GetDigitalStamps calls DigitalStamp
 * and an enum adapter. Each fromJson reads fields by name in whatever order they arrive, holds
 * them in local variables and builds the model once the loop ends. Each toJson writes every field
 * in its RESPONSE_NAMES order, nulls included, and relies on obj(), nullable() and list() wrappers
 * for nesting, null and arrays.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.GetDigitalStampsProgressQuery
import com.obdalio.graphql.type.OptInStatusEnum
import com.obdalio.graphql.type.adapter.OptInStatusEnum_ResponseAdapter

// Response adapters for com.obdalio.graphql.GetDigitalStampsProgressQuery
object GetDigitalStampsProgressQuery_ResponseAdapter {
  // Adapter for com.obdalio.graphql.GetDigitalStampsProgressQuery.Data
  object Data: Adapter<GetDigitalStampsProgressQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so the order here must match
     * the numbered branches of the when below; swapping two entries would send each value to the
     * other field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "getCampaign",
      "getDigitalStamps"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDigitalStampsProgressQuery.Data {
      // Both branches start as null and stay null if their key never appears, which the Data
      // constructor accepts because neither is asserted non-null.
      var getCampaign: GetDigitalStampsProgressQuery.GetCampaign? = null
      var getDigitalStamps: GetDigitalStampsProgressQuery.GetDigitalStamps? = null

      // The loop runs once per matched name and stops at the first selectName result that is not 0
      // or 1, which is how the reader reports that no listed name remains in this object.
      while (true) {
        // Because matching is by name and not by position, a response listing getDigitalStamps
        // before getCampaign parses the same way.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getCampaign = GetCampaign.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> getDigitalStamps = GetDigitalStamps.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDigitalStampsProgressQuery.Data(
        getCampaign = getCampaign,
        getDigitalStamps = getDigitalStamps
      )
    }

    /**
     * Field names are written without opening or closing an object here, so a caller must wrap
     * this call in the object's begin and end.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDigitalStampsProgressQuery.Data) {
      writer.name("getCampaign")
      GetCampaign.obj().nullable().toJson(writer, customScalarAdapters, value.getCampaign)
      writer.name("getDigitalStamps")
      GetDigitalStamps.obj().nullable().toJson(writer, customScalarAdapters, value.getDigitalStamps)
    }
  }

  // Adapter for com.obdalio.graphql.GetDigitalStampsProgressQuery.GetCampaign
  object GetCampaign: Adapter<GetDigitalStampsProgressQuery.GetCampaign> {
    /**
     * Indices 0 to 3 here line up with the four branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "campaignData",
      "campaignCode",
      "title",
      "notification"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDigitalStampsProgressQuery.GetCampaign {
      // All four start null so that a missing key can be detected by the non-null assertions when
      // the result is built.
      var campaignData: GetDigitalStampsProgressQuery.CampaignData? = null
      var campaignCode: String? = null
      var title: String? = null
      var notification: GetDigitalStampsProgressQuery.Notification? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // CampaignData has no nullable() wrapper, so a JSON null for this key fails here instead
          // of being stored.
          0 -> campaignData = CampaignData.obj().fromJson(reader, customScalarAdapters)
          1 -> campaignCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only notification among the four accepts null, matching the only field left unasserted
          // in the constructor call.
          3 -> notification = Notification.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks turn a missing required key into a NullPointerException: an object carrying
      // campaignData and campaignCode but no title leaves title null, and the whole parse fails.
      return GetDigitalStampsProgressQuery.GetCampaign(
        campaignData = campaignData!!,
        campaignCode = campaignCode!!,
        title = title!!,
        notification = notification
      )
    }

    /**
     * Writes the four names in the same order as RESPONSE_NAMES, and a null notification is
     * written as an explicit JSON null rather than omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDigitalStampsProgressQuery.GetCampaign) {
      writer.name("campaignData")
      CampaignData.obj().toJson(writer, customScalarAdapters, value.campaignData)
      writer.name("campaignCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.campaignCode)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("notification")
      Notification.obj().nullable().toJson(writer, customScalarAdapters, value.notification)
    }
  }

  // Adapter for com.obdalio.graphql.GetDigitalStampsProgressQuery.CampaignData
  object CampaignData: Adapter<GetDigitalStampsProgressQuery.CampaignData> {
    /**
     * Every field of CampaignData is read with a nullable adapter, so none of these five names is
     * required.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "accountId",
      "numberOfStampsPerCard",
      "stampImage",
      "bannerImage",
      "aboutText"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDigitalStampsProgressQuery.CampaignData {
      // Unlike GetCampaign, nothing is asserted later, so an empty object {} yields a CampaignData
      // with all five fields null.
      var accountId: String? = null
      var numberOfStampsPerCard: Int? = null
      var stampImage: String? = null
      var bannerImage: String? = null
      var aboutText: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // numberOfStampsPerCard is read as a nullable Int, so a JSON null gives null instead of
          // zero.
          1 -> numberOfStampsPerCard = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> stampImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> aboutText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDigitalStampsProgressQuery.CampaignData(
        accountId = accountId,
        numberOfStampsPerCard = numberOfStampsPerCard,
        stampImage = stampImage,
        bannerImage = bannerImage,
        aboutText = aboutText
      )
    }

    /**
     * Each field is written even when null, so round-tripping {} produces an object with five
     * explicit null values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDigitalStampsProgressQuery.CampaignData) {
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("numberOfStampsPerCard")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfStampsPerCard)
      writer.name("stampImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stampImage)
      writer.name("bannerImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
      writer.name("aboutText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutText)
    }
  }

  // Adapter for com.obdalio.graphql.GetDigitalStampsProgressQuery.Notification
  object Notification: Adapter<GetDigitalStampsProgressQuery.Notification> {
    /**
     * The five names map to indices 0 to 4, and those indices are used by the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "buttons",
      "header",
      "id",
      "image",
      "message"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDigitalStampsProgressQuery.Notification {
      // The list itself and each element in it may be null, so both levels of nullability have to
      // be checked when these values are used.
      var buttons: List<GetDigitalStampsProgressQuery.Button?>? = null
      var header: String? = null
      var id: String? = null
      var image: GetDigitalStampsProgressQuery.Image? = null
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading applies nullable() to the whole array and nullable() again to each element, so
          // "buttons": [null, {"text":"OK"}] gives a two-item list whose first entry is null.
          0 -> buttons = Button.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> header = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDigitalStampsProgressQuery.Notification(
        buttons = buttons,
        header = header,
        id = id,
        image = image,
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDigitalStampsProgressQuery.Notification) {
      writer.name("buttons")
      // The same wrapper chain as in fromJson, so a null list is written as null and null elements
      // stay in place inside the array.
      Button.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.buttons)
      writer.name("header")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.header)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  // Adapter for com.obdalio.graphql.GetDigitalStampsProgressQuery.Image
  object Image: Adapter<GetDigitalStampsProgressQuery.Image> {
    /**
     * Only one name is matched, and any other key in the image object does not reach a branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "defaultImage"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDigitalStampsProgressQuery.Image {
      // Stays null if defaultImage is absent or is a JSON null, and both cases produce the same
      // Image.
      var defaultImage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> defaultImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDigitalStampsProgressQuery.Image(
        defaultImage = defaultImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDigitalStampsProgressQuery.Image) {
      writer.name("defaultImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultImage)
    }
  }

  // Adapter for com.obdalio.graphql.GetDigitalStampsProgressQuery.Button
  object Button: Adapter<GetDigitalStampsProgressQuery.Button> {
    /**
     * A single-name list, so selectName can only return 0 for a match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "text"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDigitalStampsProgressQuery.Button {
      var text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The text may be null, so a button entry can exist without any label.
      return GetDigitalStampsProgressQuery.Button(
        text = text
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDigitalStampsProgressQuery.Button) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  // Adapter for com.obdalio.graphql.GetDigitalStampsProgressQuery.GetDigitalStamps
  object GetDigitalStamps: Adapter<GetDigitalStampsProgressQuery.GetDigitalStamps> {
    /**
     * optInStatus is required and digitalStamps is optional, as the constructor call below shows.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "optInStatus",
      "digitalStamps"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDigitalStampsProgressQuery.GetDigitalStamps {
      // Parsing of the enum value is left to OptInStatusEnum_ResponseAdapter, which is called
      // without a nullable() wrapper.
      var optInStatus: OptInStatusEnum? = null
      var digitalStamps: List<GetDigitalStampsProgressQuery.DigitalStamp?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Since the enum adapter is not wrapped in nullable(), a JSON null here is handed
          // straight to that adapter.
          0 -> optInStatus = OptInStatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> digitalStamps = DigitalStamp.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response missing optInStatus leaves the local null, and the !! throws before any
      // GetDigitalStamps is built.
      return GetDigitalStampsProgressQuery.GetDigitalStamps(
        optInStatus = optInStatus!!,
        digitalStamps = digitalStamps
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDigitalStampsProgressQuery.GetDigitalStamps) {
      writer.name("optInStatus")
      OptInStatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.optInStatus)
      writer.name("digitalStamps")
      // The nullable list wrapper writes a null digitalStamps as JSON null and keeps null entries
      // inside a present list.
      DigitalStamp.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.digitalStamps)
    }
  }

  // Adapter for com.obdalio.graphql.GetDigitalStampsProgressQuery.DigitalStamp
  object DigitalStamp: Adapter<GetDigitalStampsProgressQuery.DigitalStamp> {
    /**
     * Both names are required, since fromJson asserts both non-null when it builds the result.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "numberStamps",
      "campaignId"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDigitalStampsProgressQuery.DigitalStamp {
      var numberStamps: Int? = null
      var campaignId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter and StringAdapter are the non-null forms, unlike the Nullable variants used
          // in CampaignData, so a JSON null for either key is not accepted.
          0 -> numberStamps = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> campaignId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element such as {"numberStamps": 3} with no campaignId fails at campaignId!!, and the
      // failure ends parsing of the whole list.
      return GetDigitalStampsProgressQuery.DigitalStamp(
        numberStamps = numberStamps!!,
        campaignId = campaignId!!
      )
    }

    /**
     * Both values are non-null in the model, so this writes two plain values with no null
     * handling.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDigitalStampsProgressQuery.DigitalStamp) {
      writer.name("numberStamps")
      IntAdapter.toJson(writer, customScalarAdapters, value.numberStamps)
      writer.name("campaignId")
      StringAdapter.toJson(writer, customScalarAdapters, value.campaignId)
    }
  }
}
