/*
 * Reads and writes InStoreBasketRequestVagueTerm as an object with a required string "value" and
 * an optional "category_title" mapped to planoCategoryTitle. Two adapters are kept for the same
 * String type: stringAdapter rejects null and backs "value", while planoCategoryTitleAdapter
 * accepts null. fromJson throws if "value" is JSON null or absent. A missing or null
 * "category_title" is allowed and leaves the title null.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InStoreBasketRequestVagueTermJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InStoreBasketRequestVagueTerm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "category_title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "value")

    private val planoCategoryTitleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "planoCategoryTitle")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("InStoreBasketRequestVagueTerm").append(')')
    }

    override fun fromJson(reader: JsonReader): InStoreBasketRequestVagueTerm {
        var value_: String? = null
        var planoCategoryTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once; an absent key is caught only when the result is
                // built below.
                0 -> value_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> planoCategoryTitle = planoCategoryTitleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InStoreBasketRequestVagueTerm(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            planoCategoryTitle = planoCategoryTitle,
        )
    }

    override fun toJson(writer: JsonWriter, value_: InStoreBasketRequestVagueTerm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("category_title")
        // "category_title" is written even when the title is null, passed unchanged to the
        // nullable adapter.
        planoCategoryTitleAdapter.toJson(writer, value_.planoCategoryTitle)
        writer.endObject()
    }
}
