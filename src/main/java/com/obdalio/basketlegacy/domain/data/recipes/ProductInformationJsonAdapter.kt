/*
 * Converts ProductInformation to and from a JSON object with the keys product and quantity,
 * handing each value to the adapter Moshi supplies for its type. Reading gathers the fields into
 * locals while a bit mask records which defaulted parameters were seen. It then builds the object
 * through the plain constructor, or, when quantity is absent, through Kotlin's defaults
 * constructor, which is found by reflection and cached.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductInformationJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInformation>() {
  /**
   * selectName returns 0 for product, 1 for quantity, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product", "quantity")

  private val productListItemAdapter: JsonAdapter<ProductListItem> =
      moshi.adapter(ProductListItem::class.java, emptySet(), "product")

  private val quantityAdapter: JsonAdapter<ProductInformation.Quantity> =
      moshi.adapter(ProductInformation.Quantity::class.java, emptySet(), "quantity")

  @Volatile
  private var constructorRef: Constructor<ProductInformation>? = null

  override fun fromJson(reader: JsonReader): ProductInformation {
    // All bits set means every defaulted parameter still needs its default; reading quantity
    // clears bit 1, leaving 0xfffffffd.
    var mask0 = -1
    var product: ProductListItem? = null
    var quantity: ProductInformation.Quantity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for either key throws instead of being stored, and a repeated key keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> product = productListItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        1 -> {
          quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
              "quantity", reader)
          // $mask = $mask and (1 shl 1).inv()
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
    // Example: an object with only product leaves mask0 at -1, so the else branch runs and the
    // constructor supplies the default quantity.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductInformation(
          product = product ?: throw Util.missingProperty("product", "product", reader),
          quantity = quantity!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var constructor: Constructor<ProductInformation>? = constructorRef
      // The lookup takes the two fields, the mask and a marker; caching skips it on later reads,
      // though concurrent first reads may each do it.
      if (constructor == null) {
        constructor = ProductInformation::class.java.getDeclaredConstructor(
            ProductListItem::class.java,
            ProductInformation.Quantity::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
            )
        constructorRef = constructor
      }
      // A null quantity is accepted here because its mask bit tells the constructor to use the
      // default instead.
      return constructor.newInstance(
          product ?: throw Util.missingProperty("product", "product", reader),
          quantity, mask0, null)
    }
  }

  /**
   * Both keys are written every time, including when quantity holds its default.
   */
  override fun toJson(writer: JsonWriter, value_: ProductInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    productListItemAdapter.toJson(writer, value_.product)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }

  /**
   * 40 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ProductInformation").append(')')
  }
}
