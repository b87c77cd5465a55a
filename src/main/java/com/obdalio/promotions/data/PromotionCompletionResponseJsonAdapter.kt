/*
 * Converts PromotionCompletionResponse to and from JSON with Moshi, using field adapters obtained
 * once per instance from the supplied Moshi. Reading matches each name against a fixed options
 * table, parses the value with the matching field adapter, and clears that field's bit in an int
 * mask. After the object ends, the mask decides between the plain constructor and a reflective one
 * that fills in defaults. Writing emits all twelve fields in a fixed order. The reflective
 * constructor is looked up only when needed and then cached in a volatile field shared across
 * calls.
 */
package com.obdalio.promotions.data

import com.obdalio.base.data.ImageInfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionCompletionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionCompletionResponse>() {
    /**
     * The position of each name here is the index selectName returns, and it must match both the
     * when branch and the bit cleared in fromJson; reordering one without the others assigns
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promotionId", "type", "requiredQuantityToFulfilPromotion",
            "remainingQuantityToFulfilPromotion", "requiredValueToFulfilPromotion",
            "remainingValueToFulfilPromotion", "timesPromotionFulfilled", "skusInBasket", "goal", "title",
            "subtitle", "productImages")
    /**
     * One String adapter serves all five string fields, and intAdapter below likewise serves all
     * three int fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "promotionId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "requiredQuantityToFulfilPromotion")

    private val promotionCompletionPriceAdapter: JsonAdapter<PromotionCompletionPrice> =
        moshi.adapter(PromotionCompletionPrice::class.java, emptySet(), "requiredValueToFulfilPromotion")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "skusInBasket")

    private val mapOfStringListOfImageInfoItemAdapter: JsonAdapter<Map<String, List<ImageInfoItem>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, ImageInfoItem::class.java)), emptySet(), "productImages")

    /**
     * Cached reflective constructor; concurrent first calls may each look it up and store an
     * equivalent result, so the race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionCompletionResponse>? = null
    /**
     * Returns a fixed label; 49 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return StringBuilder(49).apply {
            append("GeneratedJsonAdapter(").append("PromotionCompletionResponse").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): PromotionCompletionResponse {
        // Int locals start at 0 instead of null because the reflective constructor takes primitive
        // ints, and passing null for one would make newInstance throw; a missing int keeps this 0,
        // which the constructor ignores because its mask bit is still set.
        var requiredQuantityToFulfilPromotion: Int? = 0
        var remainingQuantityToFulfilPromotion: Int? = 0
        var promotionId: String? = null
        var type: String? = null
        var timesPromotionFulfilled: Int? = 0
        var goal: String? = null
        var title: String? = null
        var subtitle: String? = null
        var requiredValueToFulfilPromotion: PromotionCompletionPrice? = null
        var remainingValueToFulfilPromotion: PromotionCompletionPrice? = null
        var skusInBasket: List<String>? = null
        var productImages: Map<String, List<ImageInfoItem>>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch throws via Util.unexpectedNull when its adapter returns null, so an
            // explicit JSON null is rejected even for a field that has a default. A name seen
            // twice is parsed again and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    promotionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionId",
                                "promotionId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                                reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    requiredQuantityToFulfilPromotion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requiredQuantityToFulfilPromotion", "requiredQuantityToFulfilPromotion", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    remainingQuantityToFulfilPromotion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "remainingQuantityToFulfilPromotion", "remainingQuantityToFulfilPromotion", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    requiredValueToFulfilPromotion = promotionCompletionPriceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("requiredValueToFulfilPromotion",
                                    "requiredValueToFulfilPromotion", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    remainingValueToFulfilPromotion = promotionCompletionPriceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("remainingValueToFulfilPromotion",
                                    "remainingValueToFulfilPromotion", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    timesPromotionFulfilled = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timesPromotionFulfilled", "timesPromotionFulfilled", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    skusInBasket = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "skusInBasket", "skusInBasket", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    goal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goal", "goal",
                            reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                                reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                                "subtitle", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    productImages = mapOfStringListOfImageInfoItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "productImages", "productImages", reader)
                    mask = mask and 0x800.inv()
                }
                -1 -> {
                    // Unknown names make selectName return -1; skipping both the name and its
                    // whole value keeps the reader positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Twelve fields use bits 0 to 11, so the mask equals -1 with its low twelve bits cleared,
        // which is -4096, exactly when every field was present and every !! below sees a value.
        // For example, if only productImages (bit 0x800) is missing, the mask is -2048 and the
        // reflective path is taken.
        if (mask == -4096) {
            return PromotionCompletionResponse(
                promotionId = promotionId!!,
                type = type!!,
                requiredQuantityToFulfilPromotion = requiredQuantityToFulfilPromotion!!,
                remainingQuantityToFulfilPromotion = remainingQuantityToFulfilPromotion!!,
                requiredValueToFulfilPromotion = requiredValueToFulfilPromotion!!,
                remainingValueToFulfilPromotion = remainingValueToFulfilPromotion!!,
                timesPromotionFulfilled = timesPromotionFulfilled!!,
                skusInBasket = skusInBasket!!,
                goal = goal!!,
                title = title!!,
                subtitle = subtitle!!,
                productImages = productImages!!
            )
        }
        // Some properties are missing: use the synthetic constructor that applies the defaults
        val localConstructor = constructorRef ?: PromotionCompletionResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    PromotionCompletionPrice::class.java, PromotionCompletionPrice::class.java, Int::class.javaPrimitiveType,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored after the first lookup so later responses with missing fields skip the
                // reflective search.
                constructorRef = it
            }
        // The constructor takes the twelve property types in declaration order, then the int mask
        // and the default-constructor marker, for which null is passed. Bits still set in the mask
        // tell it which parameters to replace with the class's defaults, so the placeholder 0 or
        // null in those slots is not used.
        return localConstructor.newInstance(promotionId, type, requiredQuantityToFulfilPromotion,
                remainingQuantityToFulfilPromotion, requiredValueToFulfilPromotion,
                remainingValueToFulfilPromotion, timesPromotionFulfilled, skusInBasket, goal, title, subtitle,
                    productImages, mask, null)
    }

    /**
     * Throws instead of writing JSON null when given a null value.
     */
    override fun toJson(writer: JsonWriter, value: PromotionCompletionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve names are written every time, in the same order as the options table; nothing
        // is left out, even when it equals a default.
        writer.beginObject()
        writer.name("promotionId")
        stringAdapter.toJson(writer, value.promotionId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("requiredQuantityToFulfilPromotion")
        intAdapter.toJson(writer, value.requiredQuantityToFulfilPromotion)
        writer.name("remainingQuantityToFulfilPromotion")
        intAdapter.toJson(writer, value.remainingQuantityToFulfilPromotion)
        writer.name("requiredValueToFulfilPromotion")
        promotionCompletionPriceAdapter.toJson(writer, value.requiredValueToFulfilPromotion)
        writer.name("remainingValueToFulfilPromotion")
        promotionCompletionPriceAdapter.toJson(writer, value.remainingValueToFulfilPromotion)
        writer.name("timesPromotionFulfilled")
        intAdapter.toJson(writer, value.timesPromotionFulfilled)
        writer.name("skusInBasket")
        listOfStringAdapter.toJson(writer, value.skusInBasket)
        writer.name("goal")
        stringAdapter.toJson(writer, value.goal)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("productImages")
        mapOfStringListOfImageInfoItemAdapter.toJson(writer, value.productImages)
        writer.endObject()
    }
}
