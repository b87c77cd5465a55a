package com.obdalio.basketlegacy.domain.data.storefinder

import com.obdalio.basketlegacy.ui.views.filter.FilterItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude",
      "offset", "pageSize", "radius", "filters")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "longitude")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "offset")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "radius")

  private val mutableListOfFilterItemAdapter: JsonAdapter<MutableList<FilterItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, FilterItem::class.java), emptySet(),
      "filters")

  @Volatile
  private var constructorRef: Constructor<SearchOption>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchOption").append(')') }

  override fun fromJson(reader: JsonReader): SearchOption {
    var longitude = 0.0
    var latitude = 0.0
    var offset = 0
    var pageSize = 0
    var radius = 0L
    var filters: MutableList<FilterItem>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
              "offset", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          radius = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius",
              "radius", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          filters = mutableListOfFilterItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
              "filters", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return SearchOption(
          longitude = longitude,
          latitude = latitude,
          offset = offset,
          pageSize = pageSize,
          radius = radius,
          filters = filters!!
      )
    } else {
      val localConstructor: Constructor<SearchOption> = this.constructorRef ?:
          SearchOption::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          longitude,
          latitude,
          offset,
          pageSize,
          radius,
          filters,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.name("radius")
    longAdapter.toJson(writer, value_.radius)
    writer.name("filters")
    mutableListOfFilterItemAdapter.toJson(writer, value_.getFilters().toMutableList())
    writer.endObject()
  }
}
