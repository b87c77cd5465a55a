package com.obdalio.basketlegacy.domain.data.shoppinglist

import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.dto.Prices
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingListDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppingListData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "version", "items",
      "prices", "pickup", "excess", "movMessage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "version")

  private val mutableListOfAbstractSLIAdapter: JsonAdapter<MutableList<AbstractSLI>> = moshi.adapter(Types.newParameterizedType(List::class.java, AbstractSLI::class.java), emptySet(),
      "items")

  private val pricesAdapter: JsonAdapter<Prices> = moshi.adapter(Prices::class.java, emptySet(),
      "prices")

  private val nullableTimeSlotAdapter: JsonAdapter<TimeSlot?> = moshi.adapter(TimeSlot::class.java, emptySet(),
      "timeSlot")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "excess")

  @Volatile
  private var constructorRef: Constructor<ShoppingListData>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShoppingListData").append(')') }

  override fun fromJson(reader: JsonReader): ShoppingListData {
    var uuid: String? = null
    var version = 0
    var items: MutableList<AbstractSLI>? = null
    var prices: Prices? = null
    var timeSlot: TimeSlot? = null
    var excess = 0L
    var movMessage: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          items = mutableListOfAbstractSLIAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices",
              "prices", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          timeSlot = nullableTimeSlotAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          excess = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excess",
              "excess", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          movMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return ShoppingListData(
          uuid = uuid,
          version = version,
          items = items!!,
          prices = prices!!,
          timeSlot = timeSlot,
          excess = excess,
          movMessage = movMessage
      )
    } else {
      val localConstructor: Constructor<ShoppingListData> = this.constructorRef ?:
          ShoppingListData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, List::class.java, Prices::class.java, TimeSlot::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          uuid,
          version,
          items,
          prices,
          timeSlot,
          excess,
          movMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShoppingListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("items")
    // items is protected in BaseSynchronizeList, so the public view of it is written: the items
    // not marked deleted.
    mutableListOfAbstractSLIAdapter.toJson(writer, value_.getAllItems().toMutableList())
    writer.name("prices")
    pricesAdapter.toJson(writer, value_.prices)
    writer.name("pickup")
    nullableTimeSlotAdapter.toJson(writer, value_.timeSlot)
    writer.name("excess")
    longAdapter.toJson(writer, value_.excess)
    writer.name("movMessage")
    nullableStringAdapter.toJson(writer, value_.movMessage)
    writer.endObject()
  }
}
