/*
 * Converts a JSON object to and from JumboConfiguration.AlertMessages, whose single myJumbo
 * property is read and written by a nested nullable adapter. fromJson passes whatever it read, or
 * null, straight to the constructor, without any mask or reflection.
 */
package com.obdalio.configuration.data

import com.obdalio.configuration.data.JumboConfiguration.AlertMessages
import com.obdalio.configuration.data.JumboConfiguration.MyJumbo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JumboConfiguration_AlertMessagesJsonAdapter(moshi: Moshi) : JsonAdapter<AlertMessages>() {
    private val options: JsonReader.Options = JsonReader.Options.of("myJumbo")

    private val nullableMyJumboAdapter: JsonAdapter<MyJumbo?> =
            moshi.adapter(MyJumbo::class.java, emptySet(), "myJumbo")

    override fun fromJson(reader: JsonReader): AlertMessages? {
        var myJumbo: MyJumbo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped. A missing or null myJumbo gives an AlertMessages holding
            // null, and a repeated key keeps the last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    myJumbo = this.nullableMyJumboAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return AlertMessages(myJumbo)
    }

    /**
     * Throws on a null AlertMessages instead of writing JSON null. myJumbo itself may be null and
     * is handed to the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value: AlertMessages?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("myJumbo")
        this.nullableMyJumboAdapter.toJson(writer, value.myJumbo)
        writer.endObject()
    }

    override fun toString(): String {
        val localStringBuilder = StringBuilder(54)
        localStringBuilder.append("GeneratedJsonAdapter")
        localStringBuilder.append("(JumboConfiguration.AlertMessages)")
        val str = localStringBuilder.toString()
        return str
    }
}
