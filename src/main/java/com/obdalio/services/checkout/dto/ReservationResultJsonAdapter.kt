/*
 * Converts ReservationResult to and from a JSON object with the keys timeSlot, pickupPoint and
 * deliveryAddress, passing each value to a nullable adapter from the given Moshi. fromJson records
 * in a bit mask whether deliveryAddress was read. It then uses either the primary constructor or a
 * cached reflective one that applies defaults.
 */
package com.obdalio.services.checkout.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ReservationResult JSON adapter.
 */

internal class ReservationResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationResult>() {
  /**
   * The order fixes the selectName indexes used in fromJson: 0 is timeSlot, 1 is pickupPoint and 2
   * is deliveryAddress.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("timeSlot", "pickupPoint", "deliveryAddress")

  /**
   * Serves the reservation property, which appears in JSON under the key timeSlot.
   */
  private val nullableReservationDataAdapter: JsonAdapter<ReservationData?> = moshi.adapter(
      ReservationData::class.java, emptySet(), "reservation")

  private val nullablePickupPointDataAdapter: JsonAdapter<PickupPointData?> = moshi.adapter(
      PickupPointData::class.java, emptySet(), "pickupPoint")

  private val nullableDeliveryAddressDataAdapter: JsonAdapter<DeliveryAddressData?> =
      moshi.adapter(DeliveryAddressData::class.java, emptySet(), "deliveryAddress")

  @Volatile
  private var constructorRef: Constructor<ReservationResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReservationResult)"

  override fun fromJson(reader: JsonReader): ReservationResult {
    var reservation: ReservationData? = null
    var pickupPoint: PickupPointData? = null
    var deliveryAddress: DeliveryAddressData? = null
    // Starts with all bits set, and only bit 0x4 is ever cleared, so after the loop the mask is
    // either -1 or -5.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservation = nullableReservationDataAdapter.fromJson(reader)
        }
        1 -> {
          pickupPoint = nullablePickupPointDataAdapter.fromJson(reader)
        }
        2 -> {
          deliveryAddress = nullableDeliveryAddressDataAdapter.fromJson(reader)
          // deliveryAddress has a default value; clear its bit once it has been read
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when deliveryAddress was present in the JSON, even as JSON null.
    if (mask0 == 0x4.inv()) {
      return ReservationResult(reservation, pickupPoint, deliveryAddress)
    } else {
      val localConstructor: Constructor<ReservationResult> = this.constructorRef
          ?: ReservationResult::class.java.getDeclaredConstructor(
              ReservationData::class.java,
              PickupPointData::class.java,
              DeliveryAddressData::class.java,
              Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and a null marker let parameters that have defaults and whose bits are still set
      // take those defaults.
      return localConstructor.newInstance(
          reservation,
          pickupPoint,
          deliveryAddress,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReservationResult?) {
    // A null value is rejected rather than written as JSON null.
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeSlot")
    nullableReservationDataAdapter.toJson(writer, value_.reservation)
    writer.name("pickupPoint")
    nullablePickupPointDataAdapter.toJson(writer, value_.pickupPoint)
    writer.name("deliveryAddress")
    nullableDeliveryAddressDataAdapter.toJson(writer, value_.deliveryAddress)
    writer.endObject()
  }
}
