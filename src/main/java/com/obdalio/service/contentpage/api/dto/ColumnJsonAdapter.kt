/*
 * Converts Column to and from JSON field by field, delegating the list to the registered
 * ContentPageObject adapter and the width to the String adapter. On read, a bit mask records which
 * defaulted properties were present. The mask chooses between the plain constructor and a
 * reflective defaults constructor, which is looked up once and cached across calls.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier", "unused")
public class ColumnJsonAdapter(moshi: Moshi) : JsonAdapter<Column>() {
  /**
   * Index 0 is "data" and 1 is "width", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "width")

  private val listOfContentPageObjectAdapter: JsonAdapter<List<ContentPageObject>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentPageObject::class.java),
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "width")

  @Volatile
  private var constructorRef: Constructor<Column>? = null


  override fun toString(): String {
    return buildString(28) {
      append("GeneratedJsonAdapter(Column)")
    }
  }

  public override fun fromJson(reader: JsonReader): Column {
    reader.beginObject()
    var data_: List<ContentPageObject>? = null
    var width: String? = null
    // Bit 0 stands for data: set means absent, so the defaults constructor should supply
    // emptyList(). The bit is cleared once data is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for data throws rather than falling back to the default.
          data_ = listOfContentPageObjectAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          width = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"data":[],"width":"1/2"} clears bit 0, giving exactly 0xfffffffe, so the direct
    // constructor is used.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every defaulted property was present, so the primary constructor can be used
      return Column(data_ as List<ContentPageObject>,
          width ?: throw Util.missingProperty("width", "width", reader))
    }
    // Otherwise use the synthetic constructor that fills in the defaults
    val localConstructorRef: Constructor<Column> = this.constructorRef
        ?: Column::class.java.getDeclaredConstructor(List::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Example: {"width":"50%"} leaves mask0 at -1 and data_ null, so passing mask -1 builds
    // Column(emptyList(), "50%"). A missing width throws on both paths.
    return localConstructorRef.newInstance(data_, width ?: throw Util.missingProperty("width",
        "width", reader), mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: Column?) {
    // Null is rejected here; callers needing null output must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("data")
      listOfContentPageObjectAdapter.toJson(writer, value_.data)
      name("width")
      stringAdapter.toJson(writer, value_.width)
      endObject()
    }
  }
}
