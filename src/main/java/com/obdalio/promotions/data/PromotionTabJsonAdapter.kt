/*
 * Converts PromotionTab to and from JSON. Field names are matched by index against a fixed option
 * list. Values are decoded by a string adapter and a list adapter obtained from the Moshi
 * instance. The tab is built only after the whole object has been read, and writing emits the four
 * fields in a fixed order.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotionTabJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionTab>() {
    /**
     * The position of each name in this list is the number selectName returns, so the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "shortTitle",
			"runtimes")

    private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType builds the List<PromotionTabPeriod> type so Moshi can resolve an
     * adapter that also handles the element type.
     */
    private val listOfPromotionTabPeriodAdapter: JsonAdapter<List<PromotionTabPeriod>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, PromotionTabPeriod::class.java),
			emptySet(), "runtimes")

    override fun toString(): String = buildString(34) {
			append("GeneratedJsonAdapter").append('(').append("PromotionTab").append(')') }

    override fun fromJson(reader: JsonReader): PromotionTab {
        var id: String? = null
				var title: String? = null
				var shortTitle: String? = null
				var runtimes: List<PromotionTabPeriod>? = null

        reader.beginObject()
				while (reader.hasNext()) {
            // An explicit JSON null for any known field throws at once via unexpectedNull, even
            // for runtimes, which otherwise has a default; a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
							0 ->
                id = stringAdapter.fromJson(reader) ?:
										throw Util.unexpectedNull("id", "id", reader)
							1 ->
                title = stringAdapter.fromJson(reader) ?:
										throw Util.unexpectedNull("title", "title", reader)
							2 ->
                shortTitle = stringAdapter.fromJson(reader) ?:
										throw Util.unexpectedNull("shortTitle", "shortTitle", reader)
							3 ->
                runtimes = listOfPromotionTabPeriodAdapter.fromJson(reader) ?:
										throw Util.unexpectedNull("runtimes", "runtimes", reader)
							-1 -> {
							    // Unknown name, skip it.
							    reader.skipName()
							    // The value is skipped after the name so the reader lands on the
							    // next name and unknown fields do not fail parsing.
							    reader.skipValue()
							}
						}
				}
        reader.endObject()
        // A missing id, title or shortTitle throws missingProperty, while a missing runtimes key
        // falls back to an empty list, e.g. {"id":"a","title":"b","shortTitle":"c"} yields a tab
        // with no runtimes.
        return PromotionTab(
					id ?: throw Util.missingProperty("id", "id", reader),
					title ?: throw Util.missingProperty("title", "title", reader),
					shortTitle ?: throw Util.missingProperty("shortTitle", "shortTitle", reader),
					runtimes ?: emptyList()
				)
			}

    override fun toJson(writer: JsonWriter, value_: PromotionTab?) {
        // Null is rejected here, and a caller needing null support wraps the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
				stringAdapter.toJson(writer, value_.id)
        writer.name("title")
				stringAdapter.toJson(writer, value_.title)
        writer.name("shortTitle")
				stringAdapter.toJson(writer, value_.shortTitle)
        writer.name("runtimes")
				listOfPromotionTabPeriodAdapter.toJson(writer, value_.runtimes)
        writer.endObject()
			}
}
