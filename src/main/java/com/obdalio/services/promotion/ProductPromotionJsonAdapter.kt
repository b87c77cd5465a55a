/*
 * Converts ProductPromotion objects to and from JSON for Moshi, passing each property to a
 * per-type adapter fetched from the Moshi instance at construction. fromJson reads the object's
 * keys and matches each one to a position in options. It stores each value in a local and clears a
 * bit in mask1 for every defaulted constructor parameter it reads. When all of those were present
 * it calls the primary constructor. Otherwise it reflectively calls Kotlin's synthetic defaults
 * constructor, cached in constructorRef, and passes mask1 so absent parameters take their declared
 * defaults. toJson writes all seventeen properties in a fixed order.
 */
package com.obdalio.services.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPromotionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPromotion>() {
  /**
   * The order of these names fixes the indices that selectName returns, and the when branches in
   * fromJson depend on them; inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "stickerBadges",
      "tags", "enablePromoAssistance", "name", "label", "description", "offline", "offlineText", "fromDate",
      "toDate", "validityPeriod", "summary", "priceInformation", "maxApplications", "promotionImage",
      "badgeImage")

  /**
   * The third argument to each moshi.adapter call is the property name Moshi uses in its error
   * messages; the adapter itself is chosen by type and annotations only.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "stickerBadges")

  private val listOfPromotionTagAdapter: JsonAdapter<List<PromotionTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionTag::class.java),
      emptySet(), "tags")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enablePromoAssistance")

  /**
   * Built by the same call as stringAdapter; the nullable type lets optional fields keep a JSON
   * null, while required fields reject it with an explicit unexpectedNull check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "fromDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxApplications")

  private val nullablePromotionImageAdapter: JsonAdapter<PromotionImage?> =
      moshi.adapter(PromotionImage::class.java, emptySet(), "promotionImage")

  private val nullableBadgeImageAdapter: JsonAdapter<BadgeImage?> =
      moshi.adapter(BadgeImage::class.java, emptySet(), "badgeImage")

  @Volatile
  private var constructorRef: Constructor<ProductPromotion>? = null

  override fun toString(): String {
    // Capacity 38 is the exact length of the resulting text
    // GeneratedJsonAdapter(ProductPromotion).
    return buildString(38) {
      append("GeneratedJsonAdapter(").append("ProductPromotion").append(')') }
  }

  override fun fromJson(reader: JsonReader): ProductPromotion {
    var id: String? = null
    var stickerBadges: List<String>? = null
    var tags: List<PromotionTag>? = null
    // Primitive-typed locals start at false or zero so the synthetic constructor has a non-null
    // value to unbox even when the key is absent; the set mask bit makes it use the declared
    // default instead.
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
    // Each bit stands for a constructor parameter by position and starts set; a branch clears bit
    // n when parameter n is read, e.g. offline at index 7 clears 128.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are consumed together with their values, so extra fields in the payload
          // are ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id has no mask bit: a JSON null fails here, and an absent key fails later through
          // missingProperty when the object is built.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          stickerBadges = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("stickerBadges", "stickerBadges", reader)
          // A repeated key overwrites the earlier value and clears the same bit again, so the last
          // occurrence wins.
          mask1 = mask1 and (2.inv())
        }
        2 -> {
          tags = listOfPromotionTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
              "tags", reader)
          mask1 = mask1 and (4.inv())
        }
        3 -> {
          enablePromoAssistance = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enablePromoAssistance", "enablePromoAssistance", reader)
          mask1 = mask1 and (8.inv())
        }
        // Optional strings accept null and clear no bit, so reading them never changes which
        // constructor path is taken.
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> label = nullableStringAdapter.fromJson(reader)
        6 -> description = nullableStringAdapter.fromJson(reader)
        7 -> {
          offline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offline", "offline",
              reader)
          mask1 = mask1 and (128.inv())
        }
        8 -> offlineText = nullableStringAdapter.fromJson(reader)
        9 -> {
          fromDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromDate", "fromDate",
              reader)
          mask1 = mask1 and (512.inv())
        }
        10 -> {
          toDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toDate", "toDate",
              reader)
          mask1 = mask1 and (1024.inv())
        }
        11 -> {
          validityPeriod = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("validityPeriod", "validityPeriod", reader)
          mask1 = mask1 and (2048.inv())
        }
        12 -> summary = nullableStringAdapter.fromJson(reader)
        13 -> priceInformation = nullableStringAdapter.fromJson(reader)
        14 -> {
          maxApplications = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("maxApplications", "maxApplications", reader)
          mask1 = mask1 and (16384.inv())
        }
        15 -> promotionImage = nullablePromotionImageAdapter.fromJson(reader)
        16 -> badgeImage = nullableBadgeImageAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // -20111 is -1 with the eight bits 2+4+8+128+512+1024+2048+16384 = 20110 cleared, meaning
    // every defaulted key was read; missing only offline leaves -19983 and takes the reflective
    // path.
    if (mask1 == -20111) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ProductPromotion(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          stickerBadges = stickerBadges!!,
          tags = tags!!,
          enablePromoAssistance = enablePromoAssistance!!,
          name = name,
          label = label,
          description = description,
          offline = offline!!,
          offlineText = offlineText,
          fromDate = fromDate!!,
          toDate = toDate!!,
          validityPeriod = validityPeriod!!,
          summary = summary,
          priceInformation = priceInformation,
          maxApplications = maxApplications!!,
          promotionImage = promotionImage,
          badgeImage = badgeImage)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The signature is the seventeen parameter types, then the Int bit mask and the
        // DefaultConstructorMarker; it must match the primary constructor exactly, or the lookup
        // throws NoSuchMethodException.
        constructorRef = ProductPromotion::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, PromotionImage::class.java, BadgeImage::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Absent defaulted parameters carry the placeholder values set at the top of fromJson, and
      // mask1 tells the constructor to replace them; reflection wraps any exception the
      // constructor throws in InvocationTargetException.
      return constructorRef!!.newInstance(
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
          mask1,
          /*DefaultConstructorMarker*/null)
    }
  }

  /**
   * Uses the same adapters as reading; nullable properties go through the nullable adapters, so a
   * null value is handed to them rather than rejected.
   */
  override fun toJson(writer: JsonWriter, value_: ProductPromotion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("stickerBadges")
    listOfStringAdapter.toJson(writer, value_.stickerBadges)
    writer.name("tags")
    listOfPromotionTagAdapter.toJson(writer, value_.tags)
    writer.name("enablePromoAssistance")
    booleanAdapter.toJson(writer, value_.enablePromoAssistance)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("offline")
    booleanAdapter.toJson(writer, value_.offline)
    writer.name("offlineText")
    nullableStringAdapter.toJson(writer, value_.offlineText)
    writer.name("fromDate")
    longAdapter.toJson(writer, value_.fromDate)
    writer.name("toDate")
    longAdapter.toJson(writer, value_.toDate)
    writer.name("validityPeriod")
    stringAdapter.toJson(writer, value_.validityPeriod)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("priceInformation")
    nullableStringAdapter.toJson(writer, value_.priceInformation)
    writer.name("maxApplications")
    intAdapter.toJson(writer, value_.maxApplications)
    writer.name("promotionImage")
    nullablePromotionImageAdapter.toJson(writer, value_.promotionImage)
    writer.name("badgeImage")
    nullableBadgeImageAdapter.toJson(writer, value_.badgeImage)
    writer.endObject()
  }
}
