package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecipeCategoryItemDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecipeCategoryItemDTO>() {
  /**
   * The indices must match the when branches below: 0 is recipeId, 1 is orderIndex.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipeId", "orderIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recipeId")

  /**
   * The constructor is looked up on first use and then reused. Two threads may both look it up,
   * but each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RecipeCategoryItemDTO>? = null

  /**
   * A capacity of 43 covers the 21-character prefix, the 21-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecipeCategoryItemDTO").append(')') }

  override fun fromJson(reader: JsonReader): RecipeCategoryItemDTO {
    var recipeId: String? = null
    var orderIndex: String? = null
    // Every bit starts set, which marks each defaultable parameter as missing. Reading orderIndex
    // clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // recipeId was null! Wrap in .nullSafe() to read null.
          recipeId = stringAdapter.fromJson(reader)
          if (recipeId == null) {
              throw Util.unexpectedNull("recipeId", "recipeId", reader)
          }
        }
        1 -> {
          // orderIndex was null! Wrap in .nullSafe() to read null.
          orderIndex = stringAdapter.fromJson(reader)
          if (orderIndex == null) {
              throw Util.unexpectedNull("orderIndex", "orderIndex", reader)
          }
          // Clearing bit 1 leaves 0xfffffffd, which tells the check after the loop that orderIndex
          // was read.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // recipeId has no mask bit. If it is absent, construction throws missingProperty on either
    // path.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters of the primary constructor are non-null (or primitives).
      return RecipeCategoryItemDTO(
          recipeId = recipeId ?: throw Util.missingProperty("recipeId", "recipeId", reader),
          orderIndex = orderIndex!!
      )
    }
    // Non-null parameters (minus constructor parameters with default values) followed by the
    // default argument mask and Moshi's DefaultConstructorMarker.The last types are specified to
    // be able to find the correct constructor in case of optional parameters.
    val localConstructor: Constructor<RecipeCategoryItemDTO> = this.constructorRef ?:
        RecipeCategoryItemDTO::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // If bit 1 is still set, the synthetic constructor uses orderIndex's default and ignores the
    // null passed for it. The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        recipeId ?: throw Util.missingProperty("recipeId", "recipeId", reader),
        orderIndex,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: RecipeCategoryItemDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipeId")
    stringAdapter.toJson(writer, value.recipeId)
    writer.name("orderIndex")
    stringAdapter.toJson(writer, value.orderIndex)
    writer.endObject()
  }
}
