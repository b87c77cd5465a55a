/*
 * Registers four startup initializers as Koin singletons, each also bound to AsyncInitializer so
 * it can be resolved under that type.
 */
package com.obdalio

import com.obdalio.startup.initializers.BrazeInitializer
import com.obdalio.startup.initializers.async.AsyncInitializer
import com.obdalio.startup.initializers.async.FeatureFlagInitializer
import com.obdalio.startup.initializers.async.OneTrustInitializer
import com.obdalio.startup.initializers.async.RemoteLoggerInitializer
import org.koin.dsl.bind
import org.koin.dsl.module

val initializerModule =
  module {
    single { FeatureFlagInitializer(get()) } bind AsyncInitializer::class
    single { RemoteLoggerInitializer(get()) } bind AsyncInitializer::class
    // Each get() resolves one constructor argument by type from the Koin graph, so all four
    // dependencies must be defined in a loaded module.
    single { OneTrustInitializer(get(), get(), get(), get()) } bind AsyncInitializer::class
    single { BrazeInitializer(get()) } bind AsyncInitializer::class
  }
