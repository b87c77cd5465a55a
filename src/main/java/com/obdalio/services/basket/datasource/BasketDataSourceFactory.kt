/*
 * Chooses between two injected basket sources by a flag, with GraphQL when true and REST when
 * false.
 */
package com.obdalio.services.basket.datasource

class BasketDataSourceFactory(
    private val graphqlDataSource: BasketDataSource,
    private val restfulDataSource: BasketDataSource
) {

    /**
     * Returns one of the two existing instances and builds nothing new per call.
     */
    fun create(isGraphqlEnabled: Boolean): BasketDataSource {
        return when (isGraphqlEnabled) {
            true -> graphqlDataSource
            false -> restfulDataSource
        }
    }

}
