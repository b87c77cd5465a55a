/*
 * Reads and writes ShoppingListDraftOrderResult while honoring the Kotlin defaults for
 * shoppingListObject and paymentUrl. fromJson records in a bit mask which optional keys were
 * present. If both were, it calls the primary constructor directly; otherwise it calls the
 * synthetic defaults constructor through reflection, which fills in the absent ones. A missing or
 * null order always fails the read, and toJson writes all three keys.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.basketlegacy.domain.dao.ecommerce.result.ShoppingListDraftOrderResult.PaymentUrl
import com.obdalio.basketlegacy.domain.dao.shoppinglist.result.ShoppingListResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShoppingListDraftOrderResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppingListDraftOrderResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order", "shoppingListObject",
      "paymentUrl")

  @Volatile
  private var constructorRef: Constructor<ShoppingListDraftOrderResult>? = null

  private val orderDataAdapter: JsonAdapter<OrderData> = moshi.adapter(OrderData::class.java,
      emptySet(), "order")

  private val shoppingListResultAdapter: JsonAdapter<ShoppingListResult> = moshi.adapter(
      ShoppingListResult::class.java, emptySet(), "shoppingListObject")

  private val nullablePaymentUrlAdapter: JsonAdapter<PaymentUrl?> = moshi.adapter(
      PaymentUrl::class.java, emptySet(), "paymentUrl")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ShoppingListDraftOrderResult").append(')')
  }

  public override fun fromJson(reader: JsonReader): ShoppingListDraftOrderResult {
    var order: OrderData? = null
    var shoppingListObject: ShoppingListResult? = null
    var paymentUrl: PaymentUrl? = null
    // All bits start set, and a cleared bit marks a parameter read from JSON: bit 1 for
    // shoppingListObject, bit 2 for paymentUrl. Bit 0 belongs to order, which has no default and
    // is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> order = orderDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
            "order", reader)
        1 -> {
          shoppingListObject = shoppingListResultAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shoppingListObject", "shoppingListObject", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          paymentUrl = nullablePaymentUrlAdapter.fromJson(reader)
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
    // Example: with both optional keys present, -1 and 0xfffffffd and 0xfffffffb gives 0xfffffff9.
    // No default is then needed, and the cast is sound because shoppingListObject was assigned
    // non-null.
    if (mask0 == 0xfffffff9.toInt()) {
      return ShoppingListDraftOrderResult(
          order = order ?: throw Util.missingProperty("order", "order", reader),
          shoppingListObject = shoppingListObject as ShoppingListResult,
          paymentUrl = paymentUrl
      )
    } else {
      val localConstructor: Constructor<ShoppingListDraftOrderResult> = this.constructorRef ?:
          ShoppingListDraftOrderResult::class.java.getDeclaredConstructor(OrderData::class.java,
          ShoppingListResult::class.java, PaymentUrl::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits tell the defaults constructor to use defaults, so a null paymentUrl passed here
      // becomes PaymentUrl() only when its key was absent. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          order ?: throw Util.missingProperty("order", "order", reader),
          shoppingListObject,
          paymentUrl,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ShoppingListDraftOrderResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderDataAdapter.toJson(writer, value_.order)
    writer.name("shoppingListObject")
    shoppingListResultAdapter.toJson(writer, value_.shoppingListObject)
    writer.name("paymentUrl")
    nullablePaymentUrlAdapter.toJson(writer, value_.paymentUrl)
    writer.endObject()
  }
}
