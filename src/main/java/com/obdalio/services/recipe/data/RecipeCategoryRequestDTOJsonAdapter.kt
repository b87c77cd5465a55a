package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecipeCategoryRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecipeCategoryRequestDTO>() {
  /**
   * The order matters: 0 is title, 1 is type, 2 is description, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<RecipeCategoryRequestDTO>? = null

  /**
   * 46 is the 21-character prefix, the 24-character name and one parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RecipeCategoryRequestDTO").append(')') }

  override fun fromJson(reader: JsonReader): RecipeCategoryRequestDTO {
    var title: String? = null
    var type: String? = null
    var description: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title was null! Wrap in .nullSafe() to read null.
          title = stringAdapter.fromJson(reader)
          // title has no default, so it gets no mask bit. If it is absent, parsing fails with
          // missingProperty at construction.
          if (title == null) {
              throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          // type was null! Wrap in .nullSafe() to read null.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // This clears bit 1 for type. Bit 2, for description, is cleared below.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // description was null! Wrap in .nullSafe() to read null.
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both optional fields were read. If only type
    // is present the mask is 0xfffffffd, and description takes its default.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters of the primary constructor are non-null (or primitives).
      return RecipeCategoryRequestDTO(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          type = type!!,
          description = description!!
      )
    }
    // Non-null parameters (minus constructor parameters with default values) followed by the
    // default argument mask and Moshi's DefaultConstructorMarker.The last types are specified to
    // be able to find the correct constructor in case of optional parameters.
    val localConstructor: Constructor<RecipeCategoryRequestDTO> = this.constructorRef ?:
        RecipeCategoryRequestDTO::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot. Each set mask bit makes its null
    // argument be replaced by the default.
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        type,
        description,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: RecipeCategoryRequestDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Default values are written too, so the output always contains all three names.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
