/*
 * Reads and writes JumboHeadingEntity as a JSON object with properties, type, children and
 * attributes keys. fromJson matches each key through the options table and records in a bit mask
 * which optional keys appeared. It then builds the entity with the primary constructor, or through
 * a cached reflective constructor that applies Kotlin defaults when a key was absent. toJson
 * writes the same four keys in fixed order, and url is neither read nor written.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboHeadingEntityJsonAdapter(moshi: Moshi) : JsonAdapter<JumboHeadingEntity>() {
  /**
   * Key order sets the index that selectName returns, so it must stay in step with the when cases
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties",
      "type",
      "children",
      "attributes")

  private val jumboHeadingPropertiesAdapter: JsonAdapter<JumboHeadingEntity.JumboHeadingProperties>
      = moshi.adapter(JumboHeadingEntity.JumboHeadingProperties::class.java, emptySet(),
      "properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableListOfFrontendContentPageEntityAdapter:
      JsonAdapter<List<FrontendContentPageEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FrontendContentPageEntity::class.java), emptySet(), "children")

  private val nullableJumPaddingAttributesAdapter:
      JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> =
      moshi.adapter(FrontendContentPageEntity.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  @Volatile
  private var constructorRef: Constructor<JumboHeadingEntity>? = null

  override fun toString(): String =
      buildString(40) {
        append("GeneratedJsonAdapter(").append("JumboHeadingEntity").append(')')
      }

  override fun fromJson(reader: JsonReader): JumboHeadingEntity {
    var properties: JumboHeadingEntity.JumboHeadingProperties? = null
    var type: String? = null
    var children: List<FrontendContentPageEntity>? = null
    var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
    // With all bits set, every parameter is treated as defaulted; bit 2 tracks children and bit 3
    // tracks attributes.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For properties and type, an explicit JSON null throws here, while an absent key throws
        // only after the object is closed.
        0 -> properties = jumboHeadingPropertiesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("properties", "properties", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> {
          // An explicit null is accepted and still counts as present, so the bit is cleared.
          children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both optional fields present: call the primary constructor directly.
    if (mask0 == -13) {
      return JumboHeadingEntity(
          properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          children = children,
          attributes = attributes
      )
    } else {
      // The constructor is looked up once and cached; if two threads race, the volatile field only
      // leads to a repeated lookup.
      val localConstructor = this.constructorRef ?:
          JumboHeadingEntity::class.java.getDeclaredConstructor(JumboHeadingEntity.JumboHeadingProperties::class.java,
          String::class.java, List::class.java, FrontendContentPageEntity.JumPaddingAttributes::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The synthetic constructor takes the mask. With only children present, mask0 is -5, so bit
      // 3 stays set and attributes gets its default null.
      return localConstructor.newInstance(
          properties ?: throw Util.missingProperty("properties", "properties", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          children,
          attributes,
          mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: JumboHeadingEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    jumboHeadingPropertiesAdapter.toJson(writer, value_.properties)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    // Null children or attributes still reach their adapters; whether a null pair appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("children")
    nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
