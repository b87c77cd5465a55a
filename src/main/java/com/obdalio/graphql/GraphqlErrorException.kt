/*
 * Wraps a response's GraphQL error list, possibly null, as a throwable.
 */
package com.obdalio.graphql

class GraphqlErrorException(
  val errors: List<com.apollographql.apollo3.api.Error>?,
) : Throwable()
