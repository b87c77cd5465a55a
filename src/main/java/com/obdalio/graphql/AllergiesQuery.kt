/*
 * Describes a GraphQL query that looks up one product by a required sku variable and reads back
 * its sku and allergies. Apollo writes sku through serializeVariables, sends document() or id(),
 * and parses the response's data object through adapter() into Data, Product and Allergy.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obdalio.graphql.adapter.AllergiesQuery_ResponseAdapter
import com.obdalio.graphql.adapter.AllergiesQuery_VariablesAdapter
import com.obdalio.graphql.selections.AllergiesQuerySelections
import java.io.IOException

/**
 * Because this is a data class, two queries with the same sku are equal.
 */
data class AllergiesQuery(
  val sku: String,
) : Query<AllergiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AllergiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AllergiesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",type = com.obdalio.graphql.type.Query.type
  ).selections(AllergiesQuerySelections.__root)
    .build()

  data class Data(
    val product: Product?,
  ) : Query.Data

  /**
   * allergies is a non-null list of non-null entries, though each entry's id and name may be null.
   */
  data class Product(
    val sku: String?,
    val allergies: List<Allergy>,
  )

  data class Allergy(
    val id: Int?,
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String = "4337510ca4eec52c01b1ac124c0838f001693746513afaac8e01666a17306d52"

    val OPERATION_DOCUMENT: String =
        "query AllergiesQuery(${'$'}sku: String!) { product(sku: ${'$'}sku) { sku allergies { id name } } }"

    const val OPERATION_NAME: String = "AllergiesQuery"
  }
}
