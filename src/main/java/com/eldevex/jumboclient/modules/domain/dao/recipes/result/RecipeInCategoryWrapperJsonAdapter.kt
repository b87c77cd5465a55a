/*
 * Converts RecipeInCategoryWrapper to and from JSON with Moshi, requiring all five fields.
 * fromJson walks the object once, storing each recognised field in a nullable local and skipping
 * unknown keys, then builds the object only after endObject. toJson writes the fields in
 * declaration order. The three strings share one delegate adapter, while orderIndex and recipe
 * each have their own.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.result

import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipeInCategoryWrapperJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RecipeInCategoryWrapper>() {

    /**
     * Positions here are the indices matched in fromJson: 0 id, 1 recipeListId, 2 recipeId, 3
     * orderIndex, 4 recipe.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "recipeListId", "recipeId", "orderIndex", "recipe")

    /**
     * One String adapter serves id, recipeListId and recipeId. The "id" argument only names the
     * property for error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.javaPrimitiveType, emptySet(), "orderIndex"
    )

    private val recipeAdapter: JsonAdapter<Recipe> = moshi.adapter<Recipe>(
            Recipe::class.java, emptySet(), "recipe"
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RecipeInCategoryWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipeInCategoryWrapper {
        var id: String? = null
        var recipeListId: String? = null
        var recipeId: String? = null
        var orderIndex: Int? = null
        var recipe: Recipe? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any required field throws unexpectedNull at once instead of
                // storing null.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> recipeListId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipeListId", "recipeListId", reader)
                2 -> recipeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipeId", "recipeId", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                3 -> orderIndex = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderIndex", "orderIndex", reader)
                4 -> recipe = recipeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipe", "recipe", reader)
                else -> {
                    // selectName returned -1, so the unknown name and its whole value, including
                    // nested objects, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any field absent from the object is caught here with missingProperty. Fields are checked
        // in constructor order, so only the first missing one is reported.
        return RecipeInCategoryWrapper(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                recipeListId = recipeListId ?: throw Util.missingProperty("recipeListId", "recipeListId", reader),
                recipeId = recipeId ?: throw Util.missingProperty("recipeId", "recipeId", reader),
                orderIndex = orderIndex ?: throw Util.missingProperty("orderIndex", "orderIndex", reader),
                recipe = recipe ?: throw Util.missingProperty("recipe", "recipe", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipeInCategoryWrapper?) = with(writer) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        beginObject()

        name("id")
        stringAdapter.toJson(writer, value_.id)

        name("recipeListId")
        stringAdapter.toJson(writer, value_.recipeListId)

        name("recipeId")
        stringAdapter.toJson(writer, value_.recipeId)

        name("orderIndex")
        intAdapter.toJson(writer, value_.orderIndex)

        name("recipe")
        recipeAdapter.toJson(writer, value_.recipe)

        endObject()
        Unit
    }

}
