package com.obdalio.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The successfully emptied shopping basket.
 */
class EmptyBasket {
  /**
   * Type descriptor for EmptyBasket; it is one member of EmptyBasketResult.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EmptyBasket").build()
  }
}
