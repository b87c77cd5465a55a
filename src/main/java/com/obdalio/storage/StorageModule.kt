/*
 * Registers a Koin module that builds one Room database and the local data sources that read and
 * write it. The database and the basket, in-store basket and order sources are singletons, so
 * every consumer shares one instance of each. The sponsored product sources are factories: each
 * injection gets a new object, but all of them wrap the same database. Koin resolves dependencies
 * lazily on first request, so the in-store basket source is created before the basket source that
 * needs it.
 */
package com.obdalio.storage

import android.content.Context
import androidx.room.Room
import com.obdalio.storage.basket.LocalBasketDataSource
import com.obdalio.storage.basket.LocalBasketDataSourceImpl
import com.obdalio.storage.instorebasket.InStoreBasketDataSource
import com.obdalio.storage.instorebasket.LocalInStoreBasketDataSource
import com.obdalio.storage.order.LocalOrderDataSource
import com.obdalio.storage.order.LocalOrderDataSourceImpl
import com.obdalio.storage.sponsored_products.datasource.SponsoredProductAmendOrderDataSource
import com.obdalio.storage.sponsored_products.datasource.SponsoredProductAmendOrderDataSourceImpl
import com.obdalio.storage.sponsored_products.datasource.SponsoredProductDataSource
import com.obdalio.storage.sponsored_products.datasource.SponsoredProductDataSourceImpl
import org.koin.dsl.module

val storageModule = module {

    single<AppDatabase> {
        Room.databaseBuilder(
            get<Context>(),
            AppDatabase::class.java,
            "jmbmob-db",
        )
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
            )
            .build()
    }

    single<InStoreBasketDataSource> {
        LocalInStoreBasketDataSource(get<AppDatabase>())
    }

    single<LocalBasketDataSource> {
        LocalBasketDataSourceImpl(
            appDatabase = get<AppDatabase>(),
            inStoreBasketDataSource = get<InStoreBasketDataSource>()
        )
    }

    single<LocalOrderDataSource> {
        LocalOrderDataSourceImpl(get<AppDatabase>())
    }


    // Factory scope creates a new instance on every get, unlike the single bindings above.
    factory<SponsoredProductDataSource> {
        SponsoredProductDataSourceImpl(
            appDatabase = get<AppDatabase>()
        )
    }

    factory<SponsoredProductAmendOrderDataSource> {
        SponsoredProductAmendOrderDataSourceImpl(
            appDatabase = get<AppDatabase>()
        )
    }
}
