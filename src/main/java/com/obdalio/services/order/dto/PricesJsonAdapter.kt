/*
 * Converts Prices to and from a JSON object with eighteen fixed keys. It uses one Price adapter
 * for the four required members, another for the optional Price members, and a SurchargePrices
 * adapter for surcharges. fromJson reads keys in any order into locals and records in a bitmask
 * which keys appeared. When every key is present it calls the Prices constructor directly;
 * otherwise it uses a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes every key in the same order as the options table.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PricesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Prices>() {
  /**
   * The position of each name here is both the value selectName returns and the bit cleared in
   * mask0, so total is 0 with bit 0x1 and surcharges is 17 with bit 0x20000. Reordering this list
   * means changing the when branches and the masks together. The JSON key subtotal fills the
   * property subTotal.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "totalVatHigh",
      "totalVatLow", "itemTotal", "itemDiscounts", "orderDiscounts", "subtotal", "totalDiscounts",
      "pickupPointCost", "crates", "plasticBags", "deposits", "depositsReturned", "balanceToPay",
      "totalDeposits", "otherCostsTotal", "itemTotalWithProductDiscounts", "surcharges")

  /**
   * Serves the required members total, totalVatHigh, totalVatLow and itemTotal, whose branches
   * reject a null result.
   */
  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "total")

  /**
   * Resolved for the same Price type but typed as nullable, serving the thirteen optional members
   * from itemDiscounts through itemTotalWithProductDiscounts.
   */
  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "itemDiscounts")

  /**
   * Handles the nested surcharges object, which may be null or missing.
   */
  private val nullableSurchargePricesAdapter: JsonAdapter<SurchargePrices?> =
      moshi.adapter(SurchargePrices::class.java, emptySet(), "surcharges")

  @Volatile
  private var constructorRef: Constructor<Prices>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Prices)"

  /**
   * If a key appears twice, its last value wins. A JSON null for a required Price throws
   * Util.unexpectedNull, naming the property and the reader's path.
   */
  override fun fromJson(reader: JsonReader): Prices {
    var total: Price? = null
    var totalVatHigh: Price? = null
    var totalVatLow: Price? = null
    var itemTotal: Price? = null
    var itemDiscounts: Price? = null
    var orderDiscounts: Price? = null
    var subTotal: Price? = null
    var totalDiscounts: Price? = null
    var pickupPointCost: Price? = null
    var crates: Price? = null
    var plasticBags: Price? = null
    var deposits: Price? = null
    var depositsReturned: Price? = null
    var balanceToPay: Price? = null
    var totalDeposits: Price? = null
    var otherCostsTotal: Price? = null
    var itemTotalWithProductDiscounts: Price? = null
    var surcharges: SurchargePrices? = null
    // Each read property clears its bit; remaining set bits tell the constructor to use defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          total = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
          mask0 = mask0 and 0x1.inv()
          }
        1 -> {
          totalVatHigh = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVatHigh",
              "totalVatHigh", reader)
          mask0 = mask0 and 0x2.inv()
          }
        2 -> {
          totalVatLow = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVatLow",
              "totalVatLow", reader)
          mask0 = mask0 and 0x4.inv()
          }
        3 -> {
          itemTotal = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemTotal",
              "itemTotal", reader)
          mask0 = mask0 and 0x8.inv()
          }
        4 -> {
          // An optional member given an explicit JSON null still clears its bit, so null is passed
          // through as the value, while an absent key leaves the bit set and the constructor's
          // default applies.
          itemDiscounts = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
          }
        5 -> {
          orderDiscounts = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
          }
        6 -> {
          subTotal = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
          }
        7 -> {
          totalDiscounts = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
          }
        8 -> {
          pickupPointCost = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
          }
        9 -> {
          crates = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
          }
        10 -> {
          plasticBags = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
          }
        11 -> {
          deposits = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
          }
        12 -> {
          depositsReturned = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
          }
        13 -> {
          balanceToPay = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
          }
        14 -> {
          totalDeposits = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
          }
        15 -> {
          otherCostsTotal = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
          }
        16 -> {
          itemTotalWithProductDiscounts = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
          }
        17 -> {
          surcharges = nullableSurchargePricesAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
          }
        -1 -> {
          // Discards the unknown key and its whole value, nested or not, so the reader stays
          // positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 has only bits 18 to 31 set, which means all 18 low bits were cleared and every
    // key was read. For example, an object with just the four required keys leaves mask0 at
    // 0xfffffff0 and takes the reflective path. On this path the !! operators hold because the
    // required branches throw on null.
    if (mask0 == 0xfffc0000.toInt()) {
      return Prices(
          total = total!!,
          totalVatHigh = totalVatHigh!!,
          totalVatLow = totalVatLow!!,
          itemTotal = itemTotal!!,
          itemDiscounts = itemDiscounts,
          orderDiscounts = orderDiscounts,
          subTotal = subTotal,
          totalDiscounts = totalDiscounts,
          pickupPointCost = pickupPointCost,
          crates = crates,
          plasticBags = plasticBags,
          deposits = deposits,
          depositsReturned = depositsReturned,
          balanceToPay = balanceToPay,
          totalDeposits = totalDeposits,
          otherCostsTotal = otherCostsTotal,
          itemTotalWithProductDiscounts = itemTotalWithProductDiscounts,
          surcharges = surcharges
      )
    } else {
      // Looks up Kotlin's default-arguments constructor: the 18 member types, then an Int that
      // receives the mask, then the marker type, which receives null. Each bit still set in the
      // mask makes that parameter take its declared default instead of the value passed.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Prices> = this.constructorRef ?:
          Prices::class.java.getDeclaredConstructor(Price::class.java, Price::class.java,
          Price::class.java, Price::class.java, Price::class.java, Price::class.java,
          Price::class.java, Price::class.java, Price::class.java, Price::class.java,
          Price::class.java, Price::class.java, Price::class.java, Price::class.java,
          Price::class.java, Price::class.java, Price::class.java,
          SurchargePrices::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the same order as the parameter types passed to
      // getDeclaredConstructor above.
      return localConstructor.newInstance(
          total,
          totalVatHigh,
          totalVatLow,
          itemTotal,
          itemDiscounts,
          orderDiscounts,
          subTotal,
          totalDiscounts,
          pickupPointCost,
          crates,
          plasticBags,
          deposits,
          depositsReturned,
          balanceToPay,
          totalDeposits,
          otherCostsTotal,
          itemTotalWithProductDiscounts,
          surcharges,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 18 keys whether or not their values are null; an optional member that is null is
   * handed to the nullable adapter, which writes it as a null value.
   */
  override fun toJson(writer: JsonWriter, value_: Prices?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    priceAdapter.toJson(writer, value_.total)
    writer.name("totalVatHigh")
    priceAdapter.toJson(writer, value_.totalVatHigh)
    writer.name("totalVatLow")
    priceAdapter.toJson(writer, value_.totalVatLow)
    writer.name("itemTotal")
    priceAdapter.toJson(writer, value_.itemTotal)
    writer.name("itemDiscounts")
    nullablePriceAdapter.toJson(writer, value_.itemDiscounts)
    writer.name("orderDiscounts")
    nullablePriceAdapter.toJson(writer, value_.orderDiscounts)
    // The property subTotal goes out under the key subtotal, matching the name fromJson accepts.
    writer.name("subtotal")
    nullablePriceAdapter.toJson(writer, value_.subTotal)
    writer.name("totalDiscounts")
    nullablePriceAdapter.toJson(writer, value_.totalDiscounts)
    writer.name("pickupPointCost")
    nullablePriceAdapter.toJson(writer, value_.pickupPointCost)
    writer.name("crates")
    nullablePriceAdapter.toJson(writer, value_.crates)
    writer.name("plasticBags")
    nullablePriceAdapter.toJson(writer, value_.plasticBags)
    writer.name("deposits")
    nullablePriceAdapter.toJson(writer, value_.deposits)
    writer.name("depositsReturned")
    nullablePriceAdapter.toJson(writer, value_.depositsReturned)
    writer.name("balanceToPay")
    nullablePriceAdapter.toJson(writer, value_.balanceToPay)
    writer.name("totalDeposits")
    nullablePriceAdapter.toJson(writer, value_.totalDeposits)
    writer.name("otherCostsTotal")
    nullablePriceAdapter.toJson(writer, value_.otherCostsTotal)
    writer.name("itemTotalWithProductDiscounts")
    nullablePriceAdapter.toJson(writer, value_.itemTotalWithProductDiscounts)
    writer.name("surcharges")
    nullableSurchargePricesAdapter.toJson(writer, value_.surcharges)
    writer.endObject()
  }
}
