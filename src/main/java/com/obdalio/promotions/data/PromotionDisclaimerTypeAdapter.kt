/*
 * Reads a JSON string into a disclaimer and writes its text back as a JSON string. The FACTORY
 * companion hands Moshi this adapter only when the requested type is exactly
 * PromotionDisclaimerType and returns null otherwise, so other factories handle all remaining
 * types.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class PromotionDisclaimerTypeAdapter : JsonAdapter<PromotionDisclaimerType>() {

    // Known disclaimers map to their enum entry, anything else is kept as plain text
    override fun fromJson(reader: JsonReader): PromotionDisclaimerType =
        reader.nextString().let { disclaimerText ->
            PromotionDisclaimerTypes.values().find { it.disclaimerText == disclaimerText }
                ?: PromotionDisclaimerType.TextDisclaimer(disclaimerText)
        }

    /**
     * A null value writes JSON null through writer.value, instead of throwing.
     */
    override fun toJson(writer: JsonWriter, value: PromotionDisclaimerType?) {
        writer.value(value?.disclaimerText)
    }

    companion object FACTORY : JsonAdapter.Factory {
        /**
         * The comparison is exact and ignores annotations, so requests for TextDisclaimer or the
         * enum itself are not served here.
         */
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
            if (type == PromotionDisclaimerType::class.java) {
                PromotionDisclaimerTypeAdapter()
            } else {
                null
            }
    }
}
