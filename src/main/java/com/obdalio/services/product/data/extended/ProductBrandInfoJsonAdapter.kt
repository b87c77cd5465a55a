/*
 * Converts ProductBrandInfo to and from a JSON object with four nullable string keys. fromJson
 * collects the values and a bit mask of the keys seen. With all four keys present it builds the
 * object directly; otherwise it uses the defaults constructor, looked up once through reflection
 * and cached, so missing keys take their declared defaults. toJson writes all four names in a
 * fixed order.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductBrandInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductBrandInfo>() {
  /**
   * The position of each name is the index selectName returns, matching the branches 0 to 3 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandDescription", "webAddress",
      "manufacturerAddress", "telephoneHelpline")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandDescription")

  /**
   * Cached after the first read that lacks some key. If two threads race, both perform the lookup
   * and one reference wins, which is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<ProductBrandInfo>?
      = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
      append("ProductBrandInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductBrandInfo {
    var brandDescription: String? = null
    var webAddress: String? = null
    var manufacturerAddress: String? = null
    var telephoneHelpline: String? = null
    // Starts as all ones; bits 0x1, 0x2, 0x4 and 0x8 are cleared as their keys are read, including
    // keys whose value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          brandDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          webAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          manufacturerAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          telephoneHelpline = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means the low four bits are clear, so all keys were seen. For example, JSON
    // holding only webAddress and telephoneHelpline leaves bits 0x1 and 0x4 set (mask 0xfffffff5),
    // so the constructor call below runs.
    if (mask0 == 0xfffffff0.toInt()) {
      return ProductBrandInfo(
          brandDescription = brandDescription,
          webAddress = webAddress,
          manufacturerAddress = manufacturerAddress,
          telephoneHelpline = telephoneHelpline
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef
      // The lookup runs only when nothing is cached, and also() stores the result. The parameter
      // list is four strings, the int mask and a marker type.
      val constructorRef = localConstructorRef ?: ProductBrandInfo::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }

      // The mask tells the constructor which parameters to replace with defaults, and the final
      // null fills the marker slot.
      return constructorRef.newInstance(
          brandDescription,
          webAddress,
          manufacturerAddress,
          telephoneHelpline,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductBrandInfo?) {
    // A null value is never written; nullable callers must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandDescription")
    nullableStringAdapter.toJson(writer, value_.brandDescription)
    writer.name("webAddress")
    nullableStringAdapter.toJson(writer, value_.webAddress)
    writer.name("manufacturerAddress")
    nullableStringAdapter.toJson(writer, value_.manufacturerAddress)
    writer.name("telephoneHelpline")
    nullableStringAdapter.toJson(writer, value_.telephoneHelpline)
    writer.endObject()
  }
}
