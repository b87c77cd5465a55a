/*
 * Reads and writes WeavableAd JSON objects through Moshi. fromJson collects fields into locals and
 * records in mask0 which defaulted parameters arrived. When all of them did, it calls the primary
 * constructor; otherwise a cached synthetic constructor fills in the Kotlin defaults. toJson
 * passes all three names to the writer, including type when it is null.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeavableAdJsonAdapter(moshi: Moshi) : JsonAdapter<WeavableAd>() {
	private val options: JsonReader.Options = JsonReader.Options.of("position",
			"type",
			"adUnitIdAndroid")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
			"position")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "type")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"adUnitIdAndroid")

	@Volatile
	private var constructorRef: Constructor<WeavableAd>? = null

	override fun toString(): String = buildString(32) {
		append("GeneratedJsonAdapter(").append("WeavableAd").append(')')
	}

	override fun fromJson(reader: JsonReader): WeavableAd {
		var position: Int? = null
		var type: String? = null
		var adUnitIdAndroid: String? = null
		// All bits set means no defaulted parameter has been seen yet; bit 1 stands for type, the
		// only parameter with a default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// An explicit JSON null fails here, while an absent key fails only after the
					// loop.
					position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
							"position", reader)
				}
				1 -> {
					// Note: This has a nullable result type
					type = nullableStringAdapter.fromJson(reader)
					// Intentionally mask off the missing field check
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					adUnitIdAndroid = stringAdapter.fromJson(reader) ?: throw
					Util.unexpectedNull("adUnitIdAndroid", "adUnitIdAndroid", reader)
				}
			}
		}
		reader.endObject()
		// Example: with type present, mask0 becomes 0xfffffffd and this branch runs; without it,
		// mask0 stays -1 and the synthetic constructor applies type's default.
		return if (mask0 == 0xfffffffd.toInt()) {
			WeavableAd(
					position = position ?: throw Util.missingProperty("position", "position",
							reader),
					type = type,
					adUnitIdAndroid = adUnitIdAndroid ?: throw
					Util.missingProperty("adUnitIdAndroid", "adUnitIdAndroid", reader)
			)
		} else {
			val localConstructor = constructorRef ?:
					WeavableAd::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
							String::class.java, String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
			// Passing mask0 tells the synthetic constructor which arguments to replace with
			// defaults, and the trailing null fills the marker slot.
			localConstructor.newInstance(
					position ?: throw Util.missingProperty("position", "position", reader),
					type,
					adUnitIdAndroid ?: throw Util.missingProperty("adUnitIdAndroid",
					"adUnitIdAndroid", reader),
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: WeavableAd?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("position")
		intAdapter.toJson(writer, value_.position)
		writer.name("type")
		nullableStringAdapter.toJson(writer, value_.type)
		writer.name("adUnitIdAndroid")
		stringAdapter.toJson(writer, value_.adUnitIdAndroid)
		writer.endObject()
	}
}
