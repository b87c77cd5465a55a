/*
 * Reads and writes AskSurveyResult as a one-key JSON object and hands the boolean itself to
 * Moshi's primitive boolean adapter. fromJson scans every key of the object, keeps only askSurvey,
 * and rejects a null or absent value. toJson writes that single key back.
 */
package com.obdalio.services.checkout.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AskSurveyResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AskSurveyResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("askSurvey")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isAskSurvey")
    override fun fromJson(reader: JsonReader): AskSurveyResult {
        var _reader: JsonReader = reader
        var isAskSurvey: Boolean? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null here throws at once, and if askSurvey appears twice, the last value
                // read wins.
                0 -> isAskSurvey = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("isAskSurvey",
                        "askSurvey", _reader)
                else -> {
                    // An unknown key is skipped with its value so the reader stays aligned on the
                    // next key.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Reaching here without an askSurvey key throws, so the flag has no default.
        return AskSurveyResult(isAskSurvey = isAskSurvey ?: throw Util.missingProperty("isAskSurvey",
                "askSurvey", _reader))
    }

    override fun toJson(writer: JsonWriter, value_: AskSurveyResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("askSurvey")
        booleanAdapter.toJson(writer, value_.isAskSurvey)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AskSurveyResult").append(')')
    }
}
