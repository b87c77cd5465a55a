/*
 * Converts NutritionalValueItem to and from JSON objects with the keys name, value and unit.
 * Reading collects each known key into a local and skips unknown keys. It builds the item only
 * after the object closes. Writing emits the three keys in a fixed order, and both string fields
 * share one String adapter.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog", "unused",
    "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName",
    "UnusedImport"
)
internal class NutritionalValueItemJsonAdapter(moshi: Moshi) : JsonAdapter<NutritionalValueItem>() {
    /**
     * selectName returns the index of a key in this list, so 0, 1 and 2 map to name, value and
     * unit, and -1 marks any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "unit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NutritionalValueItem").append(')')
    }

    override fun fromJson(reader: JsonReader): NutritionalValueItem {
        var name: String? = null
        var value_: Int? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null throws at once,
            // while a key that never appears is caught only below.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                1 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                2 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"Fat","value":12} throws missingProperty for unit after the whole
        // object has been read.
        return NutritionalValueItem(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NutritionalValueItem?) {
        // Null items cannot be written here; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
