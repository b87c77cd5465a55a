package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboPlaceholderEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboPlaceholderEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "properties",
      "attributes", "children")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val jumboPlaceholderPropertiesAdapter: JsonAdapter<JumboPlaceholderEntity.JumboPlaceholderProperties> = moshi.adapter(JumboPlaceholderEntity.JumboPlaceholderProperties::class.java, emptySet(),
      "properties")

  private val nullableJumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> = moshi.adapter(FrontendContentPageEntity.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  private val nullableListOfFrontendContentPageEntityAdapter: JsonAdapter<List<FrontendContentPageEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FrontendContentPageEntity::class.java), emptySet(),
      "children")

  @Volatile
  private var constructorRef: Constructor<JumboPlaceholderEntity>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("JumboPlaceholderEntity").append(')') }

  override fun fromJson(reader: JsonReader): JumboPlaceholderEntity {
    var type: String? = null
    var properties: JumboPlaceholderEntity.JumboPlaceholderProperties? = null
    var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
    var children: List<FrontendContentPageEntity>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          properties = jumboPlaceholderPropertiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("properties",
              "properties", reader)
        }
        2 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return JumboPlaceholderEntity(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
          attributes = attributes,
          children = children
      )
    } else {
      val localConstructor: Constructor<JumboPlaceholderEntity> = this.constructorRef ?:
          JumboPlaceholderEntity::class.java.getDeclaredConstructor(String::class.java, JumboPlaceholderEntity.JumboPlaceholderProperties::class.java, FrontendContentPageEntity.JumPaddingAttributes::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          properties ?: throw Util.missingProperty("properties", "properties", reader),
          attributes,
          children,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JumboPlaceholderEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("properties")
    jumboPlaceholderPropertiesAdapter.toJson(writer, value_.properties)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("children")
    nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
