/*
 * Reads and writes HomeDeliveryChoiceResult JSON with Moshi, handing each field to an adapter
 * obtained once from the Moshi instance. fromJson walks the object a single time and matches names
 * against a fixed option list. It records in a bit mask which defaulted fields arrived, then
 * builds the result through the plain constructor when all of them did. Otherwise it uses Kotlin's
 * defaults constructor, which it finds by reflection and caches. toJson writes all six fields in a
 * fixed order.
 */
package com.obdalio.services.checkout.storefinder

import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.services.account.user.Address
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeDeliveryChoiceResultJsonAdapter(moshi: Moshi) : JsonAdapter<HomeDeliveryChoiceResult>() {
  /**
   * This order fixes the indexes 0 to 5 that selectName returns, and the when in fromJson depends
   * on them; reordering one side sends values to the wrong field. The wire name hDActivated
   * differs from the property isHDActivated.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("homeAddress",
      "deliveryStores", "suggestedPickupPoint", "hDActivated", "isFullyBooked",
      "preferredDeliveryType")

  /**
   * Results of the two nullable adapters are stored as they are, so a JSON null leaves homeAddress
   * or deliveryStores null; the non-null fields below reject null explicitly.
   */
  private val nullableInfoItemOfAddressAdapter:
      JsonAdapter<InfoItem<Address>?> = moshi.adapter(Types.newParameterizedType(InfoItem::class.java,
      Address::class.java), emptySet(), "homeAddress")

  private val nullablePageInfoItemOfListOfStoreAdapter:
      JsonAdapter<PageInfoItem<List<Store>>?> = moshi.adapter(Types.newParameterizedType(PageInfoItem::class.java,
      Types.newParameterizedType(List::class.java, Store::class.java)), emptySet(),
      "deliveryStores")

  private val infoItemOfStoreAdapter: JsonAdapter<InfoItem<Store>> =
      moshi.adapter(Types.newParameterizedType(InfoItem::class.java, Store::class.java), emptySet(),
      "suggestedPickupPoint")

  /**
   * One boolean adapter serves both isHDActivated and isFullyBooked.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isHDActivated")

  private val preferredDeliveryTypeAdapter: JsonAdapter<HomeDeliveryChoiceResult.PreferredDeliveryType>
      = moshi.adapter(HomeDeliveryChoiceResult.PreferredDeliveryType::class.java, emptySet(),
      "preferredDeliveryType")

  /**
   * Holds the defaults constructor once it is found, so the reflective lookup normally runs once
   * per adapter.
   */
  @Volatile
  private var constructorRef: Constructor<HomeDeliveryChoiceResult>? = null

  /**
   * A JSON null for suggestedPickupPoint, hDActivated, isFullyBooked or preferredDeliveryType, or
   * a missing suggestedPickupPoint, throws the exception built by Util. Missing homeAddress or
   * deliveryStores simply stay null.
   */
  override fun fromJson(reader: JsonReader): HomeDeliveryChoiceResult? {
    var homeAddress: InfoItem<Address>? = null
    var deliveryStores: PageInfoItem<List<Store>>? = null
    var suggestedPickupPoint: InfoItem<Store>? = null
    // These start at false only so the locals are assigned; if the JSON lacks them, the mask makes
    // the defaults constructor use the class defaults instead.
    var isHDActivated: Boolean = false
    var isFullyBooked: Boolean = false
    var preferredDeliveryType: HomeDeliveryChoiceResult.PreferredDeliveryType? = null
    // Starts with every bit set. Bits 3, 4 and 5 are cleared as hDActivated, isFullyBooked and
    // preferredDeliveryType are read, matching their positions among the six constructor
    // parameters. Bits 0 to 2 stay set; those parameters have no defaults, so the defaults
    // constructor ignores them.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> homeAddress = nullableInfoItemOfAddressAdapter.fromJson(reader)
        1 -> deliveryStores = nullablePageInfoItemOfListOfStoreAdapter.fromJson(reader)
        2 -> {
          // A required field with no default, so null is rejected at once instead of at
          // construction.
          suggestedPickupPoint = infoItemOfStoreAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("suggestedPickupPoint", "suggestedPickupPoint", reader)
        }
        3 -> {
          isHDActivated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHDActivated",
              "hDActivated", reader)
          // Clears bit 3 (0x8) to mark hDActivated as given; a repeated key clears it again with
          // no effect, and the last value wins.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isFullyBooked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFullyBooked",
              "isFullyBooked", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          preferredDeliveryType = preferredDeliveryTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("preferredDeliveryType", "preferredDeliveryType", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 has bits 3, 4 and 5 cleared, meaning all three defaulted fields arrived; the cast
    // then holds because case 5 rejects null. Example: JSON with hDActivated and isFullyBooked but
    // no preferredDeliveryType leaves 0xffffffe7, so the else branch runs and
    // preferredDeliveryType gets HOME_DELIVERY.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xffffffc7.toInt()) {
      HomeDeliveryChoiceResult(
          homeAddress = homeAddress,
          deliveryStores = deliveryStores,
          suggestedPickupPoint = suggestedPickupPoint ?: throw Util.missingProperty("suggestedPickupPoint",
              "suggestedPickupPoint", reader),
          isHDActivated = isHDActivated,
          isFullyBooked = isFullyBooked,
          preferredDeliveryType = preferredDeliveryType as HomeDeliveryChoiceResult.PreferredDeliveryType
      )
    } else {
      // Some parameters were absent, so the defaulting constructor fills them in.
      val localConstructorRef = this.constructorRef ?: HomeDeliveryChoiceResult::class.java.getDeclaredConstructor(InfoItem::class.java,
          PageInfoItem::class.java, InfoItem::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, HomeDeliveryChoiceResult.PreferredDeliveryType::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the found constructor; two threads racing here may each look it up, and the later
        // write replaces the earlier one.
        this.constructorRef = it
      }
      // Passes the mask so that set bits select the declared defaults, and null for the trailing
      // marker parameter. suggestedPickupPoint is checked first, so its absence fails with a
      // missing-property error and not inside reflection.
      localConstructorRef.newInstance(homeAddress, deliveryStores, suggestedPickupPoint ?: throw
          Util.missingProperty("suggestedPickupPoint", "suggestedPickupPoint", reader),
          isHDActivated, isFullyBooked, preferredDeliveryType, mask0,
          null)
    }
  }

  /**
   * Names every field in the same order as the option list, null ones included; whether a null
   * value actually appears depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: HomeDeliveryChoiceResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("homeAddress")
    nullableInfoItemOfAddressAdapter.toJson(writer, value_.homeAddress)
    writer.name("deliveryStores")
    nullablePageInfoItemOfListOfStoreAdapter.toJson(writer, value_.deliveryStores)
    writer.name("suggestedPickupPoint")
    infoItemOfStoreAdapter.toJson(writer, value_.suggestedPickupPoint)
    writer.name("hDActivated")
    booleanAdapter.toJson(writer, value_.isHDActivated)
    writer.name("isFullyBooked")
    booleanAdapter.toJson(writer, value_.isFullyBooked)
    writer.name("preferredDeliveryType")
    preferredDeliveryTypeAdapter.toJson(writer, value_.preferredDeliveryType)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(46) {
      append("GeneratedJsonAdapter(").append("HomeDeliveryChoiceResult)")
    }
  }
}
