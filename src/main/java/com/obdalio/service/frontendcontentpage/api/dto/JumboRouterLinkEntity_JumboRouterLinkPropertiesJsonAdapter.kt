/*
 * Converts JumboRouterLinkProperties to and from a JSON object with the keys wrapInLink and to,
 * and skips unknown keys on read. As in the entity adapter, a bit mask records which keys
 * appeared. With both keys present the constructor is called directly; otherwise a cached
 * reflected constructor lets Kotlin defaults fill the rest.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JumboRouterLinkEntity_JumboRouterLinkPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboRouterLinkEntity.JumboRouterLinkProperties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("wrapInLink", "to")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "wrapInLink")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "to")

  @Volatile
  private var constructorRef: Constructor<JumboRouterLinkEntity.JumboRouterLinkProperties>? = null

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("JumboRouterLinkEntity.JumboRouterLinkProperties").append(')') }

  override fun fromJson(reader: JsonReader): JumboRouterLinkEntity.JumboRouterLinkProperties {
    var to: String? = null

    var mask0 = -1
    // It starts as false only so the reflected constructor gets a non-null Boolean; when the key
    // is absent, bit 0 stays set and the parameter's default replaces this value.
    var wrapInLink: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for wrapInLink throws, because it is read as a primitive Boolean.
          wrapInLink = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("wrapInLink", "wrapInLink", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          to = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 even for an explicit null keeps that null instead of the default.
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
    // Both keys seen gives -1 & ~1 & ~2 = 0xfffffffc; the cast below cannot fail, because
    // wrapInLink was then assigned a non-null value.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return JumboRouterLinkEntity.JumboRouterLinkProperties(
        wrapInLink = wrapInLink as kotlin.Boolean,
        to = to,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JumboRouterLinkEntity.JumboRouterLinkProperties> =
          this.constructorRef ?: JumboRouterLinkEntity.JumboRouterLinkProperties::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: the JSON {"to":"x"} leaves mask0 at 0xfffffffe, so only wrapInLink takes its
      // default.
      return localConstructor.newInstance(
          wrapInLink,
          to,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: JumboRouterLinkEntity.JumboRouterLinkProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("wrapInLink")
    booleanAdapter.toJson(writer, value_.wrapInLink)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value_.to)
    writer.endObject()
  }
}
