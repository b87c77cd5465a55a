/*
 * Describes the allergies query's selection as a tree of compiled fields: a product looked up by
 * the "sku" variable, its sku, and each of its allergies with id and name. Child lists are built
 * first and attached to their parents with selections(), so __root holds the whole tree.
 */
package com.obdalio.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obdalio.graphql.type.Allergy
import com.obdalio.graphql.type.GraphQLInt
import com.obdalio.graphql.type.GraphQLString
import com.obdalio.graphql.type.Product

object AllergiesQuerySelections {

  /**
   * Both fields are nullable, so an allergy may arrive without an id or a name.
   */
  private val __allergies: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type
        )
        .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        )
        .build()
      )

  /**
   * The allergies type reads as [Allergy!]!: notNull() before list() rules out null elements and
   * the outer notNull() rules out a null list. It is declared before __root because object
   * properties initialize top to bottom and __root reads this list.
   */
  private val __product: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sku",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "allergies",
            type = Allergy.type.notNull().list().notNull()
        ).selections(__allergies)
        .build()
      )

  /**
   * product is nullable, and its sku argument takes the value of the operation variable named
   * "sku".
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "product",
            type = Product.type
        ).arguments(listOf(
              CompiledArgument.Builder(
                  name = "sku",
                  value = CompiledVariable("sku")
              ).build()
            ))
        .selections(__product)
        .build()
      )
}
