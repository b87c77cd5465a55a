/*
 * Registers one Koin singleton NetworkSharedPreferences, built from two private SharedPreferences
 * files named in NetworkConstants. The default file is passed first, so reads come from it.
 */
package com.obdalio.services.network.storage

import android.content.Context
import com.obdalio.services.network.constants.NetworkConstants
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val networkStorageModule = module {
    single<NetworkSharedPreferences> {
        DefaultNetworkSharedPreferences(
                androidContext().getSharedPreferences(NetworkConstants.KEY_SHARED_PREF_FOR_DEFAULT, Context.MODE_PRIVATE),
                androidContext().getSharedPreferences(NetworkConstants.KEY_SHARED_PREF_FOR_NETWORK, Context.MODE_PRIVATE)
        )
    }
}
