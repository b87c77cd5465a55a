/*
 * Moshi adapter for QuickFilter. It matches the keys "title" and "items" by their position in a
 * fixed options list and skips unknown keys. It builds the object directly when title was read.
 * Otherwise it uses the reflective defaults constructor, which is looked up once and cached in a
 * volatile field shared by all calls. toJson writes both fields in the same order.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuickFilter>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "items")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfFilterRecipeGroupItemAdapter: JsonAdapter<List<FilterRecipeGroupItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FilterRecipeGroupItem::class.java),
            emptySet(), "items")

    /**
     * Caches the defaults constructor between calls. Volatile lets one thread see a lookup done by
     * another; concurrent first calls just repeat the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<QuickFilter>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("QuickFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): QuickFilter? {
        var title: String? = null
        var items: List<FilterRecipeGroupItem>? = null
        // Bit 0 flags whether title still needs its default. The mask starts at -1, with all bits
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // title (String) at [0]
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    // Clears bit 0, so -1 becomes 0xfffffffe, the value checked after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // items (List<FilterRecipeGroupItem>) at [1]
                    items = listOfFilterRecipeGroupItemAdapter.fromJson(reader)
                    // An explicit JSON null for either field throws instead of falling back to a
                    // default.
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when title was read, so the plain constructor can be used. Otherwise bit 0 is
        // still set, and the synthetic constructor fills title with its declared default.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return QuickFilter(
                    title = title!!,
                    items = items ?: throw  Util.missingProperty("items", "items", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<QuickFilter> = this.constructorRef ?:
                    QuickFilter::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are title, items, the mask and a null marker. Items is still required
            // here, so a missing "items" key throws just as it does in the direct branch.
            return localConstructor.newInstance(
                    title,
                    items ?: throw  Util.missingProperty("items", "items", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: QuickFilter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("items")
        listOfFilterRecipeGroupItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
