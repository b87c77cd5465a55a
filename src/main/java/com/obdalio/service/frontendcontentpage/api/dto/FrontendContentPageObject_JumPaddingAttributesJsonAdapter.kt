package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FrontendContentPageObject_JumPaddingAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FrontendContentPageObject.JumPaddingAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("class", "innerHTML")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cssClass")

  @Volatile
  private var constructorRef: Constructor<FrontendContentPageObject.JumPaddingAttributes>? = null

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("FrontendContentPageObject.JumPaddingAttributes").append(')') }

  override fun fromJson(reader: JsonReader): FrontendContentPageObject.JumPaddingAttributes {
    var cssClass: String? = null
    var innerHtml: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cssClass = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          innerHtml = nullableStringAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return FrontendContentPageObject.JumPaddingAttributes(
          cssClass = cssClass,
          innerHtml = innerHtml
      )
    } else {
      val localConstructor: Constructor<FrontendContentPageObject.JumPaddingAttributes> = this.constructorRef ?:
          FrontendContentPageObject.JumPaddingAttributes::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          cssClass,
          innerHtml,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FrontendContentPageObject.JumPaddingAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("class")
    nullableStringAdapter.toJson(writer, value_.cssClass)
    writer.name("innerHTML")
    nullableStringAdapter.toJson(writer, value_.innerHtml)
    writer.endObject()
  }
}
