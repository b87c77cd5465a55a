/*
 * Converts ProductCategory to and from a JSON object with the keys id, title, subCategoriesCount
 * and imageUrl. fromJson reads keys in any order into locals and clears mask bits only for the
 * last two keys. It then calls a cached reflective constructor with the four values, the mask and
 * a marker. id and title must be present and non-null, while subCategoriesCount and imageUrl may
 * be absent; toJson writes all four keys.
 */
package com.obdalio.basketlegacy.domain.data.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subCategoriesCount",
            "imageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ProductCategory>? = null

    /**
     * Adapter for the primitive int; fromJson rejects a JSON null for subCategoriesCount instead
     * of mapping it to 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "subCategoriesCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "imageUrl")

    override fun toString(): String {
        // Capacity 37 matches the result, GeneratedJsonAdapter(ProductCategory): 21 + 15 + 1.
        return kotlin.text.buildString(37) {
            append("GeneratedJsonAdapter(").append("ProductCategory").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProductCategory {
        var id: String? = null
        var title: String? = null
        // The 0 is only a placeholder; if the key is absent, bit 2 stays set and the constructor's
        // default handling decides the value.
        var subCategoriesCount: Int = 0
        var imageUrl: String? = null
        // A cleared bit tells the default constructor that the property was read from JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Option index n maps to bit n; id and title (indexes 0 and 1) never clear a bit,
            // because their absence is an error checked after the loop.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    // Example: an object with all four keys ends with mask -1 and 0xfffffffb and
                    // 0xfffffff7, which is 0xfffffff3.
                    subCategoriesCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subCategoriesCount", "subCategoriesCount", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef
        val constructor: Constructor<ProductCategory> =
                if (localConstructor == null) {
                    // Parameter types must follow the ProductCategory constructor: two Strings, an
                    // int, a nullable String, then the int mask and the marker.
                    val newConstructor =
                            ProductCategory::class.java.getDeclaredConstructor(String::class.java,
                                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = newConstructor
                    newConstructor
                } else {
                    localConstructor
                }
        // A missing id or title is reported only here, after endObject, so the whole object has
        // been consumed before the exception.
        return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                subCategoriesCount,
                imageUrl,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductCategory?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subCategoriesCount")
        intAdapter.toJson(writer, value.subCategoriesCount)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
