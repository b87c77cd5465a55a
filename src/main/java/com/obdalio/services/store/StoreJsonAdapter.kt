/*
 * Converts a Store to and from a JSON object with twenty keys, using one Moshi delegate adapter
 * per value type, with some delegates shared across several keys. fromJson walks the object once.
 * For each key it matches the name against the options table by index, stores the decoded value in
 * a local and clears that key's bit in mask0. Unknown keys are skipped, and a repeated key keeps
 * its last value. After the object closes, the mask decides whether to call the Store constructor
 * directly or to call Kotlin's defaults constructor by reflection, which is cached in
 * constructorRef; toJson writes the same keys back in the same order.
 */
package com.obdalio.services.store

import com.obdalio.base.data.ImageInfo
import com.obdalio.services.store.models.OpeningTimes
import com.obdalio.services.store.models.SpecialOpeningTimes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StoreJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Store>() {

    /**
     * The position of each name fixes the index selectName returns. The when branches in fromJson
     * and each key's mask bit (bit n for index n) both depend on that position, so inserting a key
     * means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "complexNumber", "name",
            "type", "streetAddress", "cityName", "zipCode", "phoneNumber", "openingTimes",
            "specialOpeningTimes", "longitude", "latitude", "distance", "facilities", "images",
            "newLocation", "isHomeStore", "priceLine", "isFullyBooked", "isLastOrderStore")

    /**
     * The last argument of each moshi.adapter call is a name Moshi uses when reporting a failed
     * adapter lookup; it does not select a JSON key. This delegate serves both required string
     * keys, id and complexNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "name")

    private val nullableTypeAdapter: JsonAdapter<Store.Type?> = moshi.adapter<Store.Type?>(
            Store.Type::class.java, emptySet(), "type")

    private val listOfOpeningTimesAdapter: JsonAdapter<List<OpeningTimes>> =
            moshi.adapter<List<OpeningTimes>>(Types.newParameterizedType(List::class.java,
                    OpeningTimes::class.java), emptySet(), "openingTimes")

    private val listOfSpecialOpeningTimesAdapter: JsonAdapter<List<SpecialOpeningTimes>> =
            moshi.adapter<List<SpecialOpeningTimes>>(Types.newParameterizedType(List::class.java,
                    SpecialOpeningTimes::class.java), emptySet(), "specialOpeningTimes")

    /**
     * Shared by longitude, latitude and distance. javaObjectType requests the boxed Double
     * adapter, so a JSON null decodes to null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "_longitude")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "facilities")

    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
            moshi.adapter<ImageInfo?>(ImageInfo::class.java, emptySet(), "images")

    /**
     * Shared by the four required flags: newLocation, isHomeStore, isFullyBooked and
     * isLastOrderStore.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isNewLocation")

    @Volatile
    private var constructorRef: Constructor<Store>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Store)"

    /**
     * Expects the reader at the start of an object. It throws when id is missing, when a non-null
     * key holds JSON null, or when a delegate rejects a value.
     */
    override fun fromJson(reader: JsonReader): Store {
        reader.beginObject()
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
        // The flags start as false so that the reflective argument array never holds null for a
        // primitive boolean parameter, which reflection cannot unbox. When the key is absent, its
        // mask bit stays set and the constructor supplies the value instead.
        var newLocation: Boolean? = false
        var isHomeStore: Boolean? = false
        var priceLine: String? = null
        var isFullyBooked: Boolean? = false
        var isLastOrderStore: Boolean? = false
        // One bit per constructor parameter; a cleared bit means the value was read from JSON
        var mask0 = -1
        // Values are assigned in whatever order keys arrive. A key that appears twice is decoded
        // twice, and only the later value survives.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched names and their whole values, nested objects included, are
                    // discarded, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // id clears no mask bit, so bit 0 stays set on every path. Its absence is caught
                // only after the loop, by missingProperty, in both branches.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    complexNumber = stringAdapter.fromJson(reader)
                    if (complexNumber == null) {
                        throw Util.unexpectedNull("complexNumber", "complexNumber", reader)
                    }
                    // complexNumber rejects an explicit null here. An absent key, however, only
                    // leaves bit 0x2 set, and the reflective branch hands that case to the Store
                    // constructor.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // For nullable keys, a key present with JSON null still clears its bit. The
                    // constructor then receives null rather than its default.
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    streetAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    openingTimes = listOfOpeningTimesAdapter.fromJson(reader)
                    if (openingTimes == null) {
                        throw Util.unexpectedNull("openingTimes", "openingTimes", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    specialOpeningTimes = listOfSpecialOpeningTimesAdapter.fromJson(reader)
                    if (specialOpeningTimes == null) {
                        throw Util.unexpectedNull("specialOpeningTimes", "specialOpeningTimes",
                                reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    _longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    _latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    _distance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    facilities = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    images = nullableImageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // The JSON key is newLocation but the Store property is isNewLocation, so the
                    // error names both.
                    newLocation = booleanAdapter.fromJson(reader)
                    if (newLocation == null) {
                        throw Util.unexpectedNull("isNewLocation", "newLocation", reader)
                    }
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    isHomeStore = booleanAdapter.fromJson(reader)
                    if (isHomeStore == null) {
                        throw Util.unexpectedNull("isHomeStore", "isHomeStore", reader)
                    }
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    priceLine = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    isFullyBooked = booleanAdapter.fromJson(reader)
                    if (isFullyBooked == null) {
                        throw Util.unexpectedNull("isFullyBooked", "isFullyBooked", reader)
                    }
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    isLastOrderStore = booleanAdapter.fromJson(reader)
                    if (isLastOrderStore == null) {
                        throw Util.unexpectedNull("isLastOrderStore", "isLastOrderStore", reader)
                    }
                    mask0 = mask0 and 0x80000.inv()
                }
            }
        }
        reader.endObject()
        // -1048575 is 0xFFF00001: bits 1 to 19 are cleared while bit 0 and the unused high bits
        // stay set. That happens only when every key except id was read. For example, a body
        // missing only priceLine leaves 0x20000 set, mask0 becomes 0xFFF20001, and the reflective
        // branch runs.
        if (mask0 == -1048575) {
            // Each cast and !! below holds on this path, because a cleared bit means the key was
            // read and its null check, where one exists, passed.
            @Suppress("UNCHECKED_CAST")
            return Store(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    complexNumber = complexNumber as String,
                    name = name,
                    type = type,
                    streetAddress = streetAddress,
                    cityName = cityName,
                    zipCode = zipCode,
                    phoneNumber = phoneNumber,
                    openingTimes = openingTimes as List<OpeningTimes>,
                    specialOpeningTimes = specialOpeningTimes as List<SpecialOpeningTimes>,
                    _longitude = _longitude,
                    _latitude = _latitude,
                    _distance = _distance,
                    facilities = facilities,
                    images = images,
                    isNewLocation = newLocation!!,
                    isHomeStore = isHomeStore!!,
                    priceLine = priceLine,
                    isFullyBooked = isFullyBooked!!,
                    isLastOrderStore = isLastOrderStore!!
            )
        } else {
            // Kotlin's defaults constructor takes the twenty Store parameters followed by an Int
            // mask and the marker type. These classes must match the Store constructor's parameter
            // list in order, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor: Constructor<Store> = this.constructorRef ?: Store::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Store.Type::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, List::class.java, ImageInfo::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val localId: String = id ?: throw Util.missingProperty("id", "id", reader)
            // The twenty-two arguments follow the order of the types above. In mask0, a set bit
            // tells the constructor to substitute that parameter's default; the trailing null
            // fills the marker slot.
            val jsonFields = arrayOf<Any?>(localId, complexNumber, name, type, streetAddress, cityName, zipCode, phoneNumber, openingTimes, specialOpeningTimes, _longitude, _latitude, _distance, facilities, images, newLocation, isHomeStore, priceLine, isFullyBooked, isLastOrderStore, mask0, null)
            return localConstructor.newInstance(*jsonFields)
        }
    }

    /**
     * Writes all twenty keys in options order under their JSON names (longitude, newLocation)
     * rather than property names, so fromJson can read the output back. A null Store is rejected;
     * callers must wrap the adapter with nullSafe to write one.
     */
    override fun toJson(writer: JsonWriter, value_: Store?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        // Null values go through the nullable delegates. Whether the key then appears with null or
        // is dropped depends on the writer's serializeNulls setting.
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
