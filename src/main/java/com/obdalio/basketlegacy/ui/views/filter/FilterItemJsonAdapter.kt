/*
 * Converts FilterItem to and from a JSON object with the fields id, title, isCategory and count.
 * Reading walks the object once, then builds FilterItem through a cached reflective constructor
 * that also takes a bitmask marking which defaulted arguments were read. Writing emits the four
 * fields through per-type delegate adapters taken from the given Moshi.
 */
package com.obdalio.basketlegacy.ui.views.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FilterItemJsonAdapter(moshi: Moshi) : JsonAdapter<FilterItem>() {
    /**
     * selectName returns an index into this list, so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "isCategory",
            "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isCategory")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "count")

    /**
     * Looked up on the first fromJson call; concurrent first calls may each do the lookup and
     * overwrite this field.
     */
    @Volatile
    private var constructorRef: Constructor<FilterItem>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FilterItem").append(')')
    }

    override fun fromJson(reader: JsonReader): FilterItem {
        // The _set flags tell an absent id or title apart from a present one. An explicit null
        // throws at once, while a missing field throws only after the whole object is read.
        var id: String? = null
        var id_set: Boolean = false
        var title: String? = null
        var title_set: Boolean = false
        var isCategory: Boolean = false
        var count: Int = 0
        // Each cleared bit marks a parameter read from JSON instead of left to its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    id_set = true
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    title_set = true
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    isCategory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCategory",
                            "isCategory", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                            reader)
                    // For {"id":"a","title":"b","count":3}, the mask ends as -1 and 0xfffffff7 =
                    // -9. Bit 2 stays set, so isCategory takes FilterItem's declared default
                    // rather than the local false.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameters are the two strings, the boolean and the int, then the int mask and the
        // default-constructor marker, which is why newInstance gets mask0 and null last.
        val localConstructor: Constructor<FilterItem> = this.constructorRef
                ?: FilterItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                if (id_set) id!! else throw Util.missingProperty("id", "id", reader),
                if (title_set) title!! else throw Util.missingProperty("title", "title",
                        reader),
                isCategory,
                count,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options list, each through its delegate
        // adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("isCategory")
        booleanAdapter.toJson(writer, value.isCategory)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
