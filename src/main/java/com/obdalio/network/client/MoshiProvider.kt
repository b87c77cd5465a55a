package com.obdalio.network.client

import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The app's shared Moshi from Koin; extendMoshi adds adapters on a copy, so the shared instance
 * itself is never changed.
 */
fun KoinComponent.getMoshi(extendMoshi: Moshi.Builder.() -> Unit = {}): Moshi =
    get<Moshi>().newBuilder().apply(extendMoshi).build()
