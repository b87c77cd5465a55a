/*
 * Converts between a JSON object and a BasketItemDTO with Moshi, handing each property to an
 * adapter fetched from the Moshi instance when this adapter is built. fromJson reads keys in any
 * order and skips unknown ones. It records in a bit mask which defaulted properties were present,
 * then builds the object through the class's synthetic defaults constructor, which is looked up by
 * reflection once and cached. toJson writes all seven keys in a fixed order.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketItemDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasketItemDTO>() {
  /**
   * Each name's position is the index that selectName returns and that the when branches match on,
   * so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "type", "version",
      "quantity", "productType", "marked", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "version")

  private val basketProductQuantityAdapter: JsonAdapter<BasketProductQuantity> =
      moshi.adapter(BasketProductQuantity::class.java, emptySet(), "quantity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "marked")

  private val dataAdapter: JsonAdapter<BasketItemDTO.Data> =
      moshi.adapter(BasketItemDTO.Data::class.java, emptySet(), "data")

  /**
   * Set on the first fromJson call and reused afterwards; concurrent first calls may each do the
   * lookup, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<BasketItemDTO>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("BasketItemDTO").append(')') }

  override fun fromJson(reader: JsonReader): BasketItemDTO {
    var uuid: String? = null
    var type: String? = null
    // Starts at 0 only because the constructor takes a primitive int; while bit 2 of mask0 stays
    // set, the constructor uses the declared default instead.
    var version: Int? = 0
    var quantity: BasketProductQuantity? = null
    var productType: String? = null
    var marked: Boolean? = null
    var data: BasketItemDTO.Data? = null
    // All bits set means every defaulted parameter takes its default: uuid is bit 0, version bit
    // 2, quantity bit 3 and productType bit 4. Reading a key clears its bit, so input with only
    // uuid and version yields 0xfffffffa, and quantity and productType still default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          // uuid alone uses a nullable adapter, so an explicit null is stored and still clears bit
          // 0, giving null rather than the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // type, marked and data have no mask bit, so they are required: an explicit null throws
        // here, and an absent key throws when the constructor arguments are built.
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
            reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          quantity = basketProductQuantityAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("quantity", "quantity", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
              "productType", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> marked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marked",
            "marked", reader)
        6 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<BasketItemDTO> = this.constructorRef ?:
        BasketItemDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, BasketProductQuantity::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, BasketItemDTO.Data::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // After the seven properties come the mask and a null for the marker parameter that the
    // synthetic constructor's signature requires; for a repeated key, the last value read is
    // passed.
    return localConstructor.newInstance(
        uuid,
        type ?: throw Util.missingProperty("type", "type", reader),
        version,
        quantity,
        productType,
        marked ?: throw Util.missingProperty("marked", "marked", reader),
        data ?: throw Util.missingProperty("data", "data", reader),
        mask0,
        null
    )
  }

  /**
   * Writes every property, including uuid when it is null; defaulted values are written out
   * explicitly.
   */
  override fun toJson(writer: JsonWriter, value: BasketItemDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.name("quantity")
    basketProductQuantityAdapter.toJson(writer, value.quantity)
    writer.name("productType")
    stringAdapter.toJson(writer, value.productType)
    writer.name("marked")
    booleanAdapter.toJson(writer, value.marked)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
