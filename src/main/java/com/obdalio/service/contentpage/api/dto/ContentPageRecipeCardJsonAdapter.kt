/*
 * Converts ContentPageRecipeCard to and from a JSON object with six keys. It reuses one Moshi
 * adapter for both nullable string fields and one for both nullable Int fields. fromJson collects
 * values into locals as the keys appear, skips unknown keys, and requires only recipeID to be
 * present and non-null; the other fields end up null when absent or JSON null. toJson writes all
 * six keys in declaration order.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentPageRecipeCardJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPageRecipeCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recipeID", "type", "ingredients",
      "prepTime", "title", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recipeID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Uses the boxed Integer type so that a JSON null reads as null instead of failing. Both
   * ingredients and prepTime share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ingredients")

  private val nullableContentPageImageAdapter: JsonAdapter<ContentPageImage?> =
      moshi.adapter(ContentPageImage::class.java, emptySet(), "image")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ContentPageRecipeCard").append(')') }

  override fun fromJson(reader: JsonReader): ContentPageRecipeCard {
    // The locals start as null, so any field whose key never appears stays null in the result.
    var recipeID: String? = null
    var type: String? = null
    var ingredients: Int? = null
    var prepTime: Int? = null
    var title: String? = null
    var image: ContentPageImage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Two failures are kept apart: a JSON null for recipeID throws here, while an absent
        // recipeID throws only after the loop.
        0 -> {
          // recipeID
          recipeID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipeID",
              "recipeID", reader)
        }
        1 -> {
          // type
          type = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // ingredients
          ingredients = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          // prepTime
          prepTime = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          // image
          image = nullableContentPageImageAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Every parameter is passed explicitly, so no default-value mask or reflective constructor is
    // needed.
    return ContentPageRecipeCard(
        recipeID = recipeID ?: throw Util.missingProperty("recipeID", "recipeID", reader),
        type = type,
        ingredients = ingredients,
        prepTime = prepTime,
        title = title,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentPageRecipeCard?) {
    // Null input throws. A null field inside value_ is instead passed to its nullable adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipeID")
    stringAdapter.toJson(writer, value_.recipeID)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("ingredients")
    nullableIntAdapter.toJson(writer, value_.ingredients)
    writer.name("prepTime")
    nullableIntAdapter.toJson(writer, value_.prepTime)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("image")
    nullableContentPageImageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
