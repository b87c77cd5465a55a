/*
 * Reads and writes WeavableAds JSON through Moshi, using the list adapter Moshi builds for
 * List<WeavableAd>. fromJson clears bit 0 of mask0 when data arrives and then calls the primary
 * constructor. Without data, it uses a cached synthetic constructor so that the empty-list default
 * applies.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeavableAdsJsonAdapter(moshi: Moshi) : JsonAdapter<WeavableAds>() {
	private val options: JsonReader.Options = JsonReader.Options.of("data")

	private val listOfWeavableAdAdapter: JsonAdapter<List<WeavableAd>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, WeavableAd::class.java),
			emptySet(), "data")

	@Volatile
	private var constructorRef: Constructor<WeavableAds>? = null

	override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(").append("WeavableAds").append(')')
	}

	override fun fromJson(reader: JsonReader): WeavableAds {
		var data_: List<WeavableAd>? = null
		// -1 means data has not been seen yet; bit 0 stands for data.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					data_ = listOfWeavableAdAdapter.fromJson(reader) ?: throw
							// An explicit null for data fails here rather than falling back to the
							// empty default.
							Util.unexpectedNull("data_", "data", reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
			}
		}
		reader.endObject()
		return if (mask0 == 0xfffffffe.toInt()) {
			// The cast holds because this branch runs only after data_ has been given a non-null
			// list.
			WeavableAds(
					data = data_ as List<WeavableAd>
			)
		} else {
			val localConstructor = constructorRef ?:
					WeavableAds::class.java.getDeclaredConstructor(List::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { constructorRef = it }
			localConstructor.newInstance(
					data_,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: WeavableAds?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		listOfWeavableAdAdapter.toJson(writer, value_.data)
		writer.endObject()
	}
}
