/*
 * Converts a homepage JSON object to and from HomepageDTO, giving each of its three keys to a
 * child adapter taken from Moshi at construction. fromJson buffers the parsed values in locals and
 * builds HomepageDTO only after endObject, so the keys may come in any order. toJson writes the
 * keys in a fixed order.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomepageDTOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HomepageDTO>() {

    /**
     * The order of these names sets the indices 0, 1 and 2 that the when in fromJson matches on,
     * so reordering them without the branches would put values in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "header",
            "communicationItems",
            "onboardingLinks")

    /**
     * A parameterized List type lets Moshi supply a list adapter whose elements use the
     * InspirationHeader adapter.
     */
    private val listOfInspirationHeaderAdapter: JsonAdapter<List<InspirationHeader>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InspirationHeader::class.java),
            emptySet(), "header")

    private val communicationItemsAdapter: JsonAdapter<CommunicationItems> =
            moshi.adapter(CommunicationItems::class.java, emptySet(), "communicationItems")

    private val onboardingItemsAdapter: JsonAdapter<OnboardingItems> =
            moshi.adapter(OnboardingItems::class.java, emptySet(), "onboardingLinks")

    override fun toString(): String = "GeneratedJsonAdapter(HomepageDTO)"

    override fun fromJson(reader: JsonReader): HomepageDTO {
        reader.beginObject()
        var header_: List<InspirationHeader>? = null
        var communicationItems: CommunicationItems? = null
        var onboardingLinks: OnboardingItems? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once. A repeated key overwrites the
                // earlier value.
                0 -> header_ = listOfInspirationHeaderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                1 -> communicationItems = communicationItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("communicationItems", "communicationItems", reader)
                2 -> onboardingLinks = onboardingItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onboardingLinks", "onboardingLinks", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value. For example, an extra "footer": {...} is consumed whole and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and fails here with a missing-property error.
        return HomepageDTO(
                header_ ?: throw Util.missingProperty("header_", "header", reader),
                communicationItems
                        ?: throw Util.missingProperty("communicationItems", "communicationItems", reader),
                onboardingLinks
                        ?: throw Util.missingProperty("onboardingLinks", "onboardingLinks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomepageDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("header")
        listOfInspirationHeaderAdapter.toJson(writer, value_.header)
        writer.name("communicationItems")
        communicationItemsAdapter.toJson(writer, value_.communicationItems)
        writer.name("onboardingLinks")
        onboardingItemsAdapter.toJson(writer, value_.onboardingLinks)
        writer.endObject()
    }
}
