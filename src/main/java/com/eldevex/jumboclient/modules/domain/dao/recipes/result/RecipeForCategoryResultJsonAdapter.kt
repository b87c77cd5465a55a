/*
 * Converts RecipeForCategoryResult to and from JSON with Moshi, reading the object field by field
 * and requiring both "total" and "items". fromJson matches names through the prebuilt options
 * table, whose order fixes the indices used in the when branches. toJson writes the two fields in
 * a fixed order through the same delegate adapters.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecipeForCategoryResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RecipeForCategoryResult>() {

    /**
     * Index 0 is "total" and 1 is "items". Reordering these strings would send values to the wrong
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "items")

    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.javaPrimitiveType, emptySet(), "total"
    )

    private val nullableListOfRecipeInCategoryWrapperAdapter: JsonAdapter<List<RecipeInCategoryWrapper>> = moshi.adapter<List<RecipeInCategoryWrapper>>(
            Types.newParameterizedType(List::class.java, RecipeInCategoryWrapper::class.java), emptySet(), "items"
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RecipeForCategoryResult").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipeForCategoryResult {
        var total: Int? = null
        var items: List<RecipeInCategoryWrapper>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for names not in options, and that falls to the else branch.
            when (reader.selectName(options)) {
                0 -> total = nullableIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> items = nullableListOfRecipeInCategoryWrapperAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                else -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null and raises missingProperty. An explicit
        // JSON null was already rejected by unexpectedNull inside the loop.
        return RecipeForCategoryResult(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipeForCategoryResult?) = with(writer) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        beginObject()

        name("total")
        nullableIntAdapter.toJson(writer, value_.total)

        name("items")
        nullableListOfRecipeInCategoryWrapperAdapter.toJson(writer, value_.items)

        endObject()
        Unit
    }

}
