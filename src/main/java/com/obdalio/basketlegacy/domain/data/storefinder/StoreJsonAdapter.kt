/*
 * Converts Store values to and from JSON objects through Moshi, delegating each property to an
 * adapter looked up once per property type when the adapter is built. fromJson matches each key to
 * an index in the options table, records which constructor parameters were supplied by clearing
 * bits in an int mask, and then builds the Store through a reflectively found defaults constructor
 * that is cached after first use. toJson writes all eighteen properties in a fixed order, using
 * the same JSON key names as the options table so written objects can be read back.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import com.obdalio.base.data.ImageInfo
import com.obdalio.services.store.models.OpeningTimes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class StoreJsonAdapter(moshi: Moshi) : JsonAdapter<Store>() {
  /**
   * The position of each name here is the index selectName returns, so it drives both the when
   * branches and the mask bit each branch clears; reordering it means renumbering both. Index 15
   * is the key "newLocation", which fills the isNewLocation property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "complexNumber",
      "name", "type", "streetAddress", "cityName", "zipCode", "phoneNumber", "openingTimes",
      "specialOpeningTimes", "longitude", "latitude", "distance", "facilities", "images",
      "newLocation", "isHomeStore", "priceLine")

  /**
   * This non-null adapter serves both id and complexNumber; a JSON null for either is turned into
   * an unexpectedNull error by the caller rather than stored.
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

  private val listOfSpecialOpeningTimesAdapter: JsonAdapter<List<SpecialOpeningTimes>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SpecialOpeningTimes::class.java), emptySet(), "specialOpeningTimes")

  /**
   * Shared by longitude, latitude and distance, all of which reject a JSON null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "longitude")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "facilities")

  private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> = moshi.adapter(ImageInfo::class.java,
      emptySet(), "images")

  /**
   * The label names the property isNewLocation even though the JSON key is "newLocation".
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isNewLocation")

  /**
   * Holds the constructor after the first lookup; two threads racing on the first call would each
   * store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Store>? = null

  override fun toString(): String {
    // The capacity 27 equals the length of the returned text: 20 characters, a parenthesis,
    // "Store" and a parenthesis.
    val sb = StringBuilder(27)
    
    sb.append("GeneratedJsonAdapter").append('(').append("Store").append(')')
    return sb.toString()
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
    // These start values are placeholders passed only when the key is absent; the corresponding
    // mask bit stays set in that case, so the constructor substitutes the Store default instead.
    var longitude: Double? = 0.0
    var latitude: Double? = 0.0
    var distance: Double? = 0.0
    var facilities: List<String>? = null
    var images: ImageInfo? = null
    var isNewLocation: Boolean? = false
    var isHomeStore: Boolean? = false
    var priceLine: String? = null
    // Bit i stands for constructor parameter i, and a set bit means the default should be used;
    // for example reading "name" (index 2) ANDs with 0xfffffffb, turning -1 into 0xfffffffb so
    // only bit 2 reports a supplied value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No mask bit is cleared for id; if it never appears it is reported as missing when the
        // constructor arguments are built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          complexNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complexNumber",
              "complexNumber", reader)
          // Clears bit 1, the complexNumber parameter, using mask 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          streetAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // A present key holding JSON null throws here, while an absent key leaves the
          // constructor default in place.
          openingTimes = listOfOpeningTimesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openingTimes",
              "openingTimes", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          specialOpeningTimes = listOfSpecialOpeningTimesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specialOpeningTimes",
              "specialOpeningTimes", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          distance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
              "distance", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          facilities = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          images = nullableImageInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // The error carries both the property name and the JSON key, since they differ.
          isNewLocation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewLocation",
              "newLocation", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isHomeStore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHomeStore",
              "isHomeStore", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        // Clears bit 17, the last parameter, with 0xfffdffff; bits above 17 stay set and have no
        // matching parameter.
        17 -> {
          priceLine = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key; a
          // repeated known key simply overwrites the earlier value.
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before construction, so a malformed tail fails before any Store
    // is created.
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        Store::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Store.Type::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, Double::class.java, Double::class.java, Double::class.java, List::class.java, ImageInfo::class.java, Boolean::class.java, Boolean::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // The parameter list ends with the int mask and the marker type, matching the last two
      // arguments passed below.
      this.constructorRef = it
    }
    // Arguments must follow the parameter order above exactly; id is checked first and throws
    // missingProperty if it never appeared.
    return localConstructor.newInstance(
        /* id = */ id ?: throw Util.missingProperty("id", "id", reader),
        /* complexNumber = */ complexNumber,
        /* name = */ name,
        /* type = */ type,
        /* streetAddress = */ streetAddress,
        /* cityName = */ cityName,
        /* zipCode = */ zipCode,
        /* phoneNumber = */ phoneNumber,
        /* openingTimes = */ openingTimes,
        /* specialOpeningTimes = */ specialOpeningTimes,
        /* longitude = */ longitude,
        /* latitude = */ latitude,
        /* distance = */ distance,
        /* facilities = */ facilities,
        /* images = */ images,
        /* isNewLocation = */ isNewLocation,
        /* isHomeStore = */ isHomeStore,
        /* priceLine = */ priceLine,
        /* mask0 = */ mask0,
        /* DefaultConstructorMarker = */ null
    )
  }

  /**
   * Only non-null values are accepted; callers needing null support must use the nullSafe wrapper
   * the message names.
   */
  override fun toJson(writer: JsonWriter, value: Store?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in each call; nullable properties are still passed to their adapters,
    // and whether a null entry appears depends on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("complexNumber")
    stringAdapter.toJson(writer, value.complexNumber)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value.type)
    writer.name("streetAddress")
    nullableStringAdapter.toJson(writer, value.streetAddress)
    writer.name("cityName")
    nullableStringAdapter.toJson(writer, value.cityName)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value.zipCode)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("openingTimes")
    listOfOpeningTimesAdapter.toJson(writer, value.openingTimes)
    writer.name("specialOpeningTimes")
    listOfSpecialOpeningTimesAdapter.toJson(writer, value.specialOpeningTimes)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("distance")
    doubleAdapter.toJson(writer, value.distance)
    writer.name("facilities")
    nullableListOfStringAdapter.toJson(writer, value.facilities)
    writer.name("images")
    nullableImageInfoAdapter.toJson(writer, value.images)
    // Uses the "newLocation" key rather than the property name so fromJson maps it back to index
    // 15.
    writer.name("newLocation")
    booleanAdapter.toJson(writer, value.isNewLocation)
    writer.name("isHomeStore")
    booleanAdapter.toJson(writer, value.isHomeStore)
    writer.name("priceLine")
    nullableStringAdapter.toJson(writer, value.priceLine)
    writer.endObject()
  }
}
