/*
 * Reads and writes ProductListResult as JSON through Moshi, handing each property to an adapter
 * built once in init for its parameterized type. fromJson collects fields by name and rejects
 * explicit nulls. It uses the plain constructor when every field was present, or the
 * default-argument constructor when filters is missing. toJson always writes both fields.
 */
package com.obdalio.product.dao.result

import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem
import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class ProductListResultJsonAdapter(moshi: Moshi) : JsonAdapter<ProductListResult>() {
	private val options: JsonReader.Options = JsonReader.Options.of("products", "filters")
	private val pageInfoItemOfListOfProductListItemAdapter: JsonAdapter<PageInfoItem<List<ProductListItem>>>
	private val infoItemOfListOfFilterGroupItemAdapter: JsonAdapter<InfoItem<List<FilterGroupItem>>>
	@Volatile
	private var constructorRef: Constructor<ProductListResult>? = null

	init {
		val type = Types.newParameterizedType(
			PageInfoItem::class.java,
			Types.newParameterizedType(List::class.java, ProductListItem::class.java)
		)
		pageInfoItemOfListOfProductListItemAdapter = moshi.adapter(type, emptySet(), "products")

		val type1 = Types.newParameterizedType(
			InfoItem::class.java,
			Types.newParameterizedType(List::class.java, FilterGroupItem::class.java)
		)
		infoItemOfListOfFilterGroupItemAdapter = moshi.adapter(type1, emptySet(), "filters")
	}

	override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(").append("ProductListResult").append(')')
	}

	override fun fromJson(reader: JsonReader): ProductListResult {
		reader.beginObject()
		var productsItem: PageInfoItem<List<ProductListItem>>? = null
		var filtersItem: InfoItem<List<FilterGroupItem>>? = null
		// Bitmask of parameters still to default, with all bits set at the start; reading filters
		// clears bit 1 (value 2).
		var mask0 = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					productsItem = pageInfoItemOfListOfProductListItemAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("products", "products", reader)
				}

				1 -> {
					filtersItem = infoItemOfListOfFilterGroupItemAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("filters", "filters", reader)

					mask0 = mask0 and 2.inv()
				}
			}
		}
		reader.endObject()
		// 0xFFFFFFFD is -1 with bit 1 cleared, so this branch runs only when filters was read and
		// no default is needed.
		if (mask0 == 0xFFFFFFFD.toInt()) {
			return ProductListResult(
				productsItem ?: throw Util.missingProperty("products", "products", reader),
				filtersItem!!
			)
		} else {
			// Example: {"products": {...}} leaves mask0 at -1, so this constructor gets null
			// filters plus the mask and builds filters from its default InfoItem(emptyList()).
			val localConstructor = constructorRef ?: ProductListResult::class.java.getDeclaredConstructor(
				PageInfoItem::class.java,
				InfoItem::class.java,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			).also { constructorRef = it }

			// Products has no default, so a missing products field throws here too.
			return localConstructor.newInstance(
				productsItem ?: throw Util.missingProperty("products", "products", reader),
				filtersItem,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: ProductListResult?) {
		value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

		writer.beginObject()
		writer.name("products")
		pageInfoItemOfListOfProductListItemAdapter.toJson(writer, value_.products)

		writer.name("filters")
		infoItemOfListOfFilterGroupItemAdapter.toJson(writer, value_.filters)

		writer.endObject()
	}
}
