/*
 * Reads and writes RecipeListItem as a JSON object through Moshi. The String, Int and Recipe
 * adapters are fetched once from the Moshi instance at construction. fromJson collects each known
 * field into a nullable local and builds the item after endObject. toJson emits all five fields in
 * declaration order. Every field is required and non-null, so the input must carry all five names
 * with non-null values.
 */
package com.obdalio.services.recipe.data

import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipeListItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecipeListItem>() {
  /**
   * Position in this list is the index selectName returns, so the when branches 0 to 4 must keep
   * the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderIndex", "recipe",
      "recipeId", "recipeListId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A JSON null for orderIndex is reported through unexpectedNull rather than defaulting to zero.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orderIndex")

  private val recipeAdapter: JsonAdapter<Recipe> = moshi.adapter(Recipe::class.java, emptySet(),
      "recipe")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RecipeListItem").append(')') }

  override fun fromJson(reader: JsonReader): RecipeListItem {
    var id: String? = null
    var orderIndex: Int? = null
    var recipe: Recipe? = null
    var recipeId: String? = null
    var recipeListId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so its last occurrence wins.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> orderIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderIndex",
            "orderIndex", reader)
        2 -> recipe = recipeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipe", "recipe",
            reader)
        3 -> recipeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipeId",
            "recipeId", reader)
        4 -> recipeListId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "recipeListId", "recipeListId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips unknown fields whole, including nested objects or arrays, so extra
          // fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked left to right, so an object holding only id and recipe fails on
    // orderIndex, the first missing one.
    return RecipeListItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        orderIndex = orderIndex ?: throw Util.missingProperty("orderIndex", "orderIndex", reader),
        recipe = recipe ?: throw Util.missingProperty("recipe", "recipe", reader),
        recipeId = recipeId ?: throw Util.missingProperty("recipeId", "recipeId", reader),
        recipeListId = recipeListId ?: throw Util.missingProperty("recipeListId", "recipeListId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RecipeListItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("orderIndex")
    intAdapter.toJson(writer, value.orderIndex)
    writer.name("recipe")
    recipeAdapter.toJson(writer, value.recipe)
    writer.name("recipeId")
    stringAdapter.toJson(writer, value.recipeId)
    writer.name("recipeListId")
    stringAdapter.toJson(writer, value.recipeListId)
    writer.endObject()
  }
}
