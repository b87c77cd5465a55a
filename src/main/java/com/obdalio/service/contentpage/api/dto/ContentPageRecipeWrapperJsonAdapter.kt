/*
 * Reads and writes a ContentPageRecipeWrapper as one JSON object through Moshi. The constructor
 * resolves one delegate adapter per field type. fromJson walks the object's names in any order,
 * hands each value to its delegate and then builds the data class. toJson writes all six names in
 * a fixed order. Only contentType is strict: a JSON null or a missing key makes reading fail,
 * while every other field may be null or absent.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentPageRecipeWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentPageRecipeWrapper>() {
    /**
     * The index of each name here is the case number in the when inside fromJson, so reordering or
     * inserting names without changing those cases sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recipeCards", "displayType",
            "maxResults", "filters", "searchTerm", "contentType")

    private val nullableListOfContentPageRecipeCardAdapter:
            JsonAdapter<List<ContentPageRecipeCard>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContentPageRecipeCard::class.java),
            emptySet(), "recipeCards")

    /**
     * Shared by displayType and searchTerm, because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayType")

    /**
     * javaObjectType asks for the boxed Integer adapter so that a JSON null can come back as a
     * Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "maxResults")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "filters")

    private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter(ContentType::class.java,
            emptySet(), "contentType")

    /**
     * The capacity of 46 is the exact length of the result: 21 for the prefix, 24 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ContentPageRecipeWrapper").append(')') }

    /**
     * Each local stays null until its key is seen. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ContentPageRecipeWrapper {
        var recipeCards: List<ContentPageRecipeCard>? = null
        var displayType: String? = null
        var maxResults: Int? = null
        var filters: List<String>? = null
        var searchTerm: String? = null
        var contentType: ContentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recipeCards = nullableListOfContentPageRecipeCardAdapter.fromJson(reader)
                1 -> displayType = nullableStringAdapter.fromJson(reader)
                2 -> maxResults = nullableIntAdapter.fromJson(reader)
                3 -> filters = nullableListOfStringAdapter.fromJson(reader)
                4 -> searchTerm = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for contentType throws here, while null for any other
                // field is simply stored.
                5 -> contentType = contentTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("contentType", "contentType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor gets explicit values, so absent optional keys become null. A missing
        // contentType key throws missingProperty rather than unexpectedNull.
        return ContentPageRecipeWrapper(
                recipeCards = recipeCards,
                displayType = displayType,
                maxResults = maxResults,
                filters = filters,
                searchTerm = searchTerm,
                contentType = contentType ?: throw Util.missingProperty("contentType", "contentType",
                        reader)
                )
    }

    /**
     * A null value is rejected, so callers that need to write nulls must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ContentPageRecipeWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipeCards")
        nullableListOfContentPageRecipeCardAdapter.toJson(writer, value_.recipeCards)
        writer.name("displayType")
        nullableStringAdapter.toJson(writer, value_.displayType)
        writer.name("maxResults")
        nullableIntAdapter.toJson(writer, value_.maxResults)
        writer.name("filters")
        nullableListOfStringAdapter.toJson(writer, value_.filters)
        writer.name("searchTerm")
        nullableStringAdapter.toJson(writer, value_.searchTerm)
        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value_.contentType)
        writer.endObject()
    }
}
