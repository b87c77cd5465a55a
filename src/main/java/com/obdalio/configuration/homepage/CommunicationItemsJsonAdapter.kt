/*
 * Reads and writes CommunicationItems as a JSON object. Strings and the nested list go to adapters
 * taken from the given Moshi, so list elements use whatever adapter Moshi resolves for
 * CommunicationItem. fromJson records in a bit mask whether the defaulted data field appeared. It
 * then picks either the plain constructor or a reflective one that applies the Kotlin default.
 * toJson always writes all three keys.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CommunicationItemsJsonAdapter(moshi: Moshi) : JsonAdapter<CommunicationItems>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "doodleImageURL", "data")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * MutableList::class.java is java.util.List on the JVM, so this resolves a list adapter with
     * CommunicationItem elements.
     */
    private val listOfCommunicationItemAdapter: JsonAdapter<List<CommunicationItem>> =
            moshi.adapter<List<CommunicationItem>>(Types.newParameterizedType(MutableList::class.java,
                    CommunicationItem::class.java), emptySet(), "data")

    /**
     * Caches the reflective constructor after its first lookup. Volatile makes a stored reference
     * visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommunicationItems>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommunicationItems").append(')')
    }

    override fun fromJson(reader: JsonReader): CommunicationItems {
        var title: String? = null
        var doodleImageURL: String? = null
        var data: List<CommunicationItem>? = null

        // All bits start set. Bit 2 (value 4) stands for the third parameter, data, and is cleared
        // once data is read, so -1 means data was absent and -5 means it was present.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> doodleImageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "doodleImageURL", "doodleImageURL", reader)
                2 -> {
                    data = listOfCommunicationItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_", "data", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with data present, mask0 is -1 and 0xFFFFFFFB, which equals -5, so the primary
        // constructor runs. data is non-null here because the bit is cleared only after a non-null
        // list is assigned.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return CommunicationItems(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    doodleImageURL = doodleImageURL ?: throw Util.missingProperty("doodleImageURL",
                            "doodleImageURL", reader),
                    data = data!!
            )
        }
        // Here data was absent. This constructor takes the parameters plus the mask and a marker,
        // and passing null for data with bit 2 set makes Kotlin substitute emptyList().
        val localConstructor: Constructor<CommunicationItems> = constructorRef ?: CommunicationItems::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                doodleImageURL ?: throw Util.missingProperty("doodleImageURL", "doodleImageURL",
                        reader),
                data,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunicationItems?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("doodleImageURL")
        stringAdapter.toJson(writer, value.doodleImageURL)
        writer.name("data")
        listOfCommunicationItemAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
