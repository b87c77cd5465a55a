/*
 * Converts JumboGridEntity to and from JSON with Moshi, reading type, children and attributes
 * through child adapters built once from the Moshi instance. fromJson reads names in any order,
 * fails if type is null or absent, and tracks in a bit mask which of the two optional fields
 * appeared. When both appear the constructor is called directly; otherwise a reflectively found
 * constructor applies the null defaults and is cached for later calls. toJson writes the three
 * names in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JumboGridEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JumboGridEntity>() {
  /**
   * Volatile so a constructor cached by one thread is seen by others; concurrent first lookups
   * just repeat the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<JumboGridEntity>? = null

  /**
   * Index 0 is type, 1 children, 2 attributes, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "children", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val nullableListOfFrontendContentPageEntityAdapter:
      JsonAdapter<List<FrontendContentPageEntity>?> =
      moshi.adapter<List<FrontendContentPageEntity>?>(Types.newParameterizedType(List::class.java,
      FrontendContentPageEntity::class.java), emptySet(), "children")

  private val nullableJumPaddingAttributesAdapter:
      JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> =
      moshi.adapter<FrontendContentPageEntity.JumPaddingAttributes?>(FrontendContentPageEntity.JumPaddingAttributes::class.java,
      emptySet(), "attributes")

  /**
   * Capacity 37 is exactly 21 prefix characters, 15 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("JumboGridEntity").append(')') }

  public override fun fromJson(reader: JsonReader): JumboGridEntity {
    var type: String? = null
    var children: List<FrontendContentPageEntity>? = null
    var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
    // Bit 1 stands for children and bit 2 for attributes; a set bit means that parameter takes its
    // default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val tmpType = stringAdapter.fromJson(reader)
          type = tmpType ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // An explicit JSON null still clears the bit, and a repeated name keeps the last value.
          children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
          // Clear the bit of parameter 1: it was read, so no default is needed.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
          // Clear the bit of parameter 2: it was read, so no default is needed.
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
    // This is -1 with values 2 and 4 cleared, so both optional fields were read; reading only
    // children gives 0xfffffffd, leaving bit 2 set so attributes defaults to null.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return JumboGridEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        children = children,
        attributes = attributes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JumboGridEntity> = this.constructorRef ?:
          JumboGridEntity::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          FrontendContentPageEntity.JumPaddingAttributes::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; the final null
      // fills the marker parameter.
      return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        children,
        attributes,
        mask0,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: JumboGridEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // children and attributes are written even when null, and the writer's serializeNulls setting
    // decides whether a null value appears.
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("children")
    nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
