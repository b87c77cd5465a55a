/*
 * Writes SponsoredProductAddToBasketEventInput. sku, auctionId and quantity are required and
 * written on every call. basketId is written only when a value was given.
 * SponsoredProductATBEventMutation_VariablesAdapter wraps the output in braces with obj().
 */
package com.obdalio.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obdalio.graphql.type.SponsoredProductAddToBasketEventInput

/**
 * Writes SponsoredProductAddToBasketEventInput as a GraphQL input object; input objects are never read back.
 */
object SponsoredProductAddToBasketEventInput_InputAdapter : Adapter<SponsoredProductAddToBasketEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsoredProductAddToBasketEventInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsoredProductAddToBasketEventInput,
  ) {
    // The required fields come first, in the order sku, auctionId, quantity, with quantity as a
    // JSON number.
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("auctionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.auctionId)
    writer.name("quantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    // present() can only unwrap Optional.Present, so this check must come before it.
    // Optional.Absent leaves the "basketId" key out altogether.
    if (value.basketId is Optional.Present) {
      writer.name("basketId")
      // Without nullable() this path writes the wrapped value as a string. For example,
      // Present("b7") gives "basketId":"b7".
      StringAdapter.present().toJson(writer, customScalarAdapters, value.basketId)
    }
  }
}
