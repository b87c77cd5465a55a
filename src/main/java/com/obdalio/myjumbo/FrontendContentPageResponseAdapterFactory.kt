/*
 * Builds a Moshi JsonAdapter for FrontendContentPageResponse by extending the scope's Moshi with
 * the page object adapter factory and Kotlin reflection support.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.new_screen.FrontendContentPageObjectAdapter
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * newBuilder leaves the scope's Moshi unchanged, and the added factories are consulted in order,
 * so FACTORY is tried before KotlinJsonAdapterFactory.
 */
internal val FrontendContentPageResponseAdapterFactory: Scope.(ParametersHolder) -> JsonAdapter<FrontendContentPageResponse> =
    { _: ParametersHolder ->
        get<Moshi>()
            .newBuilder()
            .add(FrontendContentPageObjectAdapter.FACTORY)
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(FrontendContentPageResponse::class.java)
    }
