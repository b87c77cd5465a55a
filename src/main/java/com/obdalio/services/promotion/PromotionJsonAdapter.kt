/*
 * Converts Promotion objects to and from JSON objects with Moshi. Reading matches each key to its
 * index in options and hands the value to an adapter built once from the Moshi instance. It
 * records in an int mask which defaultable properties appeared, then builds Promotion through
 * Kotlin's default-arguments constructor, found by reflection and cached. Writing emits all
 * seventeen keys in a fixed order.
 */
package com.obdalio.services.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Promotion>() {
  /**
   * The position of each name here is the index selectName returns, and the branches in fromJson
   * match on that index. For example, "validityPeriod" is index 11, so moving a name means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "stickerBadges", "tags",
      "enablePromoAssistance", "name", "label", "description", "offline", "offlineText", "fromDate",
      "toDate", "validityPeriod", "summary", "priceInformation", "maxApplications", "promotionImage",
      "badgeImage")

  /**
   * One adapter serves every property of its type. stringAdapter reads both id and validityPeriod,
   * and the name passed is that of the first property using it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "stickerBadges")

  private val listOfPromotionTagAdapter: JsonAdapter<List<PromotionTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PromotionTag::class.java), emptySet(), "tags")

  /**
   * This adapter is looked up with the primitive class, matching the primitive boolean constructor
   * parameters of enablePromoAssistance and offline.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enablePromoAssistance")

  /**
   * It uses the same String class as stringAdapter, and only the declared Kotlin type differs.
   * That lets name, label, description, offlineText, summary and priceInformation accept a null
   * result without a check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "fromDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxApplications")

  private val nullablePromotionImageAdapter: JsonAdapter<PromotionImage?> =
      moshi.adapter(PromotionImage::class.java, emptySet(), "promotionImage")

  private val nullableBadgeImageAdapter: JsonAdapter<BadgeImage?> = moshi.adapter(BadgeImage::class.java, emptySet(),
      "badgeImage")

  /**
   * Holds the reflective constructor lookup so later reads skip it. Concurrent first reads may
   * each perform the lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Promotion>? = null

  /**
   * Capacity 31 is the exact result length: 21 characters for the prefix, 9 for the type name and
   * 1 for the closing bracket.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Promotion").append(')') }

  /**
   * A repeated key overwrites the earlier value, since each branch only reassigns its local. An
   * explicit null for a non-nullable property throws at that key. Absence is checked only for id,
   * after the whole object is consumed.
   */
  override fun fromJson(reader: JsonReader): Promotion {
    var id: String? = null
    var stickerBadges: List<String>? = null
    var tags: List<PromotionTag>? = null
    // Primitive-typed locals start non-null because reflection cannot unbox null into a boolean,
    // long or int parameter. If the key is absent, the mask bit stays set and the constructor
    // applies its own default.
    var enablePromoAssistance: Boolean? = false
    var name: String? = null
    var label: String? = null
    var description: String? = null
    var offline: Boolean? = false
    var offlineText: String? = null
    var fromDate: Long? = 0L
    var toDate: Long? = 0L
    var validityPeriod: String? = null
    var summary: String? = null
    var priceInformation: String? = null
    var maxApplications: Int? = 0
    var promotionImage: PromotionImage? = null
    var badgeImage: BadgeImage? = null
    // Each cleared bit marks a property that was read; set bits let the constructor use its default.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
        0 -> {
            id = this.stringAdapter.fromJson(reader)
            // id clears no bit. Its presence is enforced by the missingProperty check at
            // construction.
            if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            stickerBadges = this.listOfStringAdapter.fromJson(reader)
            if (stickerBadges == null) {
              throw Util.unexpectedNull("stickerBadges", "stickerBadges", reader)
            }
            // Each bit position equals the property's constructor parameter position.
            // stickerBadges is parameter 1, so 0xfffffffd clears bit 1.
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            tags = this.listOfPromotionTagAdapter.fromJson(reader)
            if (tags == null) {
              throw Util.unexpectedNull("tags", "tags", reader)
            }
            // Example: an object with only id and tags leaves 0xfffffffb. The read tags are used,
            // while stickerBadges, with bit 1 still set, takes its constructor default.
            mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
            enablePromoAssistance = this.booleanAdapter.fromJson(reader)
            if (enablePromoAssistance == null) {
              throw Util.unexpectedNull("enablePromoAssistance",
                  "enablePromoAssistance", reader)
            }
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> name = this.nullableStringAdapter.fromJson(reader)
        5 -> label = this.nullableStringAdapter.fromJson(reader)
        6 -> description = this.nullableStringAdapter.fromJson(reader)
        7 -> {
            offline = this.booleanAdapter.fromJson(reader)
            if (offline == null) {
              throw Util.unexpectedNull("offline", "offline", reader)
            }
            // offline is parameter 7, hence bit 7. The String? parameters 4 to 6 between it and
            // bit 3 clear nothing here.
            mask = mask and 0xffffff7f.toInt()
        }
        8 -> offlineText = this.nullableStringAdapter.fromJson(reader)
        9 -> {
            fromDate = this.longAdapter.fromJson(reader)
            if (fromDate == null) {
              throw Util.unexpectedNull("fromDate", "fromDate", reader)
            }
            // fromDate and toDate are parameters 9 and 10, giving 0xfffffdff and 0xfffffbff.
            mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
            toDate = this.longAdapter.fromJson(reader)
            if (toDate == null) {
              throw Util.unexpectedNull("toDate", "toDate", reader)
            }
            mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
            validityPeriod = this.stringAdapter.fromJson(reader)
            if (validityPeriod == null) {
              throw Util.unexpectedNull("validityPeriod", "validityPeriod", reader)
            }
            mask = mask and 0xfffff7ff.toInt()
        }
        12 -> summary = this.nullableStringAdapter.fromJson(reader)
        13 -> priceInformation = this.nullableStringAdapter.fromJson(reader)
        14 -> {
            maxApplications = this.intAdapter.fromJson(reader)
            if (maxApplications == null) {
              throw Util.unexpectedNull("maxApplications", "maxApplications", reader)
            }
            mask = mask and 0xffffbfff.toInt()
        }
        15 -> promotionImage = this.nullablePromotionImageAdapter.fromJson(reader)
        16 -> badgeImage = this.nullableBadgeImageAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    // The lookup targets Kotlin's synthetic default-arguments constructor: the seventeen property
    // types, then the Int mask, then the default-constructor marker type.
    if (localConstructor == null) {
      localConstructor = Promotion::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, PromotionImage::class.java,
          BadgeImage::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // The missingProperty check for id runs as the first argument is evaluated, before the
    // constructor is invoked. The final null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        stickerBadges,
        tags,
        enablePromoAssistance,
        name,
        label,
        description,
        offline,
        offlineText,
        fromDate,
        toDate,
        validityPeriod,
        summary,
        priceInformation,
        maxApplications,
        promotionImage,
        badgeImage,
        mask,
        null
    )
  }

  /**
   * Writes every property under the same name used for reading, in options order, so fromJson
   * accepts its output.
   */
  override fun toJson(writer: JsonWriter, value: Promotion?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("stickerBadges")
    this.listOfStringAdapter.toJson(writer, value.stickerBadges)
    writer.name("tags")
    this.listOfPromotionTagAdapter.toJson(writer, value.tags)
    writer.name("enablePromoAssistance")
    this.booleanAdapter.toJson(writer, value.enablePromoAssistance)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value.name)
    writer.name("label")
    this.nullableStringAdapter.toJson(writer, value.label)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value.description)
    writer.name("offline")
    this.booleanAdapter.toJson(writer, value.offline)
    writer.name("offlineText")
    this.nullableStringAdapter.toJson(writer, value.offlineText)
    writer.name("fromDate")
    this.longAdapter.toJson(writer, value.fromDate)
    writer.name("toDate")
    this.longAdapter.toJson(writer, value.toDate)
    writer.name("validityPeriod")
    this.stringAdapter.toJson(writer, value.validityPeriod)
    writer.name("summary")
    this.nullableStringAdapter.toJson(writer, value.summary)
    writer.name("priceInformation")
    this.nullableStringAdapter.toJson(writer, value.priceInformation)
    writer.name("maxApplications")
    this.intAdapter.toJson(writer, value.maxApplications)
    writer.name("promotionImage")
    this.nullablePromotionImageAdapter.toJson(writer, value.promotionImage)
    writer.name("badgeImage")
    this.nullableBadgeImageAdapter.toJson(writer, value.badgeImage)
    writer.endObject()
  }
}
