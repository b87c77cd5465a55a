/*
 * Reads and writes EditSocialListDTO JSON with title and description keys. Because description has
 * a default, fromJson tracks in a bit mask whether that key appeared. If it did, the plain
 * constructor runs. Otherwise a reflective call to Kotlin's default-argument constructor lets the
 * class supply its own default. That constructor is looked up once and then kept in a volatile
 * field, so later parses skip the lookup.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditSocialListDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EditSocialListDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<EditSocialListDTO>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EditSocialListDTO").append(')') }

  override fun fromJson(reader: JsonReader): EditSocialListDTO {
    var title: String? = null
    var description: String? = null
    // All bits set means every defaultable parameter is still unsupplied, and bit 1 stands for
    // description.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
          }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 (-1 and -3 gives -3) records that description was present, even when
          // its value was an explicit null.
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"A","description":null} leaves -3, so the direct constructor receives
    // null. {"title":"A"} keeps -1 and takes the reflective path instead.
    if (mask0 == -3) {
      return EditSocialListDTO(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description
      )
    } else {
      val localConstructor: Constructor<EditSocialListDTO> = this.constructorRef
          ?: EditSocialListDTO::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells the constructor which arguments to replace with their defaults,
      // and the null fills the marker parameter.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
      description,
      mask0,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EditSocialListDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
