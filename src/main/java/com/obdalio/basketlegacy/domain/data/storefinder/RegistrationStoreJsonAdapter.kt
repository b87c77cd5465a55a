package com.obdalio.basketlegacy.domain.data.storefinder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationStoreJsonAdapter(
        moshi:Moshi
) : JsonAdapter<RegistrationStore>() {

    private val options:JsonReader.Options = JsonReader.Options.of("id",

            "complexNumber")

    /**
     * One String adapter serves both keys, because id and complexNumber are both non-null strings.
     */
    private val stringAdapter:JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            setOf(), "id")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("RegistrationStore").append(')') }

    override fun fromJson(reader:JsonReader):RegistrationStore {
        var id:String? = null
        var complexNumber:String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    complexNumber = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("complexNumber", "complexNumber",
                                    reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, not rejected, so extra fields in the input do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required. A missing key throws once the object ends, while an explicit
        // JSON null throws as soon as that key is read.
        return RegistrationStore(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                complexNumber = complexNumber ?: throw Util.missingProperty("complexNumber",
                        "complexNumber", reader)
        )
    }

    override
            fun toJson(writer:JsonWriter, value:RegistrationStore?) {
        // Null is rejected here, so callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("complexNumber")
        stringAdapter.toJson(writer, value.complexNumber)
        writer.endObject()
    }
}
