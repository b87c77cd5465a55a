package com.obdalio.services.checkout.oneclick

import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OneClickCheckoutResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OneClickCheckoutResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fulfilment", "store", "slot",
      "deliveryAddress", "deliveryStores")

  private val nullableOrderTypeFulfilmentAdapter: JsonAdapter<OneClickCheckoutResult.OrderTypeFulfilment?> = moshi.adapter(OneClickCheckoutResult.OrderTypeFulfilment::class.java, emptySet(),
      "fulfilment")

  private val nullableStoreAdapter: JsonAdapter<Store?> = moshi.adapter(Store::class.java, emptySet(),
      "store")

  private val nullableTimeSlotAdapter: JsonAdapter<TimeSlot?> = moshi.adapter(TimeSlot::class.java, emptySet(),
      "slot")

  private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(),
      "deliveryAddress")

  private val nullableListOfStoreAdapter: JsonAdapter<List<Store>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Store::class.java), emptySet(),
      "deliveryStores")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OneClickCheckoutResult").append(')') }

  override fun fromJson(reader: JsonReader): OneClickCheckoutResult {
    var fulfilment: OneClickCheckoutResult.OrderTypeFulfilment? = null
    var store: Store? = null
    var slot: TimeSlot? = null
    var deliveryAddress: Address? = null
    var deliveryStores: List<Store>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fulfilment = nullableOrderTypeFulfilmentAdapter.fromJson(reader)
        1 -> store = nullableStoreAdapter.fromJson(reader)
        2 -> slot = nullableTimeSlotAdapter.fromJson(reader)
        3 -> deliveryAddress = nullableAddressAdapter.fromJson(reader)
        4 -> deliveryStores = nullableListOfStoreAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OneClickCheckoutResult(
        fulfilment = fulfilment,
        store = store,
        slot = slot,
        deliveryAddress = deliveryAddress,
        deliveryStores = deliveryStores
    )
  }

  override fun toJson(writer: JsonWriter, value_: OneClickCheckoutResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fulfilment")
    nullableOrderTypeFulfilmentAdapter.toJson(writer, value_.fulfilment)
    writer.name("store")
    nullableStoreAdapter.toJson(writer, value_.store)
    writer.name("slot")
    nullableTimeSlotAdapter.toJson(writer, value_.slot)
    writer.name("deliveryAddress")
    nullableAddressAdapter.toJson(writer, value_.deliveryAddress)
    writer.name("deliveryStores")
    nullableListOfStoreAdapter.toJson(writer, value_.deliveryStores)
    writer.endObject()
  }
}
