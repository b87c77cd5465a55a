/*
 * Converts Store objects to and from JSON objects with Moshi. Each property is handled by a
 * per-type adapter built once in the constructor. fromJson reads keys in any order through a fixed
 * option table and records in a bit mask which defaulted properties appeared. If every one
 * appeared, it calls Store's constructor directly; otherwise it reflectively calls the Kotlin
 * defaults constructor, cached in constructorRef, so Store fills in the missing ones. toJson
 * writes every property back under the same keys, so its output reads back through fromJson.
 */
package com.obdalio.services.account.store

import com.obdalio.base.data.ImageInfo
import com.obdalio.services.store.Store
import com.obdalio.services.store.models.OpeningTimes
import com.obdalio.services.store.models.SpecialOpeningTimes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StoreJsonAdapter(moshi: Moshi) : JsonAdapter<Store>() {
  /**
   * The key order here fixes the index that selectName returns, and index n clears mask bit n in
   * fromJson, so inserting a key shifts both the when branches and the bits. The JSON keys
   * newLocation, longitude, latitude and distance differ from their property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "complexNumber", "name",
      "type", "streetAddress", "cityName", "zipCode", "phoneNumber", "openingTimes",
      "specialOpeningTimes", "longitude", "latitude", "distance", "facilities", "images",
      "newLocation", "isHomeStore", "priceLine", "isFullyBooked", "isLastOrderStore")

  /**
   * Each adapter is shared by every property of its type; stringAdapter serves both id and
   * complexNumber, and fromJson rejects null for both.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableTypeAdapter: JsonAdapter<Store.Type?> = moshi.adapter(Store.Type::class.java,
      emptySet(), "type")

  private val listOfOpeningTimesAdapter: JsonAdapter<List<OpeningTimes>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpeningTimes::class.java),
      emptySet(), "openingTimes")

  private val listOfSpecialOpeningTimesAdapter: JsonAdapter<List<SpecialOpeningTimes>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpecialOpeningTimes::class.java),
      emptySet(), "specialOpeningTimes")

  /**
   * Boxed Double so a JSON null stays null for longitude, latitude and distance.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "_longitude")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "facilities")

  private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> = moshi.adapter(ImageInfo::class.java,
      emptySet(), "images")

  /**
   * Primitive Boolean adapter shared by the four flags; a JSON null comes back as null, which
   * fromJson turns into an unexpectedNull error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isNewLocation")

  /**
   * The defaults constructor is cached after its first lookup and is volatile so other threads see
   * it; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Store>? = null

  /**
   * 27 is the exact length of GeneratedJsonAdapter(Store): 21 + 5 + 1 characters.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Store").append(')')
  }

  override fun fromJson(reader: JsonReader): Store {
    var id: String? = null
    var complexNumber: String? = null
    var name: String? = null
    var type: Store.Type? = null
    var streetAddress: String? = null
    var cityName: String? = null
    var zipCode: String? = null
    var phoneNumber: String? = null
    var openingTimes: List<OpeningTimes>? = null
    var specialOpeningTimes: List<SpecialOpeningTimes>? = null
    var _longitude: Double? = null
    var _latitude: Double? = null
    var _distance: Double? = null
    var facilities: List<String>? = null
    var images: ImageInfo? = null
    // Flags start as false rather than null so the reflective call can unbox them into primitive
    // parameters when their key is absent.
    var isNewLocation: Boolean? = false
    var isHomeStore: Boolean? = false
    var priceLine: String? = null
    var isFullyBooked: Boolean? = false
    var isLastOrderStore: Boolean? = false
    // All 32 bits start set, and each key read clears its own bit, so a bit still set means that
    // property keeps Store's default. Bit 0, for id, is never cleared.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id fails here, while a missing id fails later with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> {
          complexNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complexNumber", "complexNumber", reader)
          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }

        3 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
          streetAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }

        5 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }

        6 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }

        7 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }

        8 -> {
          openingTimes = listOfOpeningTimesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("openingTimes", "openingTimes", reader)
          mask0 = mask0 and 0x00000100.inv()
        }

        9 -> {
          specialOpeningTimes = listOfSpecialOpeningTimesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specialOpeningTimes", "specialOpeningTimes", reader)
          mask0 = mask0 and 0x00000200.inv()
        }

        10 -> {
          _longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }

        11 -> {
          _latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }

        12 -> {
          _distance = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }

        13 -> {
          facilities = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }

        14 -> {
          images = nullableImageInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }

        15 -> {
          isNewLocation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewLocation", "newLocation", reader)
          mask0 = mask0 and 0x00008000.inv()
        }

        16 -> {
          isHomeStore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHomeStore", "isHomeStore", reader)
          mask0 = mask0 and 0x00010000.inv()
        }

        17 -> {
          priceLine = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }

        18 -> {
          isFullyBooked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFullyBooked", "isFullyBooked", reader)
          mask0 = mask0 and 0x00040000.inv()
        }

        19 -> {
          isLastOrderStore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLastOrderStore", "isLastOrderStore", reader)
          mask0 = mask0 and 0x00080000.inv()
        }

        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields don't stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff00001 is the mask once all nineteen defaulted keys, bits 1 to 19, were read: only bit 0
    // and the unused high bits remain. For example, if name is absent, bit 2 (0x4) stays set, the
    // mask is 0xfff00005 and the reflective path runs. Each branch that feeds a !! below throws on
    // null, so those !! cannot fail here.
    if (mask0 == 0xfff00001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Store(
        id = id ?: throw Util.missingProperty("id", "id", reader),
         complexNumber = complexNumber!!,
         name = name,
          type = type,
          streetAddress = streetAddress,
          cityName = cityName,
          zipCode = zipCode,
          phoneNumber = phoneNumber,
          openingTimes = openingTimes!!,
          specialOpeningTimes = specialOpeningTimes!!,
          _longitude = _longitude,
          _latitude = _latitude,
          _distance = _distance,
          facilities = facilities,
          images = images,
          isNewLocation = isNewLocation!!,
          isHomeStore = isHomeStore!!,
          priceLine = priceLine,
          isFullyBooked = isFullyBooked!!,
          isLastOrderStore = isLastOrderStore!!,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Store> = this.constructorRef ?: Store::class.java.getDeclaredConstructor(String::class.java,String::class.java, String::class.java, Store.Type::class.java, String::class.java,String::class.java, String::class.java, String::class.java,List::class.java,List::class.java, Double::class.javaObjectType, Double::class.javaObjectType,Double::class.javaObjectType, List::class.java,ImageInfo::class.java, kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,  String::class.java,kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Storing the constructor lets later calls skip getDeclaredConstructor.
        this.constructorRef = it
      }

      // Arguments follow the constructor's order, then mask0 tells the defaults constructor which
      // parameters to replace with their defaults, then null fills the marker slot. Values left
      // null here, such as a missing complexNumber, are ignored because their mask bit is set. The
      // parameter types in the lookup above must stay in step with Store's constructor.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        complexNumber,
        name,
        type,
        streetAddress,
        cityName,
        zipCode,
        phoneNumber,
        openingTimes,
        specialOpeningTimes,
        _longitude,
        _latitude,
        _distance,
        facilities,
        images,
        isNewLocation,
        isHomeStore,
        priceLine,
        isFullyBooked,
        isLastOrderStore,
        mask0,
        /*DefaultConstructorMarker*/
        null
      )
    }
  }

  /**
   * Writing a null Store is refused; callers wanting null output wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Store?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written with the same spelling as options, including newLocation for isNewLocation,
    // so the output parses back with fromJson.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("complexNumber")
    stringAdapter.toJson(writer, value_.complexNumber)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)

    writer.name("streetAddress")
    nullableStringAdapter.toJson(writer, value_.streetAddress)

    writer.name("cityName")
    nullableStringAdapter.toJson(writer, value_.cityName)

    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)

    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)

    writer.name("openingTimes")
    listOfOpeningTimesAdapter.toJson(writer, value_.openingTimes)

    writer.name("specialOpeningTimes")
    listOfSpecialOpeningTimesAdapter.toJson(writer, value_.specialOpeningTimes)

    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_._longitude)

    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_._latitude)

    writer.name("distance")
    nullableDoubleAdapter.toJson(writer, value_._distance)

    writer.name("facilities")
    nullableListOfStringAdapter.toJson(writer, value_.facilities)

    writer.name("images")
    nullableImageInfoAdapter.toJson(writer, value_.images)

    writer.name("newLocation")
    booleanAdapter.toJson(writer, value_.isNewLocation)

    writer.name("isHomeStore")
    booleanAdapter.toJson(writer, value_.isHomeStore)

    writer.name("priceLine")
    nullableStringAdapter.toJson(writer, value_.priceLine)

    writer.name("isFullyBooked")
    booleanAdapter.toJson(writer, value_.isFullyBooked)

    writer.name("isLastOrderStore")
    booleanAdapter.toJson(writer, value_.isLastOrderStore)

    writer.endObject()
  }
}
