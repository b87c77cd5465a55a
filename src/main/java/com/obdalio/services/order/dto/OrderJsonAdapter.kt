/*
 * Converts Order objects to and from JSON objects with Moshi, using one delegate adapter per
 * member type. The options list fixes each JSON key to an index. fromJson reads keys in any order,
 * records which keys it saw as cleared bits in two int masks, and then builds the Order. If every
 * key except id and type was present, it calls the constructor directly; otherwise it calls
 * Kotlin's defaults constructor through reflection and caches it. toJson writes every property
 * back under the same keys, in the same order as options.
 */
package com.obdalio.services.order.dto

import com.obdalio.network.model.SpendingLimit
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.order.dto.Order.Delivery
import com.obdalio.services.order.dto.Order.Mov
import com.obdalio.services.order.dto.Order.OrderDiscount
import com.obdalio.services.order.dto.Order.OrderStatus
import com.obdalio.services.order.dto.Order.OrderType
import com.obdalio.services.order.dto.Order.Payment
import com.obdalio.services.order.dto.Order.Pickup
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is looked up once from the given Moshi instance when this adapter is
 * built, then reused on each call.
 */
@Suppress("DEPRECATION")
internal class OrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order>() {
  /**
   * fromJson depends on this order, because selectName returns the position in this list: 0 is id,
   * 2 is storeID, 30 is mancoProducts and 32 is availability. Adding or moving a key shifts every
   * later when branch and mask bit. Names match exactly, so a key spelled storeId is treated as
   * unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "type",
      "storeID",
      "basketId",
      "numberOfBoxes",
      "created",
      "pickedUp",
      "prices",
      "numberOfCrates",
      "numberOfPlasticBags",
      "status",
      "leftToPay",
      "orderDiscounts",
      "productDiscounts",
      "invalidDiscounts",
      "payments",
      "paymentMethod",
      "excess",
      "earlyOrderConclusion",
      "shipping",
      "delivery",
      "pickup",
      "orderCutOffDate",
      "cutOffDateTime",
      "orderProducts",
      "notInStockProducts",
      "containsRestrictedProducts",
      "allowsRefund",
      "mov",
      "spendingLimit",
      "mancoProducts",
      "substitutedProducts",
      "availability")

  /**
   * Used for both id and storeID. A JSON null comes back as null, and fromJson turns that into an
   * error with its ?: throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val orderTypeAdapter: JsonAdapter<OrderType> = moshi.adapter(OrderType::class.java,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "basketId")

  /**
   * Int::class.java is the primitive int class, so the Int here is the same as the primitive int
   * used later in the constructor signature.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numberOfBoxes")

  /**
   * One adapter serves created, pickedUp, numberOfCrates, numberOfPlasticBags and excess, which
   * are all non-null Longs.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "created")

  private val nullablePricesAdapter: JsonAdapter<Prices?> = moshi.adapter(Prices::class.java,
      emptySet(), "prices")

  private val orderStatusAdapter: JsonAdapter<OrderStatus> = moshi.adapter(OrderStatus::class.java,
      emptySet(), "status")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "leftToPay")

  /**
   * One adapter serves orderDiscounts, productDiscounts and invalidDiscounts.
   */
  private val nullableListOfOrderDiscountAdapter: JsonAdapter<List<OrderDiscount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderDiscount::class.java),
      emptySet(), "orderDiscounts")

  private val nullableListOfPaymentAdapter: JsonAdapter<List<Payment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Payment::class.java), emptySet(),
      "payments")

  private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> =
      moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

  private val nullableEarlyOrderConclusionAdapter: JsonAdapter<EarlyOrderConclusion?> =
      moshi.adapter(EarlyOrderConclusion::class.java, emptySet(), "earlyOrderConclusion")

  private val nullableDeliveryCommunicationAdapter: JsonAdapter<DeliveryCommunication?> =
      moshi.adapter(DeliveryCommunication::class.java, emptySet(), "shipping")

  private val nullableDeliveryAdapter: JsonAdapter<Delivery?> =
      moshi.adapter(Delivery::class.java, emptySet(), "delivery")

  private val nullablePickupAdapter: JsonAdapter<Pickup?> = moshi.adapter(Pickup::class.java,
      emptySet(), "pickup")

  /**
   * It uses the boxed Long type, because orderCutOffDate and cutOffDateTime may be null. The
   * reflective constructor lookup uses Long::class.javaObjectType for the same two parameters.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "orderCutOffDate")

  /**
   * Both list adapters resolve the same List<OrderProduct> type, so they differ only in Kotlin
   * nullability. This one serves orderProducts and mancoProducts, whose nulls fromJson rejects.
   * The next one serves notInStockProducts, which may be null.
   */
  private val listOfOrderProductAdapter: JsonAdapter<List<OrderProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderProduct::class.java),
      emptySet(), "orderProducts")

  private val nullableListOfOrderProductAdapter: JsonAdapter<List<OrderProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderProduct::class.java),
      emptySet(), "notInStockProducts")

  /**
   * Serves containsRestrictedProducts and allowsRefund.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "containsRestrictedProducts")

  private val nullableMovAdapter: JsonAdapter<Mov?> = moshi.adapter(Mov::class.java, emptySet(),
      "mov")

  private val nullableSpendingLimitAdapter: JsonAdapter<SpendingLimit?> =
      moshi.adapter(SpendingLimit::class.java, emptySet(), "spendingLimit")

  private val listOfOrderSubstituteProductAdapter: JsonAdapter<List<OrderSubstituteProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderSubstituteProduct::class.java),
      emptySet(), "substitutedProducts")

  private val availabilityAdapter: JsonAdapter<Availability> =
      moshi.adapter(Availability::class.java, emptySet(), "availability")

  /**
   * Cached the first time the reflective path runs. The field is volatile, so other threads see
   * the cached value. Two threads calling for the first time at once may each look the constructor
   * up, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<Order>? = null

  /**
   * Returns a fixed label. It does not include any property values.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Order").append(')')
      }

  /**
   * Reads one JSON object into an Order. A JSON null for a non-null property throws from
   * Util.unexpectedNull, and a missing id or type throws from Util.missingProperty. Both messages
   * name the Kotlin property and the JSON key.
   */
  override fun fromJson(reader: JsonReader): Order {
    var id: String? = null
    var type: OrderType? = null
    var storeId: String? = null
    var basketId: String? = null
    // These locals are typed nullable so that fromJson can store a value or nothing. A key that is
    // never read leaves its local at this initial value and its mask bit set.
    var numberOfBoxes: Int? = 0
    var created: Long? = 0L
    var pickedUp: Long? = 0L
    var prices: Prices? = null
    var numberOfCrates: Long? = 0L
    var numberOfPlasticBags: Long? = 0L
    var status: OrderStatus? = null
    var leftToPay: Price? = null
    var orderDiscounts: List<OrderDiscount>? = null
    var productDiscounts: List<OrderDiscount>? = null
    var invalidDiscounts: List<OrderDiscount>? = null
    var payments: List<Payment>? = null
    var paymentMethod: PaymentMethod? = null
    var excess: Long? = 0L
    var earlyOrderConclusion: EarlyOrderConclusion? = null
    var shipping: DeliveryCommunication? = null
    var delivery: Delivery? = null
    var pickup: Pickup? = null
    var orderCutOffDate: Long? = null
    var cutOffDateTime: Long? = null
    var orderProducts: List<OrderProduct>? = null
    var notInStockProducts: List<OrderProduct>? = null
    var containsRestrictedProducts: Boolean? = false
    var allowsRefund: Boolean? = false
    var mov: Mov? = null
    var spendingLimit: SpendingLimit? = null
    var notDeliveredProducts: List<OrderProduct>? = null
    var substitutedProducts: List<OrderSubstituteProduct>? = null
    var availability: Availability? = null
    // Bit i of mask0 stands for option index i, for indexes 0 to 31. Bit 0 of mask1 stands for
    // index 32. A set bit means the key was not read, so the constructor should use the declared
    // default. Bits 0 and 1 (id and type) are never cleared, because those two properties have no
    // default.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Matches the next key against options without building a String, and returns its index or
      // -1.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, nested objects included.
          // Extra fields from the server therefore do not cause an error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id and type clear no mask bit. Their presence is checked only after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          type = orderTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
              "storeID", reader)
          // 0x00000004.inv() has every bit set except bit 2, so this clears only storeID's bit.
          // For example, -1 becomes 0xfffffffb.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // The bit is cleared even when the JSON value is null. An explicit null therefore
          // reaches the constructor as null, and the declared default is not used.
          basketId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          numberOfBoxes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfBoxes",
              "numberOfBoxes", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          created = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
              reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          pickedUp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickedUp",
              "pickedUp", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          prices = nullablePricesAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          numberOfCrates = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("numberOfCrates", "numberOfCrates", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          numberOfPlasticBags = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("numberOfPlasticBags", "numberOfPlasticBags", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          status = orderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          leftToPay = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          orderDiscounts = nullableListOfOrderDiscountAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          productDiscounts = nullableListOfOrderDiscountAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          invalidDiscounts = nullableListOfOrderDiscountAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          payments = nullableListOfPaymentAdapter.fromJson(reader)
          // Literals above 0x7fffffff are Long in Kotlin, so toInt() is needed. 0xffff7fff.toInt()
          // equals 0x00008000.inv(), which clears bit 15.
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          paymentMethod = nullablePaymentMethodAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          excess = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excess", "excess",
              reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          earlyOrderConclusion = nullableEarlyOrderConclusionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          shipping = nullableDeliveryCommunicationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          delivery = nullableDeliveryAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          pickup = nullablePickupAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          orderCutOffDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          cutOffDateTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          orderProducts = listOfOrderProductAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("orderProducts", "orderProducts", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          notInStockProducts = nullableListOfOrderProductAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          containsRestrictedProducts = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("containsRestrictedProducts",
              "containsRestrictedProducts", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          allowsRefund = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("allowsRefund", "allowsRefund", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          mov = nullableMovAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          spendingLimit = nullableSpendingLimitAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          // The JSON key mancoProducts fills the notDeliveredProducts property. A null there is
          // rejected, as it is for orderProducts.
          notDeliveredProducts = listOfOrderProductAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("notDeliveredProducts", "mancoProducts", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          substitutedProducts = listOfOrderSubstituteProductAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("substitutedProducts", "substitutedProducts", reader)
          // 0x7fffffff already fits in an Int, so no toInt() is needed. It clears bit 31, the sign
          // bit.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          availability = availabilityAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("availability", "availability", reader)
          // Assigned rather than ANDed, because mask1 uses only bit 0. The result equals -1 with
          // bit 0 cleared.
          mask1 = 0xfffffffe.toInt()
        }
      }
    }
    // Consumes the closing brace. Any trailing content after the object is left to the caller's
    // reader.
    reader.endObject()
    // When indexes 2 to 32 are all read, mask0 is 0b11 = 3 and mask1 is 0xfffffffe. If pickup
    // (index 21) is absent, mask0 is 3 or 0x200000 = 0x200003, and the else branch runs instead.
    // The !! below never fail here, because each bit is cleared only after a non-null value is
    // stored.
    if (mask0 == 3 && mask1 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Order(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          storeId = storeId!!,
          basketId = basketId,
          numberOfBoxes = numberOfBoxes!!,
          created = created!!,
          pickedUp = pickedUp!!,
          prices = prices,
          numberOfCrates = numberOfCrates!!,
          numberOfPlasticBags = numberOfPlasticBags!!,
          status = status!!,
          leftToPay = leftToPay,
          orderDiscounts = orderDiscounts,
          productDiscounts = productDiscounts,
          invalidDiscounts = invalidDiscounts,
          payments = payments,
          paymentMethod = paymentMethod,
          excess = excess!!,
          earlyOrderConclusion = earlyOrderConclusion,
          shipping = shipping,
          delivery = delivery,
          pickup = pickup,
          orderCutOffDate = orderCutOffDate,
          cutOffDateTime = cutOffDateTime,
          orderProducts = orderProducts!!,
          notInStockProducts = notInStockProducts,
          containsRestrictedProducts = containsRestrictedProducts!!,
          allowsRefund = allowsRefund!!,
          mov = mov,
          spendingLimit = spendingLimit,
          notDeliveredProducts = notDeliveredProducts!!,
          substitutedProducts = substitutedProducts!!,
          availability = availability!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Order> = this.constructorRef ?:
          Order::class.java.getDeclaredConstructor(String::class.java, OrderType::class.java,
          String::class.java, String::class.java, Int::class.java, Long::class.java, Long::class.java, Prices::class.java, Long::class.java, Long::class.java, OrderStatus::class.java, Price::class.java, List::class.java, List::class.java, List::class.java, List::class.java, PaymentMethod::class.java, Long::class.java, EarlyOrderConclusion::class.java, DeliveryCommunication::class.java, Delivery::class.java, Pickup::class.java, Long::class.javaObjectType, Long::class.javaObjectType, List::class.java, List::class.java, Boolean::class.java, Boolean::class.java, Mov::class.java, SpendingLimit::class.java, List::class.java, List::class.java, Availability::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order of the lookup above: the 33 properties, then mask0,
      // mask1 and null for Util.DEFAULT_CONSTRUCTOR_MARKER. For each set bit, the constructor
      // ignores the passed value and evaluates the property's default. The unboxed locals must
      // therefore not be null there, and that holds because the numeric and Boolean locals start
      // non-null and only non-null reads replace them. Exceptions thrown inside the constructor
      // reach the caller wrapped by reflection.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          storeId,
          basketId,
          numberOfBoxes,
          created,
          pickedUp,
          prices,
          numberOfCrates,
          numberOfPlasticBags,
          status,
          leftToPay,
          orderDiscounts,
          productDiscounts,
          invalidDiscounts,
          payments,
          paymentMethod,
          excess,
          earlyOrderConclusion,
          shipping,
          delivery,
          pickup,
          orderCutOffDate,
          cutOffDateTime,
          orderProducts,
          notInStockProducts,
          containsRestrictedProducts,
          allowsRefund,
          mov,
          spendingLimit,
          notDeliveredProducts,
          substitutedProducts,
          availability,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes all 33 properties in options order, delegating each one to the same adapter that
   * fromJson uses. Whether null members appear as JSON null or are dropped depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Order?) {
    // Only a non-null Order can be written. Callers that need to write null should use the
    // nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    orderTypeAdapter.toJson(writer, value_.type)
    // The key is storeID, not the property name storeId, so output parses back through options
    // index 2.
    writer.name("storeID")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("basketId")
    nullableStringAdapter.toJson(writer, value_.basketId)
    writer.name("numberOfBoxes")
    intAdapter.toJson(writer, value_.numberOfBoxes)
    writer.name("created")
    longAdapter.toJson(writer, value_.created)
    writer.name("pickedUp")
    longAdapter.toJson(writer, value_.pickedUp)
    writer.name("prices")
    nullablePricesAdapter.toJson(writer, value_.prices)
    writer.name("numberOfCrates")
    longAdapter.toJson(writer, value_.numberOfCrates)
    writer.name("numberOfPlasticBags")
    longAdapter.toJson(writer, value_.numberOfPlasticBags)
    writer.name("status")
    orderStatusAdapter.toJson(writer, value_.status)
    writer.name("leftToPay")
    nullablePriceAdapter.toJson(writer, value_.leftToPay)
    writer.name("orderDiscounts")
    nullableListOfOrderDiscountAdapter.toJson(writer, value_.orderDiscounts)
    writer.name("productDiscounts")
    nullableListOfOrderDiscountAdapter.toJson(writer, value_.productDiscounts)
    writer.name("invalidDiscounts")
    nullableListOfOrderDiscountAdapter.toJson(writer, value_.invalidDiscounts)
    writer.name("payments")
    nullableListOfPaymentAdapter.toJson(writer, value_.payments)
    writer.name("paymentMethod")
    nullablePaymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("excess")
    longAdapter.toJson(writer, value_.excess)
    writer.name("earlyOrderConclusion")
    nullableEarlyOrderConclusionAdapter.toJson(writer, value_.earlyOrderConclusion)
    writer.name("shipping")
    nullableDeliveryCommunicationAdapter.toJson(writer, value_.shipping)
    writer.name("delivery")
    nullableDeliveryAdapter.toJson(writer, value_.delivery)
    writer.name("pickup")
    nullablePickupAdapter.toJson(writer, value_.pickup)
    writer.name("orderCutOffDate")
    nullableLongAdapter.toJson(writer, value_.orderCutOffDate)
    writer.name("cutOffDateTime")
    nullableLongAdapter.toJson(writer, value_.cutOffDateTime)
    writer.name("orderProducts")
    listOfOrderProductAdapter.toJson(writer, value_.orderProducts)
    writer.name("notInStockProducts")
    nullableListOfOrderProductAdapter.toJson(writer, value_.notInStockProducts)
    writer.name("containsRestrictedProducts")
    booleanAdapter.toJson(writer, value_.containsRestrictedProducts)
    writer.name("allowsRefund")
    booleanAdapter.toJson(writer, value_.allowsRefund)
    writer.name("mov")
    nullableMovAdapter.toJson(writer, value_.mov)
    writer.name("spendingLimit")
    nullableSpendingLimitAdapter.toJson(writer, value_.spendingLimit)
    // notDeliveredProducts is written under mancoProducts, the key that fromJson reads into the
    // same property, so a write then read gives the same list back.
    writer.name("mancoProducts")
    listOfOrderProductAdapter.toJson(writer, value_.notDeliveredProducts)
    writer.name("substitutedProducts")
    listOfOrderSubstituteProductAdapter.toJson(writer, value_.substitutedProducts)
    writer.name("availability")
    // availability is written last, matching index 32 and the single bit used in mask1.
    availabilityAdapter.toJson(writer, value_.availability)
    writer.endObject()
  }
}
