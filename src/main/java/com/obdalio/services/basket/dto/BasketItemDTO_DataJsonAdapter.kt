/*
 * Converts between a JSON object and BasketItemDTO.Data with Moshi. Every one of the seventeen
 * properties is optional: fromJson stores whatever each key holds, null included, and skips
 * unknown keys. A missing key and an explicit null therefore give the same object. Adapters are
 * fetched once when this adapter is built and are shared between properties of the same type, and
 * toJson writes the keys back in the same fixed order.
 */
package com.obdalio.services.basket.dto

import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.badge.ProductBadges
import com.obdalio.services.product.data.images.ProductImageList
import com.obdalio.services.promotion.Promotion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BasketItemDTO_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasketItemDTO.Data>() {
  /**
   * selectName returns the position of the matched name in this list, which the when branches in
   * fromJson rely on; an unmatched name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "available", "title",
      "productType", "quantity", "prices", "regulatedTitle", "quantityOptions",
      "unavailabilityReason", "topLevelCategory", "productBadges", "productPromotionBadges",
      "imageInfo", "retailSetProducts", "promotion", "stickerBadges", "product")

  /**
   * Reused for id, title, productType, quantity, regulatedTitle, unavailabilityReason and
   * topLevelCategory.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * With the boxed Boolean type, Moshi returns a null-tolerant adapter, so a JSON null for
   * available reads as null instead of failing as a primitive read would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

  private val nullablePricesAdapter: JsonAdapter<BasketItemDTO.Data.Prices?> =
      moshi.adapter(BasketItemDTO.Data.Prices::class.java, emptySet(), "prices")

  /**
   * The parameterized type makes Moshi decode each array element with the QuantityUnit adapter
   * rather than as an untyped value.
   */
  private val nullableListOfQuantityUnitAdapter: JsonAdapter<List<QuantityUnit>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuantityUnit::class.java),
      emptySet(), "quantityOptions")


  /**
   * Serves both productBadges and productPromotionBadges, which share a type.
   */
  private val nullableProductBadgesAdapter: JsonAdapter<ProductBadges?> =
      moshi.adapter(ProductBadges::class.java, emptySet(), "productBadges")

  private val nullableProductImageListAdapter: JsonAdapter<ProductImageList?> =
      moshi.adapter(ProductImageList::class.java, emptySet(), "imageInfo")

  private val nullableListOfProductListItemAdapter: JsonAdapter<List<ProductListItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductListItem::class.java),
      emptySet(), "retailSetProducts")

  private val nullablePromotionAdapter: JsonAdapter<Promotion?> =
      moshi.adapter(Promotion::class.java, emptySet(), "promotion")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "stickerBadges")

  /**
   * The product key holds another Data object, so nested items are decoded with the same key set,
   * to whatever depth the input nests.
   */
  private val nullableDataAdapter: JsonAdapter<BasketItemDTO.Data?> =
      moshi.adapter(BasketItemDTO.Data::class.java, emptySet(), "product")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("BasketItemDTO.Data").append(')') }

  /**
   * Every variable starts null and is overwritten only when its key appears, so no key is
   * required; a repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): BasketItemDTO.Data {
    var id: String? = null
    var available: Boolean? = null
    var title: String? = null
    var productType: String? = null
    // quantity is a plain string here, unlike the typed quantity of the enclosing BasketItemDTO.
    var quantity: String? = null
    var prices: BasketItemDTO.Data.Prices? = null
    var regulatedTitle: String? = null
    var quantityOptions: List<QuantityUnit>? = null
    var unavailabilityReason: String? = null
    var topLevelCategory: String? = null
    var productBadges: ProductBadges? = null
    var productPromotionBadges: ProductBadges? = null
    var imageInfo: ProductImageList? = null
    var retailSetProducts: List<ProductListItem>? = null
    var promotion: Promotion? = null
    var stickerBadges: List<String>? = null
    var product: BasketItemDTO.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> available = nullableBooleanAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> productType = nullableStringAdapter.fromJson(reader)
        4 -> quantity = nullableStringAdapter.fromJson(reader)
        5 -> prices = nullablePricesAdapter.fromJson(reader)
        6 -> regulatedTitle = nullableStringAdapter.fromJson(reader)
        7 -> quantityOptions = nullableListOfQuantityUnitAdapter.fromJson(reader)
        8 -> unavailabilityReason = nullableStringAdapter.fromJson(reader)
        9 -> topLevelCategory = nullableStringAdapter.fromJson(reader)
        10 -> productBadges = nullableProductBadgesAdapter.fromJson(reader)
        11 -> productPromotionBadges = nullableProductBadgesAdapter.fromJson(reader)
        12 -> imageInfo = nullableProductImageListAdapter.fromJson(reader)
        13 -> retailSetProducts = nullableListOfProductListItemAdapter.fromJson(reader)
        14 -> promotion = nullablePromotionAdapter.fromJson(reader)
        15 -> stickerBadges = nullableListOfStringAdapter.fromJson(reader)
        16 -> product = nullableDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next key, so extra keys
          // in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    // endObject fails unless the reader is at the object's end, so each branch must consume
    // exactly one value.
    reader.endObject()
    // All seventeen parameters are passed by name, so the constructor's own default values, if
    // any, are never used, and absent keys become null.
    return BasketItemDTO.Data(
        id = id,
        available = available,
        title = title,
        productType = productType,
        quantity = quantity,
        prices = prices,
        regulatedTitle = regulatedTitle,
        quantityOptions = quantityOptions,
        unavailabilityReason = unavailabilityReason,
        topLevelCategory = topLevelCategory,
        productBadges = productBadges,
        productPromotionBadges = productPromotionBadges,
        imageInfo = imageInfo,
        retailSetProducts = retailSetProducts,
        promotion = promotion,
        stickerBadges = stickerBadges,
        product = product
    )
  }

  /**
   * Null properties go through their nullable adapters; whether a null key appears in the output
   * or is dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: BasketItemDTO.Data?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("available")
    nullableBooleanAdapter.toJson(writer, value.available)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("productType")
    nullableStringAdapter.toJson(writer, value.productType)
    writer.name("quantity")
    nullableStringAdapter.toJson(writer, value.quantity)
    writer.name("prices")
    nullablePricesAdapter.toJson(writer, value.prices)
    writer.name("regulatedTitle")
    nullableStringAdapter.toJson(writer, value.regulatedTitle)
    writer.name("quantityOptions")
    nullableListOfQuantityUnitAdapter.toJson(writer, value.quantityOptions)
    writer.name("unavailabilityReason")
    nullableStringAdapter.toJson(writer, value.unavailabilityReason)
    writer.name("topLevelCategory")
    nullableStringAdapter.toJson(writer, value.topLevelCategory)
    writer.name("productBadges")
    nullableProductBadgesAdapter.toJson(writer, value.productBadges)
    writer.name("productPromotionBadges")
    nullableProductBadgesAdapter.toJson(writer, value.productPromotionBadges)
    writer.name("imageInfo")
    nullableProductImageListAdapter.toJson(writer, value.imageInfo)
    writer.name("retailSetProducts")
    nullableListOfProductListItemAdapter.toJson(writer, value.retailSetProducts)
    writer.name("promotion")
    nullablePromotionAdapter.toJson(writer, value.promotion)
    writer.name("stickerBadges")
    nullableListOfStringAdapter.toJson(writer, value.stickerBadges)
    writer.name("product")
    // Writes the nested Data through the same kind of adapter, mirroring how fromJson reads it.
    nullableDataAdapter.toJson(writer, value.product)
    writer.endObject()
  }
}
