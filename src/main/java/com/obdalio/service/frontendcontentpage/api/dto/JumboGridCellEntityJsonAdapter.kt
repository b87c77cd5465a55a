/*
 * Converts JumboGridCellEntity to and from JSON with Moshi, passing each of the four fields to a
 * child adapter taken from the Moshi instance at construction. Reading walks the object once and
 * records in a bit mask which optional fields appeared. properties and type must be present and
 * non-null, while children and attributes may be null or absent. If an optional field is missing,
 * the object is built through a constructor found by reflection and cached across calls.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JumboGridCellEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JumboGridCellEntity>() {
  /**
   * Filled on the first read that omits an optional field; being volatile, a constructor one
   * thread finds is seen by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<JumboGridCellEntity>? = null

  /**
   * This order fixes the indices selectName returns below: 0 properties, 1 type, 2 children, 3
   * attributes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "type",
      "children", "attributes")

  private val jumboGridCellPropertiesAdapter:
      JsonAdapter<JumboGridCellEntity.JumboGridCellProperties> =
      moshi.adapter<JumboGridCellEntity.JumboGridCellProperties>(JumboGridCellEntity.JumboGridCellProperties::class.java,
      emptySet(), "properties")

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
   * Capacity 41 is the exact result length: 21 for the prefix, 19 for the class name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("JumboGridCellEntity").append(')') }

  public override fun fromJson(reader: JsonReader): JumboGridCellEntity {
    var properties: JumboGridCellEntity.JumboGridCellProperties? = null
    var type: String? = null
    var children: List<FrontendContentPageEntity>? = null
    var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
    // All bits start set; bit n belongs to constructor parameter n and stays set while that
    // parameter still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val tmpProperties = jumboGridCellPropertiesAdapter.fromJson(reader)
          // A JSON null for a required field fails here at once, while an absent one fails only
          // after the loop, through missingProperty.
          properties = tmpProperties ?: throw
              Util.unexpectedNull("properties", "properties", reader)
        }
        1 -> {
          val tmpType = stringAdapter.fromJson(reader)
          type = tmpType ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
          // An explicit null is kept and still clears the bit, so it replaces the default; a
          // repeated name overwrites the earlier value.
          children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
          // Clear the bit of parameter 2: it was read, so no default is needed.
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
          // Clear the bit of parameter 3: it was read, so no default is needed.
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is -1 with bits 2 and 3 (values 4 and 8) cleared, so both optional fields were read;
    // reading only attributes leaves 0xfffffff7, and the reflective path then defaults children.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return JumboGridCellEntity(
        properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        children = children,
        attributes = attributes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JumboGridCellEntity> = this.constructorRef ?:
          JumboGridCellEntity::class.java.getDeclaredConstructor(JumboGridCellEntity.JumboGridCellProperties::class.java,
          String::class.java, List::class.java, FrontendContentPageEntity.JumPaddingAttributes::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it } 
      return localConstructor.newInstance(
        properties ?: throw Util.missingProperty("properties", "properties", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        children,
        attributes,
        mask0,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: JumboGridCellEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even for a null value; whether that null appears depends on the
    // writer's serializeNulls setting.
    writer.name("properties")
    jumboGridCellPropertiesAdapter.toJson(writer, value_.properties)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("children")
    nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
