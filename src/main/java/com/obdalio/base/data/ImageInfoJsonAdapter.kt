package com.obdalio.base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primaryView", "details",
      "lifeStyle")

  private val nullableListOfImageInfoItemAdapter: JsonAdapter<List<ImageInfoItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ImageInfoItem::class.java), emptySet(),
      "primaryView")

  @Volatile
  private var constructorRef: Constructor<ImageInfo>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ImageInfo").append(')') }

  override fun fromJson(reader: JsonReader): ImageInfo {
    var primaryView: List<ImageInfoItem>? = null
    var details: List<ImageInfoItem>? = null
    var lifeStyle: List<ImageInfoItem>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          primaryView = nullableListOfImageInfoItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          details = nullableListOfImageInfoItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lifeStyle = nullableListOfImageInfoItemAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return ImageInfo(
          primaryView = primaryView,
          details = details,
          lifeStyle = lifeStyle
      )
    } else {
      val localConstructor: Constructor<ImageInfo> = this.constructorRef ?:
          ImageInfo::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          primaryView,
          details,
          lifeStyle,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ImageInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryView")
    nullableListOfImageInfoItemAdapter.toJson(writer, value_.primaryView)
    writer.name("details")
    nullableListOfImageInfoItemAdapter.toJson(writer, value_.details)
    writer.name("lifeStyle")
    nullableListOfImageInfoItemAdapter.toJson(writer, value_.lifeStyle)
    writer.endObject()
  }
}
