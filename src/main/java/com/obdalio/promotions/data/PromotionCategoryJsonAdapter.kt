/*
 * Converts PromotionCategory objects to and from JSON objects keyed id, title, subtitle,
 * promotions and isStackableDealbackCategory, handing each value to an adapter taken from the
 * given Moshi instance. fromJson gathers values into locals and keeps a bitmask of which
 * defaultable fields appeared. It then builds the object either directly or through a cached
 * reflected constructor that supplies defaults for the missing ones. toJson always writes all five
 * keys.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PromotionCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle",
        "promotions", "isStackableDealbackCategory")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "id")

    private val listOfPromotionAdapter: JsonAdapter<List<Promotion>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Promotion::class.java),
        setOf(), "promotions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        setOf(), "isStackableDealbackCategory")

    /**
     * Shared across calls; concurrent first uses may each look up the constructor, and either
     * result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionCategory>? = null

    /**
     * 39 is the exact length of the built string.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PromotionCategory").append(')')
        }

    override fun fromJson(reader: JsonReader): PromotionCategory {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var promotions: List<Promotion>? = null
        // Starts as false, not null, because the reflected constructor takes a primitive boolean;
        // while bit 4 is still set the default is used instead of this value.
        var isStackableDealbackCategory: Boolean? = false
        // Clearing bit n marks constructor parameter n as read; only bits 1, 2 and 4 are ever
        // cleared, because id and promotions are required.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value; a JSON
            // null fails even for keys that have defaults.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("id", "id", reader)
                1 -> {
                    title = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("title", "title", reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("subtitle", "subtitle", reader)
                    mask = mask and 0b100.inv()
                }
                3 -> promotions = listOfPromotionAdapter.fromJson(reader) ?:
                    throw unexpectedNull("promotions", "promotions", reader)
                4 -> {
                    isStackableDealbackCategory = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("isStackableDealbackCategory",
                        "isStackableDealbackCategory", reader)
                    mask = mask and 0b10000.inv()
                }
            }
        }
        reader.endObject()
        // Every parameter with a default was present, so the primary constructor can be used.
        if (mask == 0xffffffe9.toInt()) {
            // 0xffffffe9 is -1 with bits 1, 2 and 4 cleared, so this branch runs only after title,
            // subtitle and isStackableDealbackCategory were all read, which is why the !!
            // assertions hold here.
            return PromotionCategory(
                id = id ?: throw missingProperty("id", "id", reader),
                title!!,
                subtitle!!,
                promotions = promotions ?: throw missingProperty("promotions", "promotions", reader),
                isStackableDealbackCategory!!)
        } else {
            // Example: {"id":"a","promotions":[]} leaves mask at -1, so this constructor fills in
            // defaults for title, subtitle and isStackableDealbackCategory.
            val localConstructor =
                constructorRef ?: PromotionCategory::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, List::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                 id ?: throw missingProperty("id", "id", reader),
                 title,
                 subtitle,
                 promotions ?: throw missingProperty("promotions", "promotions", reader),
                 isStackableDealbackCategory,
                 mask,
                 null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key, even when its value equals a default.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("promotions")
        listOfPromotionAdapter.toJson(writer, value_.promotions)
        writer.name("isStackableDealbackCategory")
        booleanAdapter.toJson(writer, value_.isStackableDealbackCategory)
        writer.endObject()
    }
}
