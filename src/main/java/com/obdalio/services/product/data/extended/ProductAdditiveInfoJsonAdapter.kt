/*
 * Converts ProductAdditiveInfo to and from a JSON object with four string keys. fromJson clears
 * one mask bit for each key it reads. When all four keys were seen, it calls the primary
 * constructor; otherwise it calls the cached synthetic defaults constructor, so unseen properties
 * take their defaults. toJson writes every key in declaration order and throws on a null value.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `@[JsonClass]`-generated [com.squareup.moshi.JsonAdapter] for [ProductAdditiveInfo].
 */
class ProductAdditiveInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAdditiveInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "additives",
        "moreAboutAdditives",
        "cosmetics",
        "thirdparty"
    )
    /**
     * One nullable String adapter serves all four properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "additives")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; two threads on first
     * use may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ProductAdditiveInfo>? = null

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ProductAdditiveInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProductAdditiveInfo {
        var additives: String? = null
        var moreAboutAdditives: String? = null
        var cosmetics: String? = null
        var thirdparty: String? = null
        // Each bit still set marks a property absent from the JSON, left to its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is accepted here: it stores null and still clears the
                    // bit, unlike the non-null Int keys in HighlightRangeJsonAdapter.
                    additives = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    moreAboutAdditives = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    cosmetics = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    thirdparty = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key was present.
        if (mask0 == -16) {
            return ProductAdditiveInfo(additives, moreAboutAdditives, cosmetics, thirdparty)
        }
        // The defaults constructor takes the four strings, then the mask, then a marker argument.
        val localConstructor: Constructor<ProductAdditiveInfo> = constructorRef ?:
                ProductAdditiveInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // With only additives and cosmetics in the JSON, mask0 is -1 & ~1 & ~4 = -6, which leaves
        // bits 1 and 3 set, so moreAboutAdditives and thirdparty take their null defaults.
        return localConstructor.newInstance(additives, moreAboutAdditives, cosmetics, thirdparty,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ProductAdditiveInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additives")
        nullableStringAdapter.toJson(writer, value.additives)
        writer.name("moreAboutAdditives")
        nullableStringAdapter.toJson(writer, value.moreAboutAdditives)
        writer.name("cosmetics")
        nullableStringAdapter.toJson(writer, value.cosmetics)
        writer.name("thirdparty")
        nullableStringAdapter.toJson(writer, value.thirdparty)
        writer.endObject()
    }
}
