/*
 * Converts Promotion objects to and from JSON objects with Moshi, using typed adapters fetched
 * once from the Moshi instance when this adapter is built. fromJson streams the object's names,
 * matches each against a fixed options table and keeps the last value seen for each name. A
 * bitmask records which of the five properties with Kotlin defaults (primaryBadges through
 * isSponsored) were present. When all five were read, fromJson calls the Promotion constructor
 * directly; otherwise it calls the defaults constructor through reflection and caches that
 * Constructor across calls. toJson writes all fourteen properties in a fixed order.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PromotionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Promotion>() {
    /**
     * The order of names here fixes the indices that selectName returns in fromJson. Reordering
     * the list means renumbering the when branches, and the mask bits follow constructor parameter
     * positions (primaryBadges is index 9, bit 0x200).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "subtitle", "disclaimer", "offlineText", "description", "image", "startDate",
        "endDate", "primaryBadges", "secondaryBadges", "tags", "products",
        "isSponsored")

    /**
     * Reused for id, title and description, all of which fromJson rejects when null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Reused for subtitle and offlineText, whose nulls are kept as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subtitle")

    private val nullablePromotionDisclaimerTypeAdapter: JsonAdapter<PromotionDisclaimerType?> =
        moshi.adapter(PromotionDisclaimerType::class.java, emptySet(), "disclaimer")

    private val nullablePromotionImageAdapter: JsonAdapter<PromotionImage?> =
        moshi.adapter(PromotionImage::class.java, emptySet(), "image")

    /**
     * Used for both startDate and endDate, each of which must be non-null.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
        emptySet(), "startDate")

    /**
     * Shared by primaryBadges and secondaryBadges.
     */
    private val listOfPromotionBadgeAdapter: JsonAdapter<List<PromotionBadge>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromotionBadge::class.java),
            emptySet(), "primaryBadges")

    /**
     * Shared by tags and products.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "tags")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSponsored")

    @Volatile
    private var constructorRef: Constructor<Promotion>? = null

    /**
     * Capacity 31 is exactly the length of "GeneratedJsonAdapter(Promotion)" (21 + 9 + 1
     * characters).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Promotion").append(')')
    }

    /**
     * Fields may arrive in any order, and a repeated name overwrites the earlier value. JSON null
     * for a non-null property fails at once with unexpectedNull. An absent required property fails
     * with missingProperty only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): Promotion {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var disclaimer: PromotionDisclaimerType? = null
        var offlineText: String? = null
        var description: String? = null
        var image: PromotionImage? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var primaryBadges: List<PromotionBadge>? = null
        var secondaryBadges: List<PromotionBadge>? = null
        var tags: List<String>? = null
        var products: List<String>? = null
        // The false seed never decides the result. isSponsored is used only when bit 0x2000 was
        // cleared by a real read; otherwise the constructor ignores this argument and applies its
        // default.
        var isSponsored: Boolean? = false
        // All bits start set, meaning "use the default". Each defaulted property clears the bit at
        // its constructor parameter index when read, so primaryBadges at index 9 clears 0x200.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 selectName has not consumed the name, so both the name and its value
                    // must be skipped to leave the reader on the next name.
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> disclaimer = nullablePromotionDisclaimerTypeAdapter.fromJson(reader)
                4 -> offlineText = nullableStringAdapter.fromJson(reader)
                5 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                }
                6 -> image = nullablePromotionImageAdapter.fromJson(reader)
                7 -> {
                    startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                        "startDate", reader)
                }
                8 -> {
                    endDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
                        "endDate", reader)
                }
                9 -> {
                    primaryBadges = listOfPromotionBadgeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("primaryBadges", "primaryBadges", reader)
                    // Clearing bit 9 makes the defaults constructor take this parsed list instead
                    // of its default, and the same pattern follows for bits 10 to 13.
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    secondaryBadges = listOfPromotionBadgeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("secondaryBadges", "secondaryBadges", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                        "tags", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    products = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("products", "products", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isSponsored = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSponsored", "isSponsored", reader)

                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffc1ff is -1 with bits 9 through 13 cleared, so equality means all five defaulted
        // properties were read. For example, JSON lacking only tags leaves 0x800 set, giving
        // 0xffffc9ff, which takes the reflective branch.
        if (mask0 == 0xffffc1ff.toInt()) {
            // Every defaulted property was present, so the primary constructor can be used.
            return Promotion(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle,
                disclaimer = disclaimer,
                offlineText = offlineText,
                description = description ?: throw Util.missingProperty("description",
                    "description", reader),
                image = image,
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate",
                    reader),
                endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                primaryBadges = primaryBadges!!,
                secondaryBadges = secondaryBadges!!,
                tags = tags!!,
                products = products!!,
                isSponsored = isSponsored!!
            )
        } else {
            // Looks up the Promotion constructor that takes the fourteen properties plus an Int
            // mask and the default-constructor marker. The mask tells it which parameters to
            // replace with their defaults.
            val localConstructor: Constructor<Promotion> = this.constructorRef ?:
                    Promotion::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, PromotionDisclaimerType::class.java, String::class.java,
                String::class.java, PromotionImage::class.java, Date::class.java, Date::class.java,
                List::class.java, List::class.java, List::class.java, List::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required properties are still checked here. Absent defaulted ones pass as null or
            // false and are ignored through the mask, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle,
                disclaimer,
                offlineText,
                description ?: throw Util.missingProperty("description", "description", reader),
                image,
                startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                primaryBadges,
                secondaryBadges,
                tags,
                products,
                isSponsored,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, nullable ones included, in the same order as the options table. A
     * null Promotion is refused, so writing null needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Promotion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("disclaimer")
        nullablePromotionDisclaimerTypeAdapter.toJson(writer, value_.disclaimer)
        writer.name("offlineText")
        nullableStringAdapter.toJson(writer, value_.offlineText)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        nullablePromotionImageAdapter.toJson(writer, value_.image)
        writer.name("startDate")
        dateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        dateAdapter.toJson(writer, value_.endDate)
        writer.name("primaryBadges")
        listOfPromotionBadgeAdapter.toJson(writer, value_.primaryBadges)
        writer.name("secondaryBadges")
        listOfPromotionBadgeAdapter.toJson(writer, value_.secondaryBadges)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.name("products")
        listOfStringAdapter.toJson(writer, value_.products)
        writer.name("isSponsored")
        booleanAdapter.toJson(writer, value_.isSponsored)
        writer.endObject()
    }
}
