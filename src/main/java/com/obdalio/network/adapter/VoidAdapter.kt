/*
 * Moshi adapter for Void that consumes and discards any JSON value on read and writes JSON null.
 */
package com.obdalio.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class VoidAdapter : JsonAdapter<Void>() {

    override fun fromJson(reader: JsonReader): Void? {
        reader.skipValue()
        return null
    }

    override fun toJson(writer: JsonWriter, value: Void?) {
        writer.nullValue()
    }
}
