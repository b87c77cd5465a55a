/*
 * Converts Prices to and from a JSON object with thirteen Price-valued keys, using Moshi's Price
 * adapter for each value. fromJson reads keys in any order into locals and records in a bit mask
 * which keys were present. It then builds Prices through a cached reflective constructor that
 * takes the thirteen values plus that mask and a marker argument. toJson writes all thirteen keys
 * in a fixed order. The first four keys reject an explicit JSON null, while the other nine accept
 * it.
 */
package com.obdalio.basketlegacy.domain.data.products

import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PricesJsonAdapter(moshi: Moshi) : JsonAdapter<Prices>() {
    /**
     * Index order is the contract with fromJson: selectName returns the position of the matched
     * key, so index 0 is total, index 12 is balanceToPay, and bit n of the mask belongs to index
     * n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "totalVatHigh", "totalVatLow",
            "itemTotal", "itemDiscounts", "subtotal", "totalDiscounts", "pickupPointCost", "crates", "plasticBags",
            "deposits", "depositsReturned", "balanceToPay")

    /**
     * Serves the four keys whose null is rejected; nullablePriceAdapter comes from the same lookup
     * and differs only in Kotlin nullability, so the null checks in fromJson are what set them
     * apart.
     */
    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java,
            kotlin.collections.emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<Prices>? = null

    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
            kotlin.collections.emptySet(), "itemDiscounts")

    override fun toString(): String {
        // Capacity 28 is the exact length of the result, GeneratedJsonAdapter(Prices): 21 + 6 + 1.
        return kotlin.text.buildString(28) {
            append("GeneratedJsonAdapter(").append("Prices").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Prices {
        var total: Price? = null
        var totalVatHigh: Price? = null
        var totalVatLow: Price? = null
        var itemTotal: Price? = null
        var itemDiscounts: Price? = null
        var subtotal: Price? = null
        var totalDiscounts: Price? = null
        var pickupPointCost: Price? = null
        var crates: Price? = null
        var plasticBags: Price? = null
        var deposits: Price? = null
        var depositsReturned: Price? = null
        var balanceToPay: Price? = null
        // A cleared bit tells the default constructor that the property was read from JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already cleared, so the mask
            // is unchanged.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with both name and value, so extra fields don't
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    total = priceAdapter.fromJson(reader)
                    // An explicit null fails here, but an absent key leaves total null with bit 0
                    // still set, so the constructor's default handling supplies the value instead.
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    } else {
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                }
                1 -> {
                    totalVatHigh = priceAdapter.fromJson(reader)
                    if (totalVatHigh == null) {
                        throw Util.unexpectedNull("totalVatHigh", "totalVatHigh", reader)
                    } else {
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                }
                2 -> {
                    totalVatLow = priceAdapter.fromJson(reader)
                    if (totalVatLow == null) {
                        throw Util.unexpectedNull("totalVatLow", "totalVatLow", reader)
                    } else {
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                }
                3 -> {
                    itemTotal = priceAdapter.fromJson(reader)
                    if (itemTotal == null) {
                        throw Util.unexpectedNull("itemTotal", "itemTotal", reader)
                    } else {
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                }
                4 -> {
                    // From here on a JSON null is accepted and still clears the bit, so null
                    // reaches the constructor as a given value rather than a default.
                    itemDiscounts = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    subtotal = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    totalDiscounts = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    pickupPointCost = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    crates = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    plasticBags = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    deposits = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    depositsReturned = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    balanceToPay = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // Reads the field once into a local so the null check and the use see the same reference.
        val localConstructor = constructorRef
        val constructor: Constructor<Prices> =
                if (localConstructor == null) {
                    // Looks up the constructor taking thirteen Price parameters, an int mask and
                    // the marker type; this signature must track the Prices constructor or the
                    // lookup throws NoSuchMethodException.
                    val newConstructor =
                            Prices::class.java.getDeclaredConstructor(Price::class.java,
                                    Price::class.java, Price::class.java, Price::class.java,
                                    Price::class.java, Price::class.java, Price::class.java,
                                    Price::class.java, Price::class.java, Price::class.java,
                                    Price::class.java, Price::class.java, Price::class.java,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = newConstructor
                    newConstructor
                } else {
                    localConstructor
                }
        // The trailing null is passed for the marker parameter.
        return constructor.newInstance(total, totalVatHigh, totalVatLow, itemTotal, itemDiscounts,
                subtotal, totalDiscounts, pickupPointCost, crates, plasticBags, deposits,
                depositsReturned, balanceToPay, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Prices?) {
        // A null Prices is refused; a caller that needs null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        priceAdapter.toJson(writer, value.total)
        writer.name("totalVatHigh")
        priceAdapter.toJson(writer, value.totalVatHigh)
        writer.name("totalVatLow")
        priceAdapter.toJson(writer, value.totalVatLow)
        writer.name("itemTotal")
        priceAdapter.toJson(writer, value.itemTotal)
        writer.name("itemDiscounts")
        nullablePriceAdapter.toJson(writer, value.itemDiscounts)
        // The JSON key is subtotal while the property is subTotal, matching option index 5 that
        // fromJson reads.
        writer.name("subtotal")
        nullablePriceAdapter.toJson(writer, value.subTotal)
        writer.name("totalDiscounts")
        nullablePriceAdapter.toJson(writer, value.totalDiscounts)
        writer.name("pickupPointCost")
        nullablePriceAdapter.toJson(writer, value.pickupPointCost)
        writer.name("crates")
        nullablePriceAdapter.toJson(writer, value.crates)
        writer.name("plasticBags")
        nullablePriceAdapter.toJson(writer, value.plasticBags)
        writer.name("deposits")
        nullablePriceAdapter.toJson(writer, value.deposits)
        writer.name("depositsReturned")
        nullablePriceAdapter.toJson(writer, value.depositsReturned)
        writer.name("balanceToPay")
        nullablePriceAdapter.toJson(writer, value.balanceToPay)
        writer.endObject()
    }
}
