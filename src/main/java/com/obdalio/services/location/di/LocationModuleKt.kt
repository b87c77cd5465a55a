/*
 * Koin module that registers the location singletons: an Android Geocoder, a Retrofit
 * LocationService aimed at the Maps host, an API key provider and a GeoLocationProvider built from
 * resolved dependencies. Koin creates each singleton on first request.
 */
package com.obdalio.services.location.di

import android.location.Geocoder
import com.obdalio.network.client.createWebService
import com.obdalio.services.location.GeoLocationProvider
import com.obdalio.services.location.GoogleMapsApiKeyProvider
import com.obdalio.services.location.LocationApiKeyProvider
import com.obdalio.services.location.LocationProvider
import com.obdalio.services.location.api.LocationService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val locationModule = module {
    single {
        Geocoder(androidContext())
    }

    single {
        createWebService(
            get(),
            get(),
            "https://maps.google.com/",
            LocationService::class.java
        )
    }

    single<LocationApiKeyProvider> { GoogleMapsApiKeyProvider(androidContext()) }

    single<LocationProvider> {
        // Koin resolves each get() by the constructor's parameter type, so every one of those
        // types needs exactly one matching binding.
        GeoLocationProvider(
            get(),
            get(),
            get()
        )
    }

}
