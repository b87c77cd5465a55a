/*
 * Converts ActiveFilter objects to and from JSON objects with Moshi. fromJson reads fields in any
 * order into locals, skips unknown names, and records in mask0 which of the three defaulted fields
 * appeared, while toJson writes all six fields in a fixed order. When every defaulted field was
 * present the primary constructor is called directly; otherwise a reflected constructor that takes
 * the mask applies the Kotlin defaults. The options table and the per-type adapters are built once
 * per adapter instance and shared by all calls.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveFilter>() {

    @Volatile
    private var constructorRef: Constructor<ActiveFilter>? = null

    /**
     * selectName returns the index of the matched name in this list, so this order must match the
     * when branches in fromJson; an unknown name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "ifRemovedFilters", "count", "dimensionName", "id", "thematicAisle")

    /**
     * Shared by title and dimensionName, both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ifRemovedFilters")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "thematicAisle")

    /**
     * Capacity 34 is exactly the result's length: 21 for the prefix, 12 for the class name and 1
     * for the closing bracket.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ActiveFilter").append(')')
        }

    
    /**
     * Consumes one JSON object; throws if title or dimensionName is missing or explicitly null, or
     * if thematicAisle is explicitly null, while absent defaulted fields fall back to their Kotlin
     * defaults.
     */
    override fun fromJson(reader: JsonReader): ActiveFilter {
        var title: String? = null
        var ifRemovedFilters: String? = null
        var count: Int? = null
        var dimensionName: String? = null
        var id: String? = null
        // Starts at false, the same value as the property default, so both constructor paths agree
        // when the field is absent.
        var thematicAisle: Boolean? = false
        // All 32 bits set; each defaulted field that is present clears the bit at its parameter
        // position: 1 for ifRemovedFilters, 4 for id, 5 for thematicAisle. count has no default
        // and so no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }

                1 -> {
                    ifRemovedFilters = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1; a JSON null still counts as present and sets the property to
                    // null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    count = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    dimensionName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("dimensionName", "dimensionName", reader)
                }

                4 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4, since id is the fifth parameter.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    thematicAisle = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("thematicAisle", "thematicAisle", reader)
                    // Clears bit 5, reached only after a non-null boolean was read.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffcd is -1 with bits 1, 4 and 5 cleared, so equality means all three defaulted
        // fields were in the JSON and no default is needed.
        if (mask0 == 0xffffffcd.toInt()) {
            return ActiveFilter(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                ifRemovedFilters = ifRemovedFilters,
                count = count,
                dimensionName = dimensionName ?: throw Util.missingProperty("dimensionName",
                    "dimensionName", reader),
                id = id,
                thematicAisle = thematicAisle!!
            )
        } else {
            // Otherwise the mask is passed on, and each bit still set makes the constructor use
            // that parameter's default; for JSON lacking only id, mask0 is 0xffffffdd and id
            // becomes null from its default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActiveFilter> = this.constructorRef ?:
            ActiveFilter::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Integer::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null that fills
            // the marker parameter; the required fields are still checked here before the call.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                ifRemovedFilters,
                count,
                dimensionName ?: throw Util.missingProperty("dimensionName", "dimensionName", reader),
                id,
                thematicAisle,
                mask0,
                null
            )
                    }
    }

    
    /**
     * Rejects a null value; a null field goes to its nullable adapter, and whether it appears as
     * null or is left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ActiveFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("ifRemovedFilters")
        nullableStringAdapter.toJson(writer, value_.ifRemovedFilters)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("dimensionName")
        stringAdapter.toJson(writer, value_.dimensionName)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("thematicAisle")
        booleanAdapter.toJson(writer, value_.thematicAisle)
        writer.endObject()
    }
}
