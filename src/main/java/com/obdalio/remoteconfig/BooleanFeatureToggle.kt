/*
 * Pairs a toggle's display name with a nullable Boolean override on the shim and the Boolean read
 * from FeatureToggleRepository.
 */
package com.obdalio.remoteconfig

import com.obdalio.network.FeatureToggleRepository
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

class BooleanFeatureToggle(
    override val name: String,
    override val shimProperty: KMutableProperty1<FeatureToggleRepositoryShim, Boolean?>,
    override val baseProperty: KProperty1<FeatureToggleRepository, Boolean>,
) : ShimmableFeatureToggle<Boolean>
