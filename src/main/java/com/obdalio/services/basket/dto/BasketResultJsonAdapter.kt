/*
 * Reads and writes BasketResult as JSON with Moshi. Each field is handled by a sub-adapter that is
 * fetched once from the Moshi instance at construction. fromJson walks the object's keys and
 * stores each matched value in a local variable. It then builds the result and fills in the class
 * defaults for any key that was absent. An explicit JSON null for prices or any of the lists is an
 * error, while a missing key is not. toJson always writes all seven keys in a fixed order.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BasketResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BasketResult>() {
  /**
   * selectName returns each name's position in this list, 0 to 6, and fromJson's when branches
   * depend on that order. Reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "version", "prices", "products", "items", "vagueTerms",
      "movMessage")

  /**
   * One adapter serves id, version and movMessage, because all three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "id")

  private val pricesBasketAdapter: JsonAdapter<PricesBasket> = moshi.adapter<PricesBasket>(PricesBasket::class.java,
      emptySet(), "prices")

  /**
   * Shared by products and items, which have the same element type.
   */
  private val mutableListOfBasketProductAdapter: JsonAdapter<MutableList<BasketProduct>> =
      moshi.adapter<MutableList<BasketProduct>>(Types.newParameterizedType(MutableList::class.java,
      BasketProduct::class.java), emptySet(), "products")

  private val mutableListOfBasketVagueTermAdapter: JsonAdapter<MutableList<BasketVagueTerm>> =
      moshi.adapter<MutableList<BasketVagueTerm>>(Types.newParameterizedType(MutableList::class.java,
      BasketVagueTerm::class.java), emptySet(), "vagueTerms")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BasketResult").append(')') }

  override fun fromJson(reader: JsonReader): BasketResult {
    var id: String? = null
    var version: String? = null
    var prices: PricesBasket? = null
    var products: MutableList<BasketProduct>? = null
    var items: MutableList<BasketProduct>? = null
    var vagueTerms: MutableList<BasketVagueTerm>? = null
    var movMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears more than once, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> version = nullableStringAdapter.fromJson(reader)
        // {"prices":null} throws here and names the field and the reader path in the error, but {}
        // with no prices key yields PricesBasket.DEFAULT at construction.
        2 -> prices = pricesBasketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices",
            "prices", reader)
        3 -> products = mutableListOfBasketProductAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "products", reader)
        4 -> items = mutableListOfBasketProductAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        5 -> vagueTerms = mutableListOfBasketVagueTermAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("vagueTerms", "vagueTerms", reader)
        6 -> movMessage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These fallbacks mirror the constructor defaults, so a missing key and an omitted argument
    // give the same object.
    return BasketResult(
        id = id,
        version = version,
        prices = prices ?: PricesBasket.DEFAULT,
        products = products ?: ArrayList(),
        items = items ?: ArrayList(),
        vagueTerms = vagueTerms ?: ArrayList(),
        movMessage = movMessage
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; callers that need nulls must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BasketResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("prices")
    pricesBasketAdapter.toJson(writer, value_.prices)
    writer.name("products")
    mutableListOfBasketProductAdapter.toJson(writer, value_.products)
    writer.name("items")
    mutableListOfBasketProductAdapter.toJson(writer, value_.items)
    writer.name("vagueTerms")
    mutableListOfBasketVagueTermAdapter.toJson(writer, value_.vagueTerms)
    writer.name("movMessage")
    nullableStringAdapter.toJson(writer, value_.movMessage)
    writer.endObject()
  }
}
