/*
 * Converts Basket to and from JSON with Moshi. fromJson reads known names into locals and tracks
 * in a bitmask which ones appeared. It then calls Basket's defaults constructor, found by
 * reflection and cached, so absent properties take their declared defaults. Nullable fields accept
 * JSON null, while version, items, prices and excess throw on an explicit null. toJson writes
 * every property in the same order as the options table.
 */
package com.obdalio.services.basket.dto

import com.obdalio.basketlegacy.domain.data.products.Prices
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BasketJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Basket>() {
  /**
   * The JSON name "pickup" maps to the timeSlot property in both directions. The index order here
   * drives the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "version", "items",
      "prices", "pickup", "excess", "movMessage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  private val mutableListOfBasketItemDTOAdapter: JsonAdapter<MutableList<BasketItemDTO>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, BasketItemDTO::class.java),
      emptySet(), "items")

  private val pricesAdapter: JsonAdapter<Prices> = moshi.adapter(Prices::class.java, emptySet(),
      "prices")

  private val nullableTimeSlotAdapter: JsonAdapter<TimeSlot?> =
      moshi.adapter(TimeSlot::class.java, emptySet(), "timeSlot")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "excess")

  /**
   * The constructor is cached after the first lookup. Concurrent first calls may each look it up
   * and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Basket>? = null

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Basket").append(')') }

  public override fun fromJson(reader: JsonReader): Basket {
    var uuid: String? = null
    var version: Int = 0
    var items: MutableList<BasketItemDTO>? = null
    var prices: Prices? = null
    var timeSlot: TimeSlot? = null
    var excess: Long = 0L
    var movMessage: String? = null
    // Every bit starts set. Each property read clears its own bit, from bit 0 for uuid to bit 6
    // for movMessage, and the defaults constructor treats a still-set bit as "use the declared
    // default". Example: JSON with only uuid and items gives -1 and ~1 and ~4 = 0xFFFFFFFA, so
    // version, prices, timeSlot, excess and movMessage fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null is rejected for this primitive field. An absent name instead leaves
          // its bit set, so the placeholder 0 is ignored.
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // The null check only fires when the name is present. A missing items, prices, version
          // or excess relies on Basket's defaults instead.
          items = mutableListOfBasketItemDTOAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("items", "items", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices", "prices",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          timeSlot = nullableTimeSlotAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          excess = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excess", "excess",
              reader)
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
    // Reflectively invoke the synthetic defaults constructor marker
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        Basket::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
        List::class.java, Prices::class.java, TimeSlot::class.java, Long::class.java,
        String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The trailing null fills the marker slot. The values passed must follow the same order as the
    // getDeclaredConstructor parameter types.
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

  public override fun toJson(writer: JsonWriter, value: Basket?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.name("items")
    mutableListOfBasketItemDTOAdapter.toJson(writer, value.items)
    writer.name("prices")
    pricesAdapter.toJson(writer, value.prices)
    writer.name("pickup")
    nullableTimeSlotAdapter.toJson(writer, value.timeSlot)
    writer.name("excess")
    longAdapter.toJson(writer, value.excess)
    writer.name("movMessage")
    nullableStringAdapter.toJson(writer, value.movMessage)
    writer.endObject()
  }
}
