package com.obdalio.services.network.storage

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val networkStorageModule = module {
    // One shared instance, where the first file is read and both files are written.
    single<NetworkSharedPreferences> {
        DefaultNetworkSharedPreferences(
                androidContext().getSharedPreferences("caf_pref", Context.MODE_PRIVATE),
                androidContext().getSharedPreferences("network_pref", Context.MODE_PRIVATE)
        )
    }
}
