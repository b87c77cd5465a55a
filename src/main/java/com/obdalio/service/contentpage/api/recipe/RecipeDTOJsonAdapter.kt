/*
 * Moshi adapter for RecipeDTO. It reads one JSON object, keeps only the recipe field (decoded by
 * an InfoItem<Recipe> adapter from the given Moshi), and fails if that field is null or missing.
 * Writing produces an object with just that field and rejects a null value.
 */
package com.obdalio.service.contentpage.api.recipe

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class RecipeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("recipe")

    private val infoItemOfRecipeAdapter: JsonAdapter<InfoItem<Recipe>> = moshi.adapter(
        Types.newParameterizedType(InfoItem::class.java, Recipe::class.java),
        emptySet(), "recipe"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RecipeDTO)"

    override fun fromJson(reader: JsonReader): RecipeDTO? {
        var recipe: InfoItem<Recipe>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options: 0 means recipe, and -1 means an
            // unknown name, whose name and value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for recipe throws at once rather than being kept.
                    recipe = infoItemOfRecipeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipe", "recipe", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()

        // If no recipe key was read, this throws a missing-property error.
        return RecipeDTO(
            recipe = recipe ?: throw Util.missingProperty("recipe", "recipe", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecipeDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipe")
        infoItemOfRecipeAdapter.toJson(writer, value.recipe)
        writer.endObject()
    }
}
