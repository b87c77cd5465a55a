package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboErrorImageEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboErrorImageEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "children", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableListOfFrontendContentPageEntityAdapter: JsonAdapter<List<FrontendContentPageEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FrontendContentPageEntity::class.java), emptySet(),
      "children")

  private val nullableJumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> = moshi.adapter(FrontendContentPageEntity.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  @Volatile
  private var constructorRef: Constructor<JumboErrorImageEntity>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("JumboErrorImageEntity").append(')') }

  override fun fromJson(reader: JsonReader): JumboErrorImageEntity {
    var type: String? = null
    var children: List<FrontendContentPageEntity>? = null
    var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return JumboErrorImageEntity(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          children = children,
          attributes = attributes
      )
    } else {
      val localConstructor: Constructor<JumboErrorImageEntity> = this.constructorRef ?:
          JumboErrorImageEntity::class.java.getDeclaredConstructor(String::class.java, List::class.java, FrontendContentPageEntity.JumPaddingAttributes::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          children,
          attributes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JumboErrorImageEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("children")
    nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
