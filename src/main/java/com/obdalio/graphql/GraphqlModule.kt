/*
 * Registers a Koin module whose single ApolloClient is built on first request, pointing at
 * NetworkConfig.graphqlDomain and reusing the container's OkHttpClient.
 */
package com.obdalio.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.obdalio.services.network.config.NetworkConfig
import okhttp3.OkHttpClient
import org.koin.dsl.module

val graphqlModule = module(createdAtStart = false) {
  single {
    ApolloClient.Builder()
      .httpServerUrl(get<NetworkConfig>().graphqlDomain)
      .okHttpClient(get<OkHttpClient>())
      .build()
  }
}
