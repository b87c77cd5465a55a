/*
 * Reads and writes AutoCompleteResult JSON by hand with Moshi's streaming reader and writer,
 * passing the nested InfoItem of string lists to an adapter obtained from the supplied Moshi
 * instance. fromJson loops over the object's names, keeps only "autocomplete" and skips all
 * others, then throws if that field was absent or null. toJson rejects a null value and writes the
 * single field back.
 */
package com.obdalio.services.product.data

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AutoCompleteResultJsonAdapter(moshi: Moshi) : JsonAdapter<AutoCompleteResult>() {
    /**
     * selectName returns index 0 of these options for "autocomplete".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autocomplete")

    private val infoItemOfListOfStringAdapter: JsonAdapter<InfoItem<List<String>>> =
            moshi.adapter(Types.newParameterizedType(InfoItem::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
            "autocomplete")

    override fun fromJson(reader: JsonReader): AutoCompleteResult {
        var _reader: JsonReader = reader
        var autocomplete: InfoItem<List<String>>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null here throws instead of being stored, and a repeated key overwrites
                // the earlier value.
                0 -> autocomplete = infoItemOfListOfStringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("autocomplete", "autocomplete", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // If autocomplete is still null here, the key never appeared, so missingProperty is
        // thrown.
        return AutoCompleteResult(autocomplete = autocomplete ?: throw
                Util.missingProperty("autocomplete", "autocomplete", _reader))
    }

    override fun toJson(writer: JsonWriter, value_: AutoCompleteResult?) {
        var _writer: JsonWriter = writer
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("autocomplete")
        infoItemOfListOfStringAdapter.toJson(_writer, value_.autocomplete)
        _writer.endObject()
    }

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("AutoCompleteResult").append(')') }
}
