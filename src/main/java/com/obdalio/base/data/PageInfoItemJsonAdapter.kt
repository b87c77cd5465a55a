package com.obdalio.base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PageInfoItemJsonAdapter<T : List<*>>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<PageInfoItem<T>>() {
  init {
    require(types.size == 1) {
      buildString { append("TypeVariable mismatch: Expecting ").append(1).append(" type for generic type variables [").append("T").append("], but received ").append(types.size) }
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "offset",
      "rawTotal")

  @Suppress("UNCHECKED_CAST")
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter<Any>(types[0],
      emptySet(), "data") as JsonAdapter<T?>

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  @Volatile
  private var constructorRef: Constructor<PageInfoItem<T>>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PageInfoItem").append(')') }

  override fun fromJson(reader: JsonReader): PageInfoItem<T> {
    var data: T? = null
    var total = 0
    var offset = 0
    var rawTotal = 0
    // Bits 0 to 3 stand for data, total, offset and rawTotal; a bit still set keeps the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          rawTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawTotal",
              "rawTotal", reader)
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
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return PageInfoItem(
          data = data,
          total = total,
          offset = offset,
          rawTotal = rawTotal
      )
    } else {
      // The synthetic defaults constructor takes T's erasure (List), the four values, the mask
      // and a marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PageInfoItem<T>> = this.constructorRef ?:
          (PageInfoItem::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as
          Constructor<PageInfoItem<T>>).also { this.constructorRef = it }
      return localConstructor.newInstance(
          data,
          total,
          offset,
          rawTotal,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PageInfoItem<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("rawTotal")
    intAdapter.toJson(writer, value_.rawTotal)
    writer.endObject()
  }
}
