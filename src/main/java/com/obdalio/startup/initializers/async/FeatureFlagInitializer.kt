/*
 * Refreshes the feature toggle repository as part of asynchronous startup and reports the
 * smallest, high, priority value.
 */
package com.obdalio.startup.initializers.async

import android.content.Context

import com.obdalio.network.FeatureToggleRepository

import org.koin.core.component.KoinComponent

class FeatureFlagInitializer(
    private val featureToggleRepository: FeatureToggleRepository
) : AsyncInitializer, KoinComponent {

    override suspend fun create(context: Context) {
        featureToggleRepository.refresh()
    }

    override fun getPriority() = PRIORITY_HIGH
}
