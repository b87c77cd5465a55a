/*
 * Reads and writes AutoCompleteResult as a JSON object with a single autocomplete key. The nested
 * value goes to an adapter resolved from Moshi at construction. Unknown keys are skipped, and the
 * key must be both present and non-null.
 */
package com.obdalio.services.product.autocomplete

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AutoCompleteResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoCompleteResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("autocomplete")

    /**
     * Requested with the full parameterized type, so Moshi resolves an adapter for InfoItem with
     * String list elements rather than a raw InfoItem.
     */
    private val infoItemOfListOfStringAdapter: JsonAdapter<InfoItem<List<String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                InfoItem::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)
            ),
            kotlin.collections.emptySet(),
            "autocomplete"
        )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AutoCompleteResult").append(')')
    }

    override fun fromJson(reader: JsonReader): AutoCompleteResult {
        var autocomplete: InfoItem<List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here. A missing key fails only after the object ends,
                    // in the check inside the constructor call. If the key appears twice, the
                    // later value wins.
                    autocomplete = infoItemOfListOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("autocomplete", "autocomplete", reader)
                }
            }
        }
        reader.endObject()
        return AutoCompleteResult(
            autocomplete = autocomplete ?: throw Util.missingProperty("autocomplete", "autocomplete", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AutoCompleteResult?) {
        // Null values are rejected; wrap this adapter with nullSafe() to accept them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autocomplete")
        infoItemOfListOfStringAdapter.toJson(writer, value.autocomplete)
        writer.endObject()
    }
}
