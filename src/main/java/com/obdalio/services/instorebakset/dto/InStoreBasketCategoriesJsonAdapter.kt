/*
 * Converts InStoreBasketCategories to and from JSON objects keyed plano_category_title and
 * category_title, reading both through one shared String adapter. fromJson records in a bit mask
 * which keys appeared. When both did, it calls the normal constructor; otherwise it calls the
 * Kotlin default-arguments constructor by reflection, so missing titles get their declared
 * defaults. That constructor is looked up on first need and cached in constructorRef. toJson
 * always writes both keys.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InStoreBasketCategoriesJsonAdapter(moshi: Moshi) : JsonAdapter<InStoreBasketCategories>() {
    /**
     * The position of each name here is the value selectName returns, matching the 0 and 1
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plano_category_title",
            "category_title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "planoCategoryTitle")

    @Volatile
    private var constructorRef: Constructor<InStoreBasketCategories>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("InStoreBasketCategories").append(')') }

    override fun fromJson(reader: JsonReader): InStoreBasketCategories {
        var planoCategoryTitle: String? = null
        var categoryTitle: String? = null
        // Starts with every bit set: bit 0 stands for a missing plano_category_title and bit 1 for
        // a missing category_title, and each bit is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    planoCategoryTitle = stringAdapter.fromJson(reader)
                    // A JSON null for a present key is rejected rather than replaced by the
                    // default.
                    if (planoCategoryTitle == null) {
                        throw Util.unexpectedNull("planoCategoryTitle", "plano_category_title",
                                reader)
                    }
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    categoryTitle = stringAdapter.fromJson(reader)
                    if (categoryTitle == null) {
                        throw Util.unexpectedNull("categoryTitle", "category_title", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were seen.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are provided, evaluate the 'fast path' (i.e. no
            // reflection).
            @Suppress("UNCHECKED_CAST")
            return InStoreBasketCategories(
                planoCategoryTitle!!,
                categoryTitle!!
            )
        }

        // Some parameters are missing: use the synthetic defaults constructor via reflection.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<InStoreBasketCategories> =
            this.constructorRef ?:
                InStoreBasketCategories::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits tell the constructor which arguments to replace with defaults. For example,
        // JSON with only category_title leaves mask0 = -3, so planoCategoryTitle becomes GEEN
        // CATEGORIE and the null passed for it is ignored.
        return localConstructor.newInstance(
            planoCategoryTitle,
            categoryTitle,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: InStoreBasketCategories?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plano_category_title")
        stringAdapter.toJson(writer, value.planoCategoryTitle)
        writer.name("category_title")
        stringAdapter.toJson(writer, value.categoryTitle)
        writer.endObject()
    }
}
