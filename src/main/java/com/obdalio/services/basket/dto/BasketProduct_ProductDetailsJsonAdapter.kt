/*
 * Converts BasketProduct.ProductDetails to and from JSON objects with twelve named properties,
 * using the same scheme as the BasketProduct adapter. Each property value goes to a nested adapter
 * from the given Moshi instance. While reading, a bit mask records which of the twelve names
 * appeared. When all twelve appeared, the primary constructor is called directly. Otherwise a
 * reflective defaults constructor, cached after first use, receives the mask and substitutes
 * declared defaults for the missing ones. Prices values are handed to the nested Prices adapter,
 * and writing emits all twelve properties in table order.
 */
package com.obdalio.services.basket.dto

import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.images.ProductImageList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketProduct_ProductDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketProduct.ProductDetails>() {
    /**
     * Position in this table is the branch index in fromJson and decides the bit cleared, from 0x1
     * for id up to 0x800 for surcharges, so reordering it means renumbering both.
     */
    private val options: JsonReader.Options
    /**
     * Shared by the seven string properties: id, title, regulatedTitle, topLevelCategory,
     * topLevelCategoryId, quantity and productType.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    private val listOfQuantityUnitAdapter: JsonAdapter<List<QuantityUnit>>
    private val nullableProductImageListAdapter: JsonAdapter<ProductImageList?>
    private val nullablePricesAdapter: JsonAdapter<BasketProduct.ProductDetails.Prices?>
    private val nullableAvailabilityAdapter: JsonAdapter<Availability?>
    private val listOfProductSurchargeAdapter: JsonAdapter<List<ProductSurcharge>>
    /**
     * Resolved lazily and cached; volatile so other threads see the stored constructor. A race
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BasketProduct.ProductDetails>? = null

    init {
        options = JsonReader.Options.of("id", "title", "regulatedTitle", "topLevelCategory", "topLevelCategoryId", "quantityOptions", "imageInfo", "prices", "quantity", "productType", "availability", "surcharges")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        listOfQuantityUnitAdapter = moshi.adapter(Types.newParameterizedType(MutableList::class.java, QuantityUnit::class.java), emptySet(), "quantityOptions")
        nullableProductImageListAdapter = moshi.adapter(ProductImageList::class.java, emptySet(), "imageInfo")
        nullablePricesAdapter = moshi.adapter(BasketProduct.ProductDetails.Prices::class.java, emptySet(), "prices")
        nullableAvailabilityAdapter = moshi.adapter(Availability::class.java, emptySet(), "availability")
        listOfProductSurchargeAdapter = moshi.adapter(Types.newParameterizedType(MutableList::class.java, ProductSurcharge::class.java), emptySet(), "surcharges")
    }

    override fun toString(): String {
        return buildString(50) { append("GeneratedJsonAdapter(").append("BasketProduct.ProductDetails").append(')') }
    }

    public override fun fromJson(reader: JsonReader): BasketProduct.ProductDetails? {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var regulatedTitle: String? = null
        var topLevelCategory: String? = null
        var topLevelCategoryId: String? = null
        var quantityOptions: List<QuantityUnit>? = null
        var imageInfo: ProductImageList? = null
        var prices: BasketProduct.ProductDetails.Prices? = null
        // Here quantity is text and is read with the string adapter, unlike the Int quantity of
        // BasketProduct.
        var quantity: String? = null
        var productType: String? = null
        var availability: Availability? = null
        var surcharges: List<ProductSurcharge>? = null
        // Each property read clears its bit; bits still set select the constructor defaults
        var mask: Int = 0xffffffff.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values, including nested objects or arrays, are
                    // skipped so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    regulatedTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    topLevelCategory = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    topLevelCategoryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    // quantityOptions and surcharges reject a JSON null with an error naming the
                    // property; the ten other properties store null as given.
                    quantityOptions = listOfQuantityUnitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantityOptions", "quantityOptions", reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    imageInfo = nullableProductImageListAdapter.fromJson(reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    prices = nullablePricesAdapter.fromJson(reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    quantity = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x100.inv())
                }
                9 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x200.inv())
                }
                10 -> {
                    availability = nullableAvailabilityAdapter.fromJson(reader)
                    mask = mask and (0x400.inv())
                }
                11 -> {
                    // Its bit, 0x800, is the highest of the twelve, which is why a fully read
                    // object leaves exactly 0xfffff000.
                    surcharges = listOfProductSurchargeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surcharges", "surcharges", reader)
                    mask = mask and (0x800.inv())
                }
            }
        }
        reader.endObject()
        // Equal only when all twelve low bits are clear. For example, an object lacking only
        // surcharges leaves 0xfffff800 and falls through to the reflective constructor. In this
        // branch the two !! cannot fail, since both list bits are cleared only after a non-null
        // value is stored.
        if (mask == 0xfffff000.toInt()) {
            return BasketProduct.ProductDetails(
                id = id, title = title, regulatedTitle = regulatedTitle, topLevelCategory = topLevelCategory, topLevelCategoryId = topLevelCategoryId,
                quantityOptions = quantityOptions!!, imageInfo = imageInfo, prices = prices, quantity = quantity, productType = productType,
                availability = availability, surcharges = surcharges!!
            )
        }
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // Twelve property types, then the Int mask and marker type of the defaults
            // constructor; the lists are declared as MutableList because both erase to the same
            // java.util.List parameter type.
            localConstructor = BasketProduct.ProductDetails::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                MutableList::class.java,
                ProductImageList::class.java,
                BasketProduct.ProductDetails.Prices::class.java,
                String::class.java,
                String::class.java,
                Availability::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Arguments must follow the parameter order above. A null quantityOptions or surcharges
        // reaches the constructor only when its bit is still set, so a default replaces it.
        return localConstructor.newInstance(id, title, regulatedTitle, topLevelCategory, topLevelCategoryId, quantityOptions, imageInfo, prices, quantity, productType, availability, surcharges, mask, null) as BasketProduct.ProductDetails
    }

    public override fun toJson(writer: JsonWriter, value_: BasketProduct.ProductDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Writes all twelve properties in table order. Null values are passed to the writer,
            // which decides by its own settings whether to emit them.
            writer.beginObject()
            writer.name("id")
            nullableStringAdapter.toJson(writer, value_.id)
            writer.name("title")
            nullableStringAdapter.toJson(writer, value_.title)
            writer.name("regulatedTitle")
            nullableStringAdapter.toJson(writer, value_.regulatedTitle)
            writer.name("topLevelCategory")
            nullableStringAdapter.toJson(writer, value_.topLevelCategory)
            writer.name("topLevelCategoryId")
            nullableStringAdapter.toJson(writer, value_.topLevelCategoryId)
            writer.name("quantityOptions")
            listOfQuantityUnitAdapter.toJson(writer, value_.quantityOptions)
            writer.name("imageInfo")
            nullableProductImageListAdapter.toJson(writer, value_.imageInfo)
            writer.name("prices")
            nullablePricesAdapter.toJson(writer, value_.prices)
            writer.name("quantity")
            nullableStringAdapter.toJson(writer, value_.quantity)
            writer.name("productType")
            nullableStringAdapter.toJson(writer, value_.productType)
            writer.name("availability")
            nullableAvailabilityAdapter.toJson(writer, value_.availability)
            writer.name("surcharges")
            listOfProductSurchargeAdapter.toJson(writer, value_.surcharges)
            writer.endObject()
        }
    }
}
