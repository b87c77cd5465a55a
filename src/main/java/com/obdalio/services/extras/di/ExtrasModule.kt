/*
 * Registers lazily created Koin singletons for extras: StampsDataSource is bound to its GraphQL
 * implementation over the shared ApolloClient, and ExtrasRepository is built from that data source
 * plus a StoreIdProvider.
 */
package com.obdalio.services.extras.di

import com.apollographql.apollo3.ApolloClient
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.services.extras.ExtrasRepository
import com.obdalio.services.extras.datasource.StampsDataSource
import com.obdalio.services.extras.datasource.StampsGraphqlDataSource
import org.koin.dsl.module

val extrasServiceModule =
  module(createdAtStart = false) {
    single<StampsDataSource> {
      StampsGraphqlDataSource(
        apolloClient = get<ApolloClient>(),
      )
    }

    single {
      ExtrasRepository(
        stampsDataSource = get<StampsDataSource>(),
        storeIdProvider = get<StoreIdProvider>(),
      )
    }
  }
