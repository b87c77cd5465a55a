/*
 * Converts BasketRequestVagueTerm to and from a one-key JSON object {"term": ...}. fromJson reads
 * names until the object ends, keeps the last term value and skips anything else; toJson writes
 * just that key.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasketRequestVagueTermJsonAdapter(moshi: Moshi) : JsonAdapter<BasketRequestVagueTerm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("term")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "term")
    override fun toString(): String = "GeneratedJsonAdapter(BasketRequestVagueTerm)"
    override fun fromJson(reader: JsonReader): BasketRequestVagueTerm {
        var term: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names come back as -1 and are skipped along with their values, so extra
            // fields such as {"term":"milk","x":1} still parse.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for term throws immediately rather than reaching the
                    // missing-property check.
                    term = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("term", "term", reader)
                }
            }
        }
        reader.endObject()
        // An object without term, such as {}, throws here.
        return BasketRequestVagueTerm(
                term = term ?: throw Util.missingProperty("term", "term", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketRequestVagueTerm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("term")
        stringAdapter.toJson(writer, value_.term)
        writer.endObject()
    }
}
