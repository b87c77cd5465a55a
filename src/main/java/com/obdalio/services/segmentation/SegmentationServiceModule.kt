/*
 * Koin module that registers the segmentation stack as singletons: a SegmentationService web
 * client aimed at the public gateway URL, a data source, and a repository.
 */
package com.obdalio.services.segmentation

import com.obdalio.network.client.createWebService
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.segmentation.data.SegmentationDataSource
import com.obdalio.services.segmentation.data.SegmentationDataSourceImpl
import com.obdalio.services.segmentation.data.SegmentationRepository
import com.obdalio.services.segmentation.data.SegmentationRepositoryImpl
import com.obdalio.services.segmentation.data.api.SegmentationService
import org.koin.dsl.module

val segmentationServiceModule = module {
    single {
        // Koin resolves the two untyped get() calls from the parameter types of createWebService.
        createWebService(
            get(),
            get(),
            get<NetworkConfig>().publicGatewayBaseUrl,
            SegmentationService::class.java
        )
    }

    single<SegmentationDataSource> {
        SegmentationDataSourceImpl(get(), get())
    }

    single<SegmentationRepository> {
        SegmentationRepositoryImpl(get())
    }
}
