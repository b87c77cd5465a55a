package com.obdalio.graphql.type

import com.apollographql.apollo3.api.UnionType

/**
 * The result of the request
 */
class EmptyBasketResult {
  /**
   * A result holds either an EmptyBasket or an Error, never both.
   */
  companion object {
    val type: UnionType = UnionType("EmptyBasketResult",
        EmptyBasket.type,
        Error.type)
  }
}
