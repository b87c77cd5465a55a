/*
 * Converts ProductListPage to and from a JSON object with the keys data, total and offset.
 * fromJson accepts the keys in any order. It matches each key to an index in options and hands the
 * value to a list adapter or an Int adapter, both taken from the Moshi instance at construction.
 * toJson always writes the three keys in a fixed order. Both an explicit null and a missing key
 * throw, so every field is required.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductListPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductListPage>() {
    /**
     * The index order here (0 data, 1 total, 2 offset) must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "offset")
    private val listOfProductListItemAdapter: JsonAdapter<List<ProductListItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductListItem::class.java),
            emptySet(), "data")
    /**
     * This one Int adapter is used for both total and offset.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "total")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductListPage").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductListPage {
        var data: List<ProductListItem>? = null
        var total: Int? = null
        var offset: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears more than once, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once instead of being left as
                // unset.
                0 -> data = listOfProductListItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                2 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 for keys not in options, and skipping both the name
                    // and the value lets extra fields in the JSON pass without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, so missingProperty throws; for
        // example, {"data":[],"total":5} fails on offset.
        return ProductListPage(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductListPage?) {
        // A null page is rejected here, and callers that need to write nulls wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfProductListItemAdapter.toJson(writer, value_.data)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.endObject()
    }
}
