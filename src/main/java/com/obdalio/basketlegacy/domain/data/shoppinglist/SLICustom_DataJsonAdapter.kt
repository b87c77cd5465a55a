package com.obdalio.basketlegacy.domain.data.shoppinglist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SLICustom_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SLICustom.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<SLICustom.Data>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SLICustom.Data").append(')') }

  override fun fromJson(reader: JsonReader): SLICustom.Data {
    var title: String? = null
    var id: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return SLICustom.Data(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          id = id
      )
    } else {
      val localConstructor: Constructor<SLICustom.Data> = this.constructorRef ?:
          SLICustom.Data::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SLICustom.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
