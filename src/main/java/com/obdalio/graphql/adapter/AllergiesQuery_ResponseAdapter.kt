/*
 * Converts the allergies query's JSON response into AllergiesQuery models and back. Data reads the
 * top-level "product" field through Product wrapped in obj() and nullable(). Product reads "sku"
 * and an "allergies" array, and Allergy reads each item of that array. Each fromJson stores fields
 * in local variables inside a selectName loop and builds the model only after the loop ends, so
 * the order of fields in the JSON does not matter. Each toJson writes its fields in one fixed
 * order.
 */
package com.obdalio.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.AllergiesQuery

object AllergiesQuery_ResponseAdapter {
  // Selections: {product:{sku:"sku",allergies:{id:"id",name:"name"}}}
  object Allergy: Adapter<AllergiesQuery.Allergy> {
    /**
     * The order of this list sets the indices that selectName returns: "id" is 0 and "name" is 1,
     * which match the when branches. Reordering the list without also changing the branches would
     * swap the two fields.
     */
    val RESPONSE_NAMES = listOf<String>("id", "name")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AllergiesQuery.Allergy {
      // A field that is absent stays null. For example, {"name":"Milk"} gives an Allergy with id
      // null and name "Milk".
      var _id: Int? = null
      var _name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AllergiesQuery.Allergy(
        id = _id,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllergiesQuery.Allergy,
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Data: Adapter<AllergiesQuery.Data> {
    val RESPONSE_NAMES = listOf<String>("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllergiesQuery.Data {
      var _product: AllergiesQuery.Product? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null product into a null Data.product instead of passing it to
          // Product.fromJson. obj() opens and closes the nested JSON object around that call.
          0 -> _product =
              Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AllergiesQuery.Data(
        product = _product
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllergiesQuery.Data,
    ) {
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product: Adapter<AllergiesQuery.Product> {
    val RESPONSE_NAMES = listOf<String>("sku", "allergies")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllergiesQuery.Product {
      var _sku: String? = null
      var _allergies: List<AllergiesQuery.Allergy>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _allergies =
              Allergy.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // allergies is required. If the "allergies" key is missing, _allergies is still null here
      // and the !! throws NullPointerException. sku, by contrast, may stay null.
      return AllergiesQuery.Product(
        sku = _sku,
        allergies = _allergies!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllergiesQuery.Product,
    ) {
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("allergies")
      Allergy.obj().list().toJson(writer, customScalarAdapters,
          value.allergies)
    }
  }
}
