/*
 * Converts ProductIngredientInformation to and from a JSON object with Moshi, using a string
 * adapter for productTitle and list adapters for ingredients and allergens. fromJson collects the
 * fields into locals and requires productTitle and ingredients to be present and non-null. It
 * records in a bit mask whether allergens appeared, so that a reflected, default-aware constructor
 * can fill that field when it is absent. toJson writes the three keys back in a fixed order.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductIngredientInformationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductIngredientInformation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productTitle",
      "ingredients", "allergens")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "productTitle")

  private val listOfStringWithHighlightsAdapter: JsonAdapter<List<StringWithHighlights>> =
      moshi.adapter<List<StringWithHighlights>>(Types.newParameterizedType(List::class.java,
      StringWithHighlights::class.java), emptySet(), "ingredients")

  /**
   * Uses the same element type as the ingredients adapter but is typed nullable, so an explicit
   * JSON null for allergens is kept rather than rejected.
   */
  private val nullableListOfStringWithHighlightsAdapter:
      JsonAdapter<List<StringWithHighlights>?> =
      moshi.adapter<List<StringWithHighlights>?>(Types.newParameterizedType(List::class.java,
      StringWithHighlights::class.java), emptySet(), "allergens")

  /**
   * Holds the synthetic constructor (String, List, List, Int mask, marker) after the first
   * fromJson. Its List parameters are raw, so the element types come only from the adapters.
   */
  @Volatile
  private var constructorRef: Constructor<ProductIngredientInformation>? = null

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ProductIngredientInformation").append(')') }

  public override fun fromJson(reader: JsonReader): ProductIngredientInformation {
    var productTitle: String? = null
    var ingredients: List<StringWithHighlights>? = null
    var allergens: List<StringWithHighlights>? = null
    // Starts with all bits set, and only bit 2, for allergens, is ever cleared. Example: input
    // with allergens gives -1 and 0xfffffffb = 0xfffffffb; without it the mask stays -1 and the
    // constructor applies the allergens default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productTitle = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("productTitle", "productTitle", reader)
        }
        1 -> {
          ingredients = listOfStringWithHighlightsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("ingredients", "ingredients", reader)
        }
        2 -> {
          allergens = nullableListOfStringWithHighlightsAdapter.fromJson(reader)
          // Clear bit 2 so the constructor keeps the parsed value instead of its default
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
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        ProductIngredientInformation::class.java.getDeclaredConstructor(
            String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing productTitle or ingredients throws here. allergens may be null either because it
    // was absent, in which case the mask selects the default, or because the input held null.
    return localConstructor.newInstance(
        productTitle ?: throw Util.missingProperty("productTitle", "productTitle", reader),
        ingredients ?: throw Util.missingProperty("ingredients", "ingredients", reader),
        allergens,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: ProductIngredientInformation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productTitle")
    stringAdapter.toJson(writer, value.productTitle)
    writer.name("ingredients")
    listOfStringWithHighlightsAdapter.toJson(writer, value.ingredients)
    writer.name("allergens")
    nullableListOfStringWithHighlightsAdapter.toJson(writer, value.allergens)
    writer.endObject()
  }
}
