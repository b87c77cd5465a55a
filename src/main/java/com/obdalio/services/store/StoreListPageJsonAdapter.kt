/*
 * Reads and writes a StoreListPage as a JSON object with the keys data, total and offset. Each
 * element of data is decoded by whatever adapter Moshi resolves for Store. All three keys are
 * required: a JSON null fails inside the loop, and a missing key fails after the object closes.
 */
package com.obdalio.services.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StoreListPageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StoreListPage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "offset")

    /**
     * The element adapter comes from the same Moshi instance, so Store parsing rules, such as
     * required id, apply to every list entry.
     */
    private val listOfStoreAdapter: JsonAdapter<List<Store>> = moshi.adapter<List<Store>>(Types.newParameterizedType(List::class.java, Store::class.java), emptySet(), "data")

    /**
     * Shared by total and offset, both plain integers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "total")

    override fun toString(): String = "GeneratedJsonAdapter(StoreListPage)"

    override fun fromJson(reader: JsonReader): StoreListPage {
        reader.beginObject()
        var data_: List<Store>? = null
        var total: Int? = null
        var offset: Int? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = listOfStoreAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }
                2 -> {
                    offset = intAdapter.fromJson(reader)
                    if (offset == null) {
                        throw Util.unexpectedNull("offset", "offset", reader)
                    }
                }
            }
        }
        reader.endObject()
        // No mask is needed here, since every property must be present and the constructor is
        // called directly. An absent data key, for example, throws before any page is built.
        return StoreListPage(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
        )
    }

    /**
     * Writes the three keys in options order, so the output parses back through fromJson. A null
     * page must be handled by wrapping the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: StoreListPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfStoreAdapter.toJson(writer, value_.data)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.endObject()
    }
}
