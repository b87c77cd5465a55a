package com.obdalio.services.product.data.extended

import com.obdalio.services.product.data.ProductAllergen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductAllergensInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductAllergensInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contains", "mayContain")

  private val listOfProductAllergenAdapter: JsonAdapter<List<ProductAllergen>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductAllergen::class.java), emptySet(),
      "contains")

  @Volatile
  private var constructorRef: Constructor<ProductAllergensInfo>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductAllergensInfo").append(')') }

  override fun fromJson(reader: JsonReader): ProductAllergensInfo {
    var contains: List<ProductAllergen>? = null
    var mayContain: List<ProductAllergen>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contains = listOfProductAllergenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contains",
              "contains", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          mayContain = listOfProductAllergenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mayContain",
              "mayContain", reader)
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
      return ProductAllergensInfo(
          contains = contains!!,
          mayContain = mayContain!!
      )
    } else {
      val localConstructor: Constructor<ProductAllergensInfo> = this.constructorRef ?:
          ProductAllergensInfo::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          contains,
          mayContain,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductAllergensInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contains")
    listOfProductAllergenAdapter.toJson(writer, value_.contains)
    writer.name("mayContain")
    listOfProductAllergenAdapter.toJson(writer, value_.mayContain)
    writer.endObject()
  }
}
