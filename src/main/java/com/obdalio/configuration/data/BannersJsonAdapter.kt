package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Banners>() {
  private val options: JsonReader.Options = JsonReader.Options.of("noshippingfee", "themes")

  private val nullableNoShippingFeeConfAdapter: JsonAdapter<NoShippingFeeConf?> = moshi.adapter(NoShippingFeeConf::class.java, emptySet(),
      "noShippingFee")

  private val nullableThemesBannerAdapter: JsonAdapter<ThemesBanner?> = moshi.adapter(ThemesBanner::class.java, emptySet(),
      "themesBanner")

  @Volatile
  private var constructorRef: Constructor<Banners>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Banners").append(')') }

  override fun fromJson(reader: JsonReader): Banners {
    var noShippingFee: NoShippingFeeConf? = null
    var themesBanner: ThemesBanner? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          noShippingFee = nullableNoShippingFeeConfAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          themesBanner = nullableThemesBannerAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return Banners(
          noShippingFee = noShippingFee,
          themesBanner = themesBanner
      )
    } else {
      val localConstructor: Constructor<Banners> = this.constructorRef ?:
          Banners::class.java.getDeclaredConstructor(NoShippingFeeConf::class.java, ThemesBanner::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          noShippingFee,
          themesBanner,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Banners?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("noshippingfee")
    nullableNoShippingFeeConfAdapter.toJson(writer, value_.noShippingFee)
    writer.name("themes")
    nullableThemesBannerAdapter.toJson(writer, value_.themesBanner)
    writer.endObject()
  }
}
