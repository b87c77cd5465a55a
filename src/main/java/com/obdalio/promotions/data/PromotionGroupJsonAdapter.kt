/*
 * Converts a PromotionGroup to and from a JSON object with the keys title, categories and
 * promotions, using one Moshi adapter per field type, each fetched once from the supplied Moshi.
 * fromJson reads keys in any order, skips unknown ones, throws on a JSON null in any field and
 * fails if title is absent. A bit mask records which of categories and promotions were read. When
 * both were read, the public constructor is used; otherwise a reflective constructor takes the
 * mask so the class's own defaults fill the missing ones.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionGroup>() {
  /**
   * The position of each name here is the case number that selectName returns in fromJson, so this
   * order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "categories",
      "promotions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfPromotionCategoryAdapter: JsonAdapter<List<PromotionCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionCategory::class.java),
      emptySet(), "categories")

  private val listOfPromotionAdapter: JsonAdapter<List<Promotion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Promotion::class.java),
      emptySet(), "promotions")

  /**
   * Looked up lazily in fromJson; volatile so a constructor stored on one thread is visible to
   * others.
   */
  @Volatile
  private var constructorRef: Constructor<PromotionGroup>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PromotionGroup").append(')') }

  override fun fromJson(reader: JsonReader): PromotionGroup? {
    var title: String? = null
    var categories: List<PromotionCategory>? = null
    var promotions: List<Promotion>? = null
    // Starts with every bit set; bits 1 and 2 (values 2 and 4) are cleared when categories and
    // promotions are read, while title has no bit because it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> {
          categories = listOfPromotionCategoryAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("categories", "categories", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          promotions = listOfPromotionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("promotions", "promotions", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with the values 2 and 4 cleared is -7, so both lists were present and the non-null
    // assertions below cannot fail.
    if (mask0 == -7) {
      return PromotionGroup(
          title  ?: throw Util.missingProperty("title", "title", reader),
          categories!!,
          promotions!!
      )
    } else {
      // Example: JSON with only title and categories leaves mask0 at -3, so bit 2 stays set and
      // the constructor uses the default for promotions, ignoring the null passed in its place.
      val localConstructor = this.constructorRef ?: PromotionGroup::class.java.getDeclaredConstructor(
          String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          title  ?: throw Util.missingProperty("title", "title", reader),
          categories,
          promotions,
          mask0,
          null
          )
    }
  }

  /**
   * Writes all three keys in a fixed order; a null value is rejected rather than written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: PromotionGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("categories")
    listOfPromotionCategoryAdapter.toJson(writer, value_.categories)
    writer.name("promotions")
    listOfPromotionAdapter.toJson(writer, value_.promotions)
    writer.endObject()
  }
}
